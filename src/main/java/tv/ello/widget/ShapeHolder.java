/*
 * Holds a ShapeDrawable together with a position, alpha and paint, exposed through getters and
 * setters. Width, height and resizing are delegated to the drawable's underlying Shape, so that
 * Shape must be non-null.
 */
package tv.ello.widget;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;

public class ShapeHolder {

    private float x = 0, y = 0;

    private float alpha = 1f;

    // The shape to display
    private ShapeDrawable shape;
    private Paint paint;

    public ShapeHolder(ShapeDrawable s) {
        shape = s;
    }

    public void setPaint(Paint value) {
        paint = value;
    }

    public void setX(float value) {
        x = value;
    }

    public float getX() {
        return x;
    }

    public void setY(float value) {
        y = value;
    }

    public float getY() {
        return y;
    }

    public ShapeDrawable getShape() {
        return shape;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        // Maps alpha from the 0..1 range to 0..255 with rounding; for example, 0.5 gives 127.5 +
        // 0.5 = 128.
        shape.setAlpha((int) ((alpha * 255f) + .5f));
    }

    public float getWidth() {
        return shape.getShape().getWidth();
    }

    public float getHeight() {
        return shape.getShape().getHeight();
    }

    public void resizeShape(float width, float height) {
        shape.getShape().resize(width, height);
    }
}
