/*
 * Fills the fragment's list RecyclerView and tvRoot LinearLayout from the inflated view, failing
 * if either id is missing, and nulls both on unbind; the target is cleared on the first unbind, so
 * calling it again for the same binding throws.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.author_video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class NewAuthorVideoFragment_ViewBinding implements Unbinder {
  private NewAuthorVideoFragment target;

  public NewAuthorVideoFragment_ViewBinding(NewAuthorVideoFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvRoot = Utils.findRequiredViewAsType(source, R.id.tv_root, "field 'tvRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewAuthorVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tvRoot = null;
  }
}
