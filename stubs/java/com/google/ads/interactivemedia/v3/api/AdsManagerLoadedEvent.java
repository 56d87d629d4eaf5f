// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent): ads
// were loaded. No ad is served, so none is ever sent.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}
