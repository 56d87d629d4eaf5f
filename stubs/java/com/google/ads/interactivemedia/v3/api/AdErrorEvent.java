// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.AdErrorEvent): an ad error.
package com.google.ads.interactivemedia.v3.api;

public class AdErrorEvent {
    private final AdError mError;

    public AdErrorEvent(AdError error) {
        mError = error;
    }

    public AdError getError() {
        return mError;
    }

    public interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
