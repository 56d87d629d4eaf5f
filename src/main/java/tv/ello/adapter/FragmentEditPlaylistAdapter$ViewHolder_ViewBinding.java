/*
 * Attaches the four views of an edit-playlist row to a ViewHolder's fields and detaches them
 * again. The constructor looks each view up by id in the inflated row and throws if a view is
 * missing or has the wrong type. unbind nulls the same fields and drops its reference to the
 * holder, so a second call throws instead of running twice.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class FragmentEditPlaylistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentEditPlaylistAdapter.ViewHolder target;

  public FragmentEditPlaylistAdapter$ViewHolder_ViewBinding(
      FragmentEditPlaylistAdapter.ViewHolder target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.im_user_preview, "field 'photo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.tv_second_line, "field 'artist'", TextView.class);
    target.ibtnAction = Utils.findRequiredViewAsType(source, R.id.ibtn_action, "field 'ibtnAction'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FragmentEditPlaylistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.title = null;
    target.artist = null;
    target.ibtnAction = null;
  }
}
