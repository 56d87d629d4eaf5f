package tv.ello.activitytry.ui.fragment.charts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

/**
 * Connects ChartFragment to its layout. The constructor assigns the two chart lists and the
 * content frame from the view by id, and unbind sets them back to null.
 */
public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  @UiThread
  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or if the view has another class.
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", RecyclerView.class);
    target.listPopular = Utils.findRequiredViewAsType(source, R.id.list_popular, "field 'listPopular'", RecyclerView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartFragment target = this.target;
    // A second unbind throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNew = null;
    target.listPopular = null;
    target.contentFrame = null;
  }
}
