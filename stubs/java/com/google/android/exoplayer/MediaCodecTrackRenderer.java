// Stand-in for ExoPlayer 1.x (com.google.android.exoplayer.MediaCodecTrackRenderer): only its decoder
// failure is used.
package com.google.android.exoplayer;

public abstract class MediaCodecTrackRenderer extends TrackRenderer {
    public static class DecoderInitializationException extends Exception {
        public final String mimeType;
        public final boolean secureDecoderRequired;
        /** Null when no decoder was found. */
        public final String decoderName;

        public DecoderInitializationException(String mimeType, boolean secureDecoderRequired,
                                              String decoderName, Throwable cause) {
            super("Decoder init failed: " + decoderName + ", " + mimeType, cause);
            this.mimeType = mimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.decoderName = decoderName;
        }
    }
}
