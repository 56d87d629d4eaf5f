// Stand-in for the YouTube Android Player API (com.google.android.youtube.player.YouTubePlayer): the
// player that YouTubePlayerSupportFragment hands out, a SimulatedYouTubePlayer.
package com.google.android.youtube.player;

/**
 * This stub holds only the calls and listeners that the app uses. The library's interface has
 * more, such as cueVideo and seekToMillis.
 */
public interface YouTubePlayer {
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

    void loadVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    void setFullscreen(boolean fullscreen);

    void setFullscreenControlFlags(int controlFlags);

    void setShowFullscreenButton(boolean show);

    void setPlayerStyle(PlayerStyle style);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    /** The simulated player meets no errors, so there is no reason to name. */
    enum ErrorReason {
    }
}
