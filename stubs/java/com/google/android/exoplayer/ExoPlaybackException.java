// Stand-in for ExoPlayer 1.x (com.google.android.exoplayer.ExoPlaybackException): a playback failure.
package com.google.android.exoplayer;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
