// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.ImaSdkFactory): makes the
// objects of an ad request. The stand-in serves no ad (see AdsLoader).
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

public class ImaSdkFactory {
    private static final ImaSdkFactory sInstance = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() {
        return sInstance;
    }

    public AdsLoader createAdsLoader(Context context) {
        return new AdsLoader();
    }

    public AdDisplayContainer createAdDisplayContainer() {
        return new AdDisplayContainer();
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }
}
