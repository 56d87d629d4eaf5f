// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.AdsManager): plays the ads
// of a response. No ad is served, so the stand-in makes none.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);

    void init();

    void start();

    void pause();

    void destroy();
}
