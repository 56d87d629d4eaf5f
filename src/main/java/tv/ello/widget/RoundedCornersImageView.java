/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view. The corner radius is
 * converted from dp to pixels once, at construction, and the path is rebuilt on each size change.
 */
package tv.ello.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose image is drawn with rounded corners.
 */
public class RoundedCornersImageView extends ImageView {
    private static final float CORNER_RADIUS_DP = 4;

    private final Path clipPath = new Path();
    private final float cornerRadius;

    public RoundedCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a density of 2.0, the 4 dp radius becomes 8 pixels.
        cornerRadius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The rectangle spans the whole view in its own coordinates, so padding doesn't move the
        // rounded edge.
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip limited to this view's drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
