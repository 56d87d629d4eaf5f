/*
 * Attaches the five views of a program row to a ViewHolder's fields by id and detaches them again.
 * A missing view or one of the wrong type throws when the row is bound. unbind nulls the fields
 * and drops its reference to the holder, so a second call throws.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public final class FragmentProgrammAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentProgrammAdapter.ViewHolder target;

  public FragmentProgrammAdapter$ViewHolder_ViewBinding(FragmentProgrammAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.tv_second_line, "field 'artist'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'viewCount'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.im_user_preview, "field 'photo'", ImageView.class);
    // holder_views must be a LinearLayout; it groups the view count so the adapter can hide it as
    // one block.
    target.holderViews = Utils.findRequiredViewAsType(source, R.id.holder_views, "field 'holderViews'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentProgrammAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artist = null;
    target.viewCount = null;
    target.photo = null;
    target.holderViews = null;
  }
}
