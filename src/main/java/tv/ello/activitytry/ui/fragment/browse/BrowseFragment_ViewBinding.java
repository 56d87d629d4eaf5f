/*
 * Binds BrowseFragment's rv_browse RecyclerView and refresh_layout SwipeRefreshLayout from the
 * inflated view, and nulls both in unbind, which the fragment calls from onDestroyView.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class BrowseFragment_ViewBinding implements Unbinder {
  private BrowseFragment target;

  public BrowseFragment_ViewBinding(BrowseFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type.
    target.rvBrowse = Utils.findRequiredViewAsType(source, R.id.rv_browse, "field 'rvBrowse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrowseFragment target = this.target;
    // Unbinding twice throws, as the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrowse = null;
    target.refreshLayout = null;
  }
}
