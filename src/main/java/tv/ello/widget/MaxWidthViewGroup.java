/*
 * A FrameLayout that, on being attached, sets its own layout width to the mainFrameWidth dimension
 * if the screen is wider than that, and otherwise to MATCH_PARENT.
 */
package tv.ello.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tv.ello.R;

public class MaxWidthViewGroup extends FrameLayout {

    public MaxWidthViewGroup(Context context) {
        super(context);
    }

    public MaxWidthViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxWidthViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaxWidthViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int actualWidth = displayMetrics.widthPixels;
        float maxWidth = getContext().getResources().getDimension(R.dimen.mainFrameWidth);

        // Compares against the full display width in pixels, not the parent's width. For example,
        // with an 800px dimension a 1440px screen gets 800, while a 720px screen fills its parent.
        if(actualWidth > maxWidth) {
            getLayoutParams().width = (int) maxWidth;
        } else {
            getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
