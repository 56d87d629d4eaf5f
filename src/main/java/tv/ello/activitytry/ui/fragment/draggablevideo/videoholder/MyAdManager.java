/*
 * Requests IMA ads and drives their lifecycle for VideoHolderFragment. The constructor creates one
 * AdsLoader with this object as its error and loaded listener. requestAds builds a display
 * container wired to AdPlayer's VideoAdPlayer and the ad holder and sends the request.
 * onAdsManagerLoaded keeps and initialises the AdsManager, and the LOADED event starts it.
 * Completion, content-resume requests and errors hide the holder and restart the fragment's
 * exoPlayer.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.videoholder;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.util.Calendar;
import tv.ello.R;

public class MyAdManager implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, AdsLoader.AdsLoadedListener {

    VideoHolderFragment fragment;
    private ImaSdkFactory mSdkFactory;
    private AdsLoader mAdsLoader;
    /**
     * Cleared by release.
     */
    boolean isReady = false;

    public MyAdManager(VideoHolderFragment videoHolderFragment) {

        this.fragment = videoHolderFragment;

        // Create the IMA SDK factory singleton.
        mSdkFactory = ImaSdkFactory.getInstance();
        // Create the AdsLoader, which is used to make ad requests and receive callbacks.
        mAdsLoader = mSdkFactory.createAdsLoader(fragment.getContext());
        // This object receives both the load result and request errors for every request sent
        // through this loader.
        mAdsLoader.addAdErrorListener(this);
        mAdsLoader.addAdsLoadedListener(this);

    }

    void pause() {
        if (mAdsManager != null)
            mAdsManager.pause();
    }

    /**
     * Destroys the current manager but keeps both references, so the same loader can serve the
     * next requestAds.
     */
    public void release() {
        isReady = false;
        // ad no longer needed
        Log.e("mcheck", "release: RELEASE AD MANAGER ");
        if (mAdsManager != null)
            mAdsManager.destroy();
        if (mAdsLoader != null)
            mAdsLoader.contentComplete();
    }

    /**
     * After this the loader is null, so requestAds must not be called again.
     */
    void destroy() {
        release();
        mAdsManager = null;
        mAdsLoader = null;
        fragment = null;

    }

    private AdsManager mAdsManager;

    void requestAds(FrameLayout adHolder, AdPlayer adPlayer) {
        // Ends any previous ad session before starting a new one.
        release();
        // ad tag base URL resource followed by the current time in seconds
        String mDefaultAdTagUrl = adHolder.getResources().getString(R.string.ad_tag_url) + Calendar.getInstance().getTimeInMillis() / 1000;

        // Reads mVideoAdPlayer and mProgressProvider from AdPlayer, so createAdPlayer must already
        // have run or IMA receives null.
        AdDisplayContainer mAdDisplayContainer = mSdkFactory.createAdDisplayContainer();
        mAdDisplayContainer.setPlayer(adPlayer.mVideoAdPlayer);
        mAdDisplayContainer.setAdContainer(adHolder);

        AdsRequest request = mSdkFactory.createAdsRequest();
        request.setAdTagUrl(mDefaultAdTagUrl);
        request.setAdDisplayContainer(mAdDisplayContainer);
        request.setContentProgressProvider(adPlayer.mProgressProvider);
        mAdsLoader.requestAds(request);

    }


    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
        // events for ad playback and errors.
        mAdsManager = adsManagerLoadedEvent.getAdsManager();

        // Attach event and error event listeners.
        mAdsManager.addAdErrorListener(this);
        mAdsManager.addAdEventListener(this);
        // init alone does not play; playback starts from the LOADED event below.
        mAdsManager.init();
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Log.e("mcheck", "onAdError:  " + adErrorEvent.getError().toString());
        // Any error abandons ads: the manager is destroyed, the ad wrapper is released if the
        // fragment is resumed, and content restarts if the fragment is open.
        release();
        if (fragment.isResumed() && fragment.adPlayer != null)
            fragment.adPlayer.release();

        if (fragment.isOpen())
            fragment.exoPlayer.setPlayWhenReady(true);

        fragment.adHolder.setVisibility(View.GONE);
        fragment.showProgress(false);
    }


    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.e("mcheck", "onAdEvent:  " + adEvent.toString());


        switch (adEvent.getType()) {
            // After the last ad the manager is destroyed, content resumes, and the ad wrapper is
            // released.
            case ALL_ADS_COMPLETED:
                if (mAdsManager != null)
                    mAdsManager.destroy();
                if (fragment!=null) {
                    fragment.showProgress(false);
                    fragment.exoPlayer.setPlayWhenReady(true);
                    fragment.adHolder.setVisibility(View.GONE);
                    if (fragment.adPlayer != null)
                        fragment.adPlayer.release();
                }
                break;
            // IMA asks for content back after an ad break, so the main player restarts and the
            // holder is hidden.
            case CONTENT_RESUME_REQUESTED:
                if (fragment != null && fragment.exoPlayer != null) {
                    fragment.exoPlayer.setPlayWhenReady(true);
                    fragment.adHolder.setVisibility(View.GONE);
                    fragment.showProgress(false);
                }
                break;
            case LOADED:
                // A load that arrives while the fragment is not resumed is left unstarted.
                if (!fragment.isResumed() || fragment.adHolder == null)
                    return;

                fragment.adHolder.setVisibility(View.VISIBLE);
                mAdsManager.start();

                break;
            case STARTED:
                // The ad is showing, so the loading spinner is hidden.
                fragment.showProgress(false);

                break;
        }
    }
}
