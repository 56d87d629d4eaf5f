// Stand-in for ExoPlayer 1.x (com.google.android.exoplayer.ExoPlayer): a plain player. Nothing is
// decoded: Factory.newInstance makes a SimulatedExoPlayer, which plays a stream of fixed length on
// the main looper's clock and tells its listeners of preparing, ready and ended.
package com.google.android.exoplayer;

public interface ExoPlayer {
    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;

    /** The duration or position when not known (before the player is ready). */
    long UNKNOWN_TIME = -1;

    void addListener(Listener listener);

    /** The renderers are not used: the simulated stream needs none. */
    void prepare(TrackRenderer... renderers);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    void release();

    int getPlaybackState();

    long getDuration();

    long getCurrentPosition();

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    final class Factory {
        private Factory() {
        }

        /** rendererCount is not used: the simulated stream has no renderers. */
        public static ExoPlayer newInstance(int rendererCount) {
            return new SimulatedExoPlayer();
        }
    }
}
