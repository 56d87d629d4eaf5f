// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.AdsLoader): serves no ad.
// Each request is answered, on the main looper, by an AdErrorEvent to the error listeners, so that
// the content plays on; the loaded listeners are never called.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdsLoader {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AdErrorEvent.AdErrorListener> mAdErrorListeners = new CopyOnWriteArrayList<>();

    AdsLoader() {
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        mAdErrorListeners.add(listener);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
    }

    public void requestAds(AdsRequest request) {
        final AdErrorEvent adErrorEvent = new AdErrorEvent(new AdError("No ad served for " + request.getAdTagUrl()));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AdErrorEvent.AdErrorListener listener : mAdErrorListeners) {
                    listener.onAdError(adErrorEvent);
                }
            }
        });
    }

    /** No ad is scheduled after the content, so there is nothing to play at its end. */
    public void contentComplete() {
    }

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }
}
