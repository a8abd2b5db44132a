/*
 * Defers closing a JdkZlibEncoder: run calls encoder.close with finishPromise and attaches a
 * ChannelPromiseNotifier. When the returned close future completes, promise is completed with the
 * same outcome.
 */
package io.netty.handler.codec.compression;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPromise;
import io.netty.channel.ChannelPromiseNotifier;

class JdkZlibEncoderClosure implements Runnable {
    final JdkZlibEncoder encoder;
    final ChannelPromise promise;
    final ChannelPromise finishPromise;
    private static int[] arrayIndices;

    static {
        initArrayIndices();
    }

    @Override
    public void run() {
        ChannelFuture future = encoder.close(finishPromise);
        ChannelPromise[] promises = new ChannelPromise[arrayIndices[0]];
        promises[arrayIndices[1]] = promise;
        future.addListener(new ChannelPromiseNotifier(promises));
        "".length();
    }

    // arrayIndices[0] is the array length (1), arrayIndices[1] the slot (0).
    private static void initArrayIndices() {
        arrayIndices = new int[2];
        arrayIndices[0] = " ".length();
        // Traced: 183 ^ 151 is 32, and 0x2b ^ 0x4d ^ 0x46 is also 32, so the mask is 32 ^ -1,
        // which is ~32. Then 32 & ~32 gives 0, so run builds a one-element array holding promise.
        arrayIndices[1] = (105 + 126 - 57 + 9 ^ 13 + 140 - 38 + 36) & (0x2b ^ 0x4d ^ (0xef ^ 0xa9) ^ -" ".length());
    }

    JdkZlibEncoderClosure(JdkZlibEncoder encoder, ChannelPromise finishPromise, ChannelPromise promise) {
        this.encoder = encoder;
        this.finishPromise = finishPromise;
        this.promise = promise;
    }
}
