/*
 * Round-trips a fixed 1000-byte block and some text through Netty's zlib and Snappy framed codecs
 * in EmbeddedChannels, checking that what comes out equals what went in. drain joins a channel's
 * queued buffers into one byte array, and inflateBytewise feeds compressed bytes to a
 * JdkZlibDecoder one at a time and requires the stream to have ended. The zlib test checks header
 * room in the first output buffer, then closes the encoder and decodes; the closure test runs the
 * finishing step on the channel's event loop; the Snappy test slips a skippable chunk between
 * encoder outputs.
 */
package io.netty.handler.codec.compression;

import static org.junit.Assert.*;

import com.google.common.base.Strings;
import com.google.common.io.ByteStreams;
import com.google.common.primitives.Bytes;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelPromise;
import io.netty.channel.embedded.EmbeddedChannel;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import org.junit.Test;

/** Netty's zlib and snappy codecs run through the project's JdkZlibDecoder$1, JdkZlibEncoder$4,
 * JdkZlibEncoderClosure, Snappy$1 and SnappyFramedDecoder$1. */
public class CompressionSwitchMapTest {
    private static final byte[] DATA = new byte[1000];

    static {
        // Seed 1 makes the bytes the same on every run, so a failure repeats.
        new Random(1).nextBytes(DATA);
    }

    private static byte[] drain(Queue<Object> buffers) {
        // Wrapping every queued buffer in one composite lets a single readBytes copy them in
        // order; an empty queue gives a zero-length array.
        ByteBuf all = Unpooled.wrappedBuffer(buffers.toArray(new ByteBuf[0]));
        byte[] bytes = new byte[all.readableBytes()];
        // Releasing the composite also releases the wrapped buffers once their bytes are copied.
        all.readBytes(bytes).release();
        return bytes;
    }

    private static byte[] inflateBytewise(ZlibWrapper wrapper, byte[] compressed) {
        JdkZlibDecoder decoder = new JdkZlibDecoder(wrapper);
        EmbeddedChannel in = new EmbeddedChannel(decoder);
        // one byte at a time, so the decoder resumes in each of its states
        for (byte b : compressed) {
            in.writeInbound(Unpooled.wrappedBuffer(new byte[] {b}));
        }
        // Requiring isClosed makes input that stops before the end of the stream fail here, not
        // later in the array comparison.
        assertTrue(wrapper + " stream end (and gzip footer) read", decoder.isClosed());
        return drain(in.inboundMessages());
    }

    @Test
    public void jdkZlibEncoder$4AndClose_thenJdkZlibDecoder$1_inflateGzipAndZlib() throws Exception {
        // The NONE wrapper writes no header, so its first buffer's capacity is the baseline the
        // wrapped encoders are measured against.
        EmbeddedChannel raw = new EmbeddedChannel(new JdkZlibEncoder(ZlibWrapper.NONE));
        raw.writeOutbound(Unpooled.wrappedBuffer(DATA));
        int rawCapacity = ((ByteBuf) raw.readOutbound()).capacity();
        for (ZlibWrapper wrapper : new ZlibWrapper[] {ZlibWrapper.GZIP, ZlibWrapper.ZLIB}) {
            JdkZlibEncoder encoder = new JdkZlibEncoder(wrapper);
            EmbeddedChannel out = new EmbeddedChannel(encoder);
            // writeOutbound returns true when something reached the outbound queue.
            assertTrue(out.writeOutbound(Unpooled.wrappedBuffer(DATA)));
            // JdkZlibEncoder$4 sizes the first buffer with room for the header: 10 bytes for gzip, 2 for zlib
            int headerRoom = ((ByteBuf) out.outboundMessages().peek()).capacity() - rawCapacity;
            assertEquals(wrapper.name(), wrapper == ZlibWrapper.GZIP ? 10 : 2, headerRoom);
            // close() writes the end of the stream (the gzip trailer or the zlib checksum);
            // without it the decoder would never reach the end and isClosed would be false.
            assertTrue(encoder.close().isSuccess());
            assertTrue(encoder.isClosed());
            assertArrayEquals(wrapper.name(), DATA, inflateBytewise(wrapper, drain(out.outboundMessages())));
        }
    }

    @Test
    public void jdkZlibEncoderClosure_onEventLoop_finishesStreamAndCompletesBothPromises() throws Exception {
        JdkZlibEncoder encoder = new JdkZlibEncoder(ZlibWrapper.GZIP);
        EmbeddedChannel out = new EmbeddedChannel(encoder);
        out.writeOutbound(Unpooled.wrappedBuffer(DATA));
        ChannelPromise finishPromise = out.newPromise();
        ChannelPromise promise = out.newPromise();
        // execute only queues the task on the embedded event loop; runPendingTasks runs it on the
        // test thread, after which both promises must already be complete.
        out.eventLoop().execute(new JdkZlibEncoderClosure(encoder, finishPromise, promise));
        out.runPendingTasks();
        assertTrue(finishPromise.isSuccess());
        assertTrue(promise.isSuccess());
        assertTrue(encoder.isClosed());
        // GZIPInputStream checks the trailer's CRC and length at the end of the stream
        byte[] inflated = ByteStreams.toByteArray(new GZIPInputStream(new ByteArrayInputStream(drain(out.outboundMessages()))));
        assertArrayEquals(DATA, inflated);
    }

    @Test
    public void snappy$1AndSnappyFramedDecoder$1_decodeWhatSnappyFramedEncoderWrote() throws Exception {
        byte[] shortText = "short".getBytes(StandardCharsets.US_ASCII); // too short to compress: uncompressed chunk
        byte[] longText = Strings.repeat("framed snappy ", 40).getBytes(StandardCharsets.US_ASCII); // literals, copies
        EmbeddedChannel out = new EmbeddedChannel(new SnappyFramedEncoder());
        out.writeOutbound(Unpooled.wrappedBuffer(shortText));
        out.writeOutbound(Unpooled.wrappedBuffer(longText));
        // Two writes give two outbound buffers, the first of which also opens the stream with the
        // identifier chunk.
        ByteBuf identifierAndUncompressed = (ByteBuf) out.readOutbound();
        ByteBuf compressed = (ByteBuf) out.readOutbound();
        // A skippable chunk as the Snappy framing format defines it: type 0x80, a 3-byte
        // little-endian length of 1, then one payload byte the decoder must drop.
        ByteBuf skippable = Unpooled.wrappedBuffer(new byte[] {(byte) 0x80, 1, 0, 0, 'x'});

        // true makes the decoder validate chunk checksums, so a damaged chunk from the encoder
        // would fail.
        EmbeddedChannel in = new EmbeddedChannel(new SnappyFramedDecoder(true));
        // One composite delivers the identifier, uncompressed, skippable and compressed chunks in
        // a single read.
        in.writeInbound(Unpooled.wrappedBuffer(identifierAndUncompressed, skippable, compressed));
        assertArrayEquals(Bytes.concat(shortText, longText), drain(in.inboundMessages()));
    }
}
