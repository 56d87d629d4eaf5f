package tv.ello.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * ViewPager that the user can't swipe; pages change only through setCurrentItem, for example from
 * tabs.
 */
public class StillViewPager extends ViewPager {

    public StillViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Makes the animated page changes take factor times as long. ViewPager keeps its scroller
     * private, so it is replaced through reflection.
     */
    public void setScrollDurationFactor(double factor) {
        try {
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FactorScroller(getContext(), (Interpolator) interpolator.get(null), factor));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.e(e, "setScrollDurationFactor");
        }
    }

    private static class FactorScroller extends Scroller {
        private final double factor;

        FactorScroller(Context context, Interpolator interpolator, double factor) {
            super(context, interpolator);
            this.factor = factor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
