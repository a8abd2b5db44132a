/*
 * Feeds a POST with Content-Length and a chunked PUT with a trailer, back to back and one byte at
 * a time, through HttpRequestDecoder and HttpObjectAggregator, then checks the two full requests
 * that come out.
 */
package io.netty.handler.codec.http;

import static org.junit.Assert.*;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** Netty's HttpRequestDecoder run through the project's HttpObjectDecoder$1. */
public class HttpObjectDecoderSwitchMapTest {
    @Test
    public void httpObjectDecoder$1_decodesFixedLengthAndChunkedRequests() {
        // The CRLF before the first request line is skipped, as HTTP/1.1 allows; "hello" is
        // exactly the 5 bytes Content-Length gives, so the PUT must start right after it.
        String wire = "\r\nPOST /form HTTP/1.1\r\nHost: example\r\nContent-Length: 5\r\n\r\nhello"
                + "PUT /upload HTTP/1.1\r\nTransfer-Encoding: chunked\r\n\r\n3\r\nabc\r\n2\r\nde\r\n0\r\nX-Trailer: t\r\n\r\n";
        // The aggregator merges each request's parts into one FullHttpRequest and allows at most
        // 1024 bytes of content.
        EmbeddedChannel channel = new EmbeddedChannel(new HttpRequestDecoder(), new HttpObjectAggregator(1024));
        // one byte at a time, so the decoder resumes in each of its states
        for (byte b : wire.getBytes(StandardCharsets.US_ASCII)) {
            channel.writeInbound(Unpooled.wrappedBuffer(new byte[] {b}));
        }

        FullHttpRequest post = (FullHttpRequest) channel.readInbound();
        assertTrue(post.getDecoderResult().isSuccess());
        assertEquals(HttpMethod.POST, post.getMethod());
        assertEquals("/form", post.getUri());
        assertEquals("example", post.headers().get("Host"));
        assertEquals("hello", post.content().toString(StandardCharsets.US_ASCII));
        FullHttpRequest put = (FullHttpRequest) channel.readInbound();
        assertTrue(put.getDecoderResult().isSuccess());
        assertEquals("/upload", put.getUri());
        // Chunks of 3 and 2 bytes join into the 5-byte body; the 0-size chunk ends it and is
        // followed by the trailer.
        assertEquals("abcde", put.content().toString(StandardCharsets.US_ASCII));
        assertEquals("t", put.trailingHeaders().get("X-Trailer"));
        // Nothing else may be decoded from the input.
        assertNull(channel.readInbound());
    }
}
