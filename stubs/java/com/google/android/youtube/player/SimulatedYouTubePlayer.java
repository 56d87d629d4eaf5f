// Stand-in for the YouTube Android Player API: a plain player. Nothing is streamed: loadVideo reports
// loading, loaded and started on the main looper and plays a video of DURATION_MS on the looper's
// clock, then reports it ended; pause and play stop and go on.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

final class SimulatedYouTubePlayer implements YouTubePlayer {
    private static final long DURATION_MS = 180000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerStateChangeListener mPlayerStateChangeListener;
    private OnFullscreenListener mOnFullscreenListener;
    private boolean mFullscreen;
    private boolean mLoaded;
    private boolean mPlaying;
    /** Time left to play, as of mStartTime while playing. */
    private long mRemainingMs;
    private long mStartTime;

    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            mPlaying = false;
            mRemainingMs = 0;
            if (mPlayerStateChangeListener != null) {
                mPlayerStateChangeListener.onVideoEnded();
            }
        }
    };

    @Override
    public void loadVideo(final String videoId) {
        mHandler.removeCallbacksAndMessages(null);
        mLoaded = false;
        mPlaying = false;
        if (mPlayerStateChangeListener != null) {
            mPlayerStateChangeListener.onLoading();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                mRemainingMs = DURATION_MS;
                if (mPlayerStateChangeListener != null) {
                    mPlayerStateChangeListener.onLoaded(videoId);
                }
                play();
                if (mPlayerStateChangeListener != null) {
                    mPlayerStateChangeListener.onVideoStarted();
                }
            }
        });
    }

    @Override
    public void play() {
        if (!mLoaded || mPlaying || mRemainingMs == 0) {
            return;
        }
        mPlaying = true;
        mStartTime = SystemClock.elapsedRealtime();
        mHandler.postDelayed(mEnd, mRemainingMs);
    }

    @Override
    public void pause() {
        if (!mPlaying) {
            return;
        }
        mPlaying = false;
        mHandler.removeCallbacks(mEnd);
        mRemainingMs = Math.max(0, mRemainingMs - (SystemClock.elapsedRealtime() - mStartTime));
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mLoaded = false;
        mPlaying = false;
    }

    /** The listener hears of a change only. */
    @Override
    public void setFullscreen(boolean fullscreen) {
        if (mFullscreen == fullscreen) {
            return;
        }
        mFullscreen = fullscreen;
        if (mOnFullscreenListener != null) {
            mOnFullscreenListener.onFullscreen(fullscreen);
        }
    }

    /** Nothing is drawn, so the controls have no layout to change. */
    @Override
    public void setFullscreenControlFlags(int controlFlags) {
    }

    /** Nothing is drawn, so there is no button to show. */
    @Override
    public void setShowFullscreenButton(boolean show) {
    }

    /** Nothing is drawn, so there are no controls to style. */
    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        mOnFullscreenListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        mPlayerStateChangeListener = listener;
    }
}
