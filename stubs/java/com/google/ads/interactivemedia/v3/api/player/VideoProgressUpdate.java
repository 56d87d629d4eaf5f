// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate):
// a position within a video.
package com.google.ads.interactivemedia.v3.api.player;

public class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1, -1);

    private final long mCurrentTimeMs;
    private final long mDurationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        mCurrentTimeMs = currentTimeMs;
        mDurationMs = durationMs;
    }

    @Override
    public String toString() {
        return "VideoProgressUpdate [currentTime=" + mCurrentTimeMs + ", duration=" + mDurationMs + "]";
    }
}
