// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer): the
// app's player of ads.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
    void loadAd(String url);

    void playAd();

    void stopAd();

    void pauseAd();

    void resumeAd();

    VideoProgressUpdate getAdProgress();

    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);

    interface VideoAdPlayerCallback {
        void onPlay();

        void onEnded();

        void onError();
    }
}
