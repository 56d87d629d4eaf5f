// Stand-in for ExoPlayer 1.x (com.google.android.exoplayer.drm.UnsupportedDrmException): DRM that the
// device does not support.
package com.google.android.exoplayer.drm;

public final class UnsupportedDrmException extends Exception {
    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
