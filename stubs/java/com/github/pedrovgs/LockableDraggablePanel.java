// Adds to DraggablePanel 1.9 (com.github.pedrovgs.DraggablePanel, served) the two calls it lacks:
// changing the top view's height after the panel is set up, and locking the drag (full screen).
package com.github.pedrovgs;

import android.content.Context;
import android.util.AttributeSet;

public class LockableDraggablePanel extends DraggablePanel {
    public LockableDraggablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the height for a later initializeView and, once set up, resizes the top view now. */
    public void updateTopViewHeight(int topViewHeight) {
        setTopViewHeight(topViewHeight);
        DraggableView draggableView = (DraggableView) findViewById(R.id.draggable_view);
        if (draggableView != null) {
            draggableView.setTopViewHeight(topViewHeight);
        }
    }

    /**
     * While locked the panel takes no drags: the disabled DraggableView no longer intercepts
     * touches, and the top view, made clickable, keeps every gesture that its children leave, so
     * none reaches the DraggableView's own drag handling.
     */
    public void setLockDragMode(boolean lock) {
        DraggableView draggableView = (DraggableView) findViewById(R.id.draggable_view);
        if (draggableView != null) {
            draggableView.setEnabled(!lock);
            draggableView.findViewById(R.id.drag_view).setClickable(lock);
        }
    }
}
