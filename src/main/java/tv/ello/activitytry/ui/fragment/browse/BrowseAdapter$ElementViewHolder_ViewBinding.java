/*
 * Binds the required rv_elements RecyclerView from a section row's view into a BrowseAdapter
 * ElementViewHolder, and clears that field again in unbind.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class BrowseAdapter$ElementViewHolder_ViewBinding implements Unbinder {
  private BrowseAdapter.ElementViewHolder target;

  public BrowseAdapter$ElementViewHolder_ViewBinding(BrowseAdapter.ElementViewHolder target,
      View source) {
    this.target = target;

    target.rvElements = Utils.findRequiredViewAsType(source, R.id.rv_elements, "field 'rvElements'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrowseAdapter.ElementViewHolder target = this.target;
    // Unbind works once: it drops its target reference first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvElements = null;
  }
}
