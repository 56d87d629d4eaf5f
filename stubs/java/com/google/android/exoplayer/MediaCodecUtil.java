// Stand-in for ExoPlayer 1.x (com.google.android.exoplayer.MediaCodecUtil): only its failure to query
// the decoders is used.
package com.google.android.exoplayer;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
