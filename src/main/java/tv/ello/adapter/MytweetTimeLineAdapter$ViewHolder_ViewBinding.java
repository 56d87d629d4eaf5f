/*
 * Binds and clears the two views of a MytweetTimeLineAdapter.ViewHolder: block_view as a plain
 * View and latest_post as a RelativeLayout. Both lookups throw if the id is absent, and unbind
 * throws on a second call.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class MytweetTimeLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MytweetTimeLineAdapter.ViewHolder target;

  public MytweetTimeLineAdapter$ViewHolder_ViewBinding(MytweetTimeLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView does no type check, since the field is a plain View.
    target.blockView = Utils.findRequiredView(source, R.id.block_view, "field 'blockView'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.latest_post, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MytweetTimeLineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockView = null;
    target.relativeLayout = null;
  }
}
