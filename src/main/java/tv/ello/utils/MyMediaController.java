/*
 * Extends the standard media controller so that an optional OverLayListener is told about each
 * show and hide just before the controller itself changes; with no listener it behaves as the
 * standard one.
 */
package tv.ello.utils;

import android.content.Context;
import android.widget.MediaController;

public class MyMediaController extends MediaController {
    public MyMediaController(Context context) {
        super(context);
    }

    private OverLayListener overlayListener;

    @Override
    public void show() {
        if (overlayListener != null) overlayListener.show();
        super.show();
    }

    @Override
    public void hide() {
        if (overlayListener != null) overlayListener.hide();
        super.hide();
    }

}
