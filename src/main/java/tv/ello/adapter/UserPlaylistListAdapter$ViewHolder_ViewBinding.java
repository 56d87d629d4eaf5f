/*
 * Binds the five views of a playlist row into UserPlaylistListAdapter.ViewHolder by resource id
 * and clears them on unbind. The constructor looks up each id in source and casts the view to the
 * field's type, failing with the quoted field name when a view is missing or of another type.
 * unbind nulls every field and the target, so a second call throws.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class UserPlaylistListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserPlaylistListAdapter.ViewHolder target;

  public UserPlaylistListAdapter$ViewHolder_ViewBinding(UserPlaylistListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'imPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ibtnOverflow = Utils.findRequiredViewAsType(source, R.id.ib_overflow, "field 'ibtnOverflow'", ImageButton.class);
    target.holderViews = Utils.findRequiredViewAsType(source, R.id.holder_views, "field 'holderViews'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserPlaylistListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPhoto = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ibtnOverflow = null;
    target.holderViews = null;
  }
}
