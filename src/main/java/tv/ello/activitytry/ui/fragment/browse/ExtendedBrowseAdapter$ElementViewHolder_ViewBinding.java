/*
 * Binds the title TextView, poster ImageView and clickable row view of an ExtendedBrowseAdapter
 * element cell, and nulls all three in unbind.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class ExtendedBrowseAdapter$ElementViewHolder_ViewBinding implements Unbinder {
  private ExtendedBrowseAdapter.ElementViewHolder target;

  public ExtendedBrowseAdapter$ElementViewHolder_ViewBinding(ExtendedBrowseAdapter.ElementViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imImage = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'imImage'", ImageView.class);
    // rowView is looked up without a type check because the field is a plain View.
    target.rowView = Utils.findRequiredView(source, R.id.row_view, "field 'rowView'");
  }

  @Override
  public void unbind() {
    ExtendedBrowseAdapter.ElementViewHolder target = this.target;
    // The target is cleared on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imImage = null;
    target.rowView = null;
  }
}
