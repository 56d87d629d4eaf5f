/*
 * Connects ExtendedBrowseFragment to its layout. The constructor looks up the required list and
 * title views by id and assigns them to the fragment's fields, and unbind clears them again.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class ExtendedBrowseFragment_ViewBinding implements Unbinder {
  private ExtendedBrowseFragment target;

  @UiThread
  public ExtendedBrowseFragment_ViewBinding(ExtendedBrowseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is absent or is not of the given class.
    target.rvBrowse = Utils.findRequiredViewAsType(source, R.id.rv_browse, "field 'rvBrowse'", RecyclerView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendedBrowseFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrowse = null;
    target.tvCategoryTitle = null;
  }
}
