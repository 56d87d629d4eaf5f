// Stand-in for VuMeter (io.gresse.hugo.vumeterlibrary.VuMeterView): a view that draws a few bars which
// rise and fall while it runs and stand still while it is paused.
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class VuMeterView extends View {
    private static final int BAR_COUNT = 3;
    private static final long FRAME_MS = 50;

    private final Paint mPaint = new Paint();
    private boolean mRunning = true;
    /** The time the bars show, which stands still while paused. */
    private long mTimeMs;
    private long mResumedAt = SystemClock.uptimeMillis();

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void pause() {
        if (mRunning) {
            mTimeMs += SystemClock.uptimeMillis() - mResumedAt;
            mRunning = false;
            invalidate();
        }
    }

    /** The bars always go on from where they stood, so animate changes nothing. */
    public void resume(boolean animate) {
        if (!mRunning) {
            mResumedAt = SystemClock.uptimeMillis();
            mRunning = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = mRunning ? mTimeMs + SystemClock.uptimeMillis() - mResumedAt : mTimeMs;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float barWidth = width / (BAR_COUNT * 2f - 1);
        for (int bar = 0; bar < BAR_COUNT; bar++) {
            // Each bar swings between a fifth and the full height, at its own pace.
            double level = 0.6 + 0.4 * Math.sin(time / (180.0 + 70 * bar) + bar);
            float left = getPaddingLeft() + bar * 2 * barWidth;
            float bottom = getPaddingTop() + height;
            canvas.drawRect(left, (float) (bottom - height * level), left + barWidth, bottom, mPaint);
        }
        if (mRunning) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
