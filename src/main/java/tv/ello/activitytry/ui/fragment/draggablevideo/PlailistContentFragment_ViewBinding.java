/*
 * Binds PlailistContentFragment's holderTitle and contentFrame to their RelativeLayouts in the
 * given view, throwing IllegalStateException if either is absent or of another type. unbind nulls
 * both fields and may run only once.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class PlailistContentFragment_ViewBinding implements Unbinder {
  private PlailistContentFragment target;

  public PlailistContentFragment_ViewBinding(PlailistContentFragment target, View source) {
    this.target = target;

    target.holderTitle = Utils.findRequiredViewAsType(source, R.id.holder_title, "field 'holderTitle'", RelativeLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw.
    PlailistContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderTitle = null;
    target.contentFrame = null;
  }
}
