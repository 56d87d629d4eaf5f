/*
 * Binds the photo, title, artist and ibtnOverflow views of a UserLibraryPlaylistAdapter.ViewHolder
 * and clears them on unbind. Each lookup throws if its id is missing.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class UserLibraryPlaylistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserLibraryPlaylistAdapter.ViewHolder target;

  public UserLibraryPlaylistAdapter$ViewHolder_ViewBinding(
      UserLibraryPlaylistAdapter.ViewHolder target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    // The ibtnOverflow field must be an ImageButton. Any other view type under that id makes the
    // lookup throw.
    target.ibtnOverflow = Utils.findRequiredViewAsType(source, R.id.ibtnOverflow, "field 'ibtnOverflow'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable while the field is nulled, so a repeated call
    // fails fast.
    UserLibraryPlaylistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.title = null;
    target.artist = null;
    target.ibtnOverflow = null;
  }
}
