// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.AdsRequest): an ad request.
// No ad is served, so only the ad tag URL is kept (for the error that says so).
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public class AdsRequest {
    private String mAdTagUrl;

    AdsRequest() {
    }

    public void setAdTagUrl(String adTagUrl) {
        mAdTagUrl = adTagUrl;
    }

    String getAdTagUrl() {
        return mAdTagUrl;
    }

    public void setAdDisplayContainer(AdDisplayContainer adDisplayContainer) {
    }

    public void setContentProgressProvider(ContentProgressProvider contentProgressProvider) {
    }
}
