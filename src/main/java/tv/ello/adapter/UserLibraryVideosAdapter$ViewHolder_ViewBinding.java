/*
 * Wires the four row views of a library-video row into UserLibraryVideosAdapter.ViewHolder by
 * resource id, and clears them again on unbind. The constructor fills the holder fields; unbind
 * nulls them and drops the holder, so it can run only once.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public final class UserLibraryVideosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserLibraryVideosAdapter.ViewHolder target;

  public UserLibraryVideosAdapter$ViewHolder_ViewBinding(UserLibraryVideosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; a missing view
    // or a wrong type fails here, and the quoted field name is used in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'artist'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'photo'", ImageView.class);
    target.overflow = Utils.findRequiredViewAsType(source, R.id.ib_overflow, "field 'overflow'", ImageButton.class);
  }

  @Override
  public void unbind() {
    UserLibraryVideosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artist = null;
    target.photo = null;
    target.overflow = null;
  }
}
