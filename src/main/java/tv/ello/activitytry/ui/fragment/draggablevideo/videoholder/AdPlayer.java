/*
 * Connects the IMA ad SDK to an ExoplayerWrapper that plays ad media on the fragment's ad surface.
 * createAdPlayer builds a VideoAdPlayer, which IMA drives through load, play, pause, resume and
 * progress polling, and a ContentProgressProvider; MyAdManager.requestAds hands both to IMA, so
 * createAdPlayer must run first. Each loadAd replaces the adPlayer wrapper, and ended, error and
 * play states are forwarded to the callbacks IMA registered in mAdCallbacks. The class shares
 * fragment state (adHolder visibility, adSurface, exoPlayer, myAdManager and the ad timeout
 * handler) to hide the ad and hand playback back to content.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.videoholder;

import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.util.Util;

import java.util.ArrayList;
import java.util.List;

import tv.ello.exoplayerextentions.ExoplayerWrapper;
import tv.ello.exoplayerextentions.ExtractorRendererBuilder;

public class AdPlayer {

    VideoHolderFragment fragment;
    VideoAdPlayer     mVideoAdPlayer;
    ContentProgressProvider mProgressProvider;
     AdPlayerControl adAdPlayerControl;
    /**
     * Holds the listeners IMA registers through addCallback; every end, error and play
     * notification below loops over this list.
     */
    final List<VideoAdPlayer.VideoAdPlayerCallback> mAdCallbacks = new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>(1);

    public AdPlayer(VideoHolderFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * Ad position in milliseconds captured by pauseAd.
     */
    long mSavedVideoPosition = 0;

    /**
     * Call before requesting ads; every call creates fresh VideoAdPlayer and progress provider
     * objects, and the previous ones are discarded.
     */
    public void createAdPlayer() {
        mSavedVideoPosition = 0;
        fragment.adHolder.setVisibility(View.VISIBLE);
        mVideoAdPlayer = new VideoAdPlayer() {

            @Override
            public void loadAd(String url) {

                Log.e("mcheck", "loadAd:  ");
                // Drops any wrapper from an earlier ad so that only one ad player holds decoder
                // resources at a time.
                if (adPlayer!= null)
                adPlayer.release();
                try {
                    String userAgent = Util.getUserAgent(fragment.getActivity(), "ExoPlayerEllo");

                    adPlayer =                    new ExoplayerWrapper(
                            new ExtractorRendererBuilder(fragment.getActivity(), userAgent, Uri.parse(url)));

                    adPlayer.addListener(new ExoplayerWrapper.Listener() {
                        @Override
                        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

                        @Override
                        public void onStateChanged(boolean playWhenReady, int playbackState) {
                            // Reacts only while playback is requested, so reaching the end while
                            // paused sends no onEnded.
                            if (playWhenReady) {
                                switch (playbackState) {
                                    case ExoPlayer.STATE_ENDED:
                                        fragment.adHolder.setVisibility(View.GONE);
                                        // On natural end the holder is hidden, IMA is told the ad
                                        // finished, and the ad manager is released so IMA can
                                        // resume content.
                                        for (VideoAdPlayerCallback callback : mAdCallbacks) {
                                            callback.onEnded();
                                        }fragment.myAdManager.release();
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.e("mcheck", "onError:  ",e );
                            // Forwarding onError lets IMA abandon this ad instead of waiting for
                            // progress.
                            for (VideoAdPlayerCallback callback : mAdCallbacks) {
                                callback.onError();
                            }
                        }
                    });

                    // Prepared but left paused, so buffering can start while playAd decides later
                    // whether and where to show the ad.
                    adPlayer.prepare();
                    adPlayer.setPlayWhenReady(false);

                } catch (Exception ex) {
                }

            }

            @Override
            public void playAd() {
                // When the fragment is not in the foreground, the ad is dropped: the manager and
                // wrapper are released and main content resumes instead.
                if (!fragment.isResumed()) {
                    fragment.myAdManager.release();
                    release();
                    if (fragment.exoPlayer != null) {
                        fragment.exoPlayer.setPlayWhenReady(true);
                    }
                } else {

                    fragment.adHolder.setVisibility(View.VISIBLE);
                    // Starts playing only when the ad surface exists and is valid; otherwise the
                    // wrapper stays paused until setSurface supplies a surface and starts it.
                    if (fragment.adSurface != null && fragment.adSurface.isValid()) {

                        Log.e("mcheck", "playAd: make adHoldervisible ");
                        fragment.clearSurface(fragment.adSurface);
                        adPlayer.setSurface(fragment.adSurface);
                        fragment.showError(false);
                        fragment.showProgress(false);
                        fragment.showShutterView(false);
                        adPlayer.setPlayWhenReady(true);
                        // Playback has begun, so the pending ad timeout is cancelled to stop it
                        // from aborting a running ad.
                        fragment.adTimeoutHandler.removeCallbacks(fragment.adTimeOutRunnable);

                    } else {
                        adPlayer.setPlayWhenReady(false);
                        Log.e("mcheck", "playAd: surface pending ");
                    }

                    // onPlay is sent whether playback started now or is still waiting for a
                    // surface.
                    for (VideoAdPlayerCallback callback : mAdCallbacks) {
                        callback.onPlay();
                    }
                }
            }

            @Override
            public void stopAd() {
                // Needs a prior loadAd, since adPlayer is used here without a null check.
                adPlayer.setPlayWhenReady(false);
            }

            @Override
            public VideoProgressUpdate getAdProgress() {
                // IMA gets VIDEO_TIME_NOT_READY until the wrapper reports a positive duration.
                if (adPlayer == null || adPlayer.getDuration() <= 0 ) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }

                VideoProgressUpdate videoProgressUpdate = new VideoProgressUpdate(adPlayer.getCurrentPosition(), adPlayer.getDuration());

                // A position past the duration is treated as the end; for example, position 30500
                // with duration 30000 hides the holder, sends onEnded and releases the manager,
                // yet still returns that update.
                if (adPlayer.getCurrentPosition() > adPlayer.getDuration()) {
                    fragment.adHolder.setVisibility(View.GONE);

                    for (VideoAdPlayerCallback callback : mAdCallbacks) {
                        callback.onEnded();
                    }
                    fragment.myAdManager.release();
                }
                return videoProgressUpdate;
            }

            @Override
            public void pauseAd() {
                // Saves the position so resumeAd can seek back to it.
                mSavedVideoPosition = adPlayer.getCurrentPosition();
                adPlayer.setPlayWhenReady(false);
            }

            @Override
            public void resumeAd() {
                // pauseAd stores the ad position in mSavedVideoPosition (reset to 0 by
                // createAdPlayer), so resuming seeks to that saved value before playing.
                adPlayer.seekTo(mSavedVideoPosition);
                // playAd re-checks the fragment state and surface, so a resume can skip the ad or
                // wait for a surface.
                playAd();
            }

            @Override
            public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
                mAdCallbacks.add(videoAdPlayerCallback);
            }

            @Override
            public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
                    mAdCallbacks.remove(videoAdPlayerCallback);
            }

        };

        // Reports the ad wrapper's position and duration, not the main content player's, with the
        // same past-the-end handling as getAdProgress.
        mProgressProvider = new ContentProgressProvider() {
            @Override
            public VideoProgressUpdate getContentProgress() {

                if (adPlayer == null || adPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }

                VideoProgressUpdate videoProgressUpdate = new VideoProgressUpdate(
                        adPlayer.getCurrentPosition(), adPlayer.getDuration());

                if (adPlayer.getCurrentPosition() > adPlayer.getDuration()) {
                    fragment.adHolder.setVisibility(View.GONE);

                    for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                        callback.onEnded();
                    }
                    fragment.myAdManager.release();
                }
                return videoProgressUpdate;
            }

        };

        adAdPlayerControl =  new  AdPlayerControl(adPlayer);
    }

    /**
     * Null until the first loadAd; each later loadAd replaces it with a new wrapper.
     */
    ExoplayerWrapper adPlayer;

    /**
     * Does nothing when no ad has been loaded; the field keeps pointing at the released wrapper.
     */
    void release() {
        if (adPlayer != null)
            adPlayer.release();
    }

    /**
     * Called once a surface becomes available; it attaches the surface, starts playback at once
     * and hides the error, progress and shutter views.
     */
    void setSurface(Surface surface) {
        if (adPlayer != null) {
            Log.e("mcheck", "setSurface: ready ");
            adPlayer.setSurface(surface);
            adPlayer.setPlayWhenReady(true);
            fragment.adHolder.setVisibility(View.VISIBLE);
            fragment.showError(false);
            fragment.showProgress(false);
            fragment.showShutterView(false);
        }
    }

    /**
     * Drops the fragment reference, so no other method may run afterwards, because they all
     * dereference fragment.
     */
    void destroy() {
        release();
        fragment = null;
    }
}
