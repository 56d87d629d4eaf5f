// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.AdEvent): an event of an
// ad's playback. No ad is served, so none is ever sent.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        ALL_ADS_COMPLETED, CONTENT_RESUME_REQUESTED, LOADED, STARTED
    }
}
