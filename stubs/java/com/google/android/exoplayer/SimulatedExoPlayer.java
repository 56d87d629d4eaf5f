// Stand-in for ExoPlayer 1.x: the player that ExoPlayer.Factory makes. It plays a simulated stream
// of DURATION_MS: prepare reports preparing and then (on the main looper) ready; while ready and
// playWhenReady the position follows SystemClock.elapsedRealtime(), and at the end it reports
// ended. Listeners are called on the main looper.
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the library's player, which renders real media through the TrackRenderers passed to
 * prepare, this one ignores them and plays a fixed 180000 ms stream timed by
 * SystemClock.elapsedRealtime(). It never enters STATE_BUFFERING and never calls onPlayerError.
 * Its listeners are called on the main looper, while the library calls them on the looper of the
 * thread that made the player.
 */
final class SimulatedExoPlayer implements ExoPlayer {
    private static final long DURATION_MS = 180000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private int mState = STATE_IDLE;
    private boolean mPlayWhenReady;
    /** The position at mPositionTime (elapsed realtime). */
    private long mPositionMs;
    private long mPositionTime;

    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            takePosition();
            setState(STATE_ENDED);
        }
    };

    @Override
    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void prepare(TrackRenderer... renderers) {
        mPositionMs = 0;
        setState(STATE_PREPARING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                takePosition();
                setState(STATE_READY);
                scheduleEnd();
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady == playWhenReady) {
            return;
        }
        takePosition();
        mPlayWhenReady = playWhenReady;
        scheduleEnd();
        for (Listener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, mState);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onPlayWhenReadyCommitted();
                }
            }
        });
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    /** Seeking to the end ends the stream; seeking back from the end makes it ready again. */
    @Override
    public void seekTo(long positionMs) {
        mPositionMs = Math.max(0, Math.min(positionMs, DURATION_MS));
        mPositionTime = SystemClock.elapsedRealtime();
        if (mState == STATE_READY || mState == STATE_ENDED) {
            setState(mPositionMs == DURATION_MS ? STATE_ENDED : STATE_READY);
        }
        scheduleEnd();
    }

    @Override
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_IDLE;
    }

    @Override
    public int getPlaybackState() {
        return mState;
    }

    @Override
    public long getDuration() {
        return mState == STATE_IDLE || mState == STATE_PREPARING ? UNKNOWN_TIME : DURATION_MS;
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) {
            return mPositionMs;
        }
        return Math.min(DURATION_MS, mPositionMs + SystemClock.elapsedRealtime() - mPositionTime);
    }

    private boolean isPlaying() {
        return mState == STATE_READY && mPlayWhenReady;
    }

    private void takePosition() {
        mPositionMs = getCurrentPosition();
        mPositionTime = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEnd);
        if (isPlaying()) {
            mHandler.postDelayed(mEnd, DURATION_MS - mPositionMs);
        }
    }

    private void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        for (Listener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, mState);
        }
    }
}
