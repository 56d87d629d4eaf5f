/*
 * Binds the five views of a UserLibraryArtistAdapter.ViewHolder to children of the row view and
 * nulls them on unbind. Each lookup throws with the field name if the id is missing or the type
 * does not match.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public final class UserLibraryArtistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserLibraryArtistAdapter.ViewHolder target;

  public UserLibraryArtistAdapter$ViewHolder_ViewBinding(UserLibraryArtistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The photo id fills the field imPhoto, so here the id and the field name differ.
    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'imPhoto'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.imageHolder = Utils.findRequiredViewAsType(source, R.id.image_holder, "field 'imageHolder'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.holderSubscribe = Utils.findRequiredViewAsType(source, R.id.holderSubscribe, "field 'holderSubscribe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserLibraryArtistAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPhoto = null;
    target.tvIndex = null;
    target.imageHolder = null;
    target.tvName = null;
    target.holderSubscribe = null;
  }
}
