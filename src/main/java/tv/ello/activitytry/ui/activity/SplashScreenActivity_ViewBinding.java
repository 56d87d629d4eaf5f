/*
 * Looks up the required splash_bg ImageView and assigns it to the activity's bg field; unbind()
 * clears both that field and the stored target, so a second unbind() throws IllegalStateException.
 */
package tv.ello.activitytry.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.activitytry.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
    private SplashScreenActivity target;

    public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
        this.target = target;

        target.bg = Utils.findRequiredViewAsType(source, R.id.splash_bg, "field 'bg'", ImageView.class);
    }

    @Override public void unbind() {
        SplashScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
    }
}
