/*
 * Attaches the six views of a follower row, including the follow control and its progress spinner,
 * to a ViewHolder's fields and detaches them again. Each view is looked up by id in the inflated
 * row; a missing view or one of the wrong type throws at bind time. unbind nulls the fields and
 * drops its reference to the holder, so calling it a second time throws.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class FragmentFollowersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentFollowersAdapter.ViewHolder target;

  public FragmentFollowersAdapter$ViewHolder_ViewBinding(FragmentFollowersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.im_user_preview, "field 'photo'", ImageView.class);
    target.imFavoriteIndicator = Utils.findRequiredViewAsType(source, R.id.im_is_artist, "field 'imFavoriteIndicator'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.tv_second_line, "field 'artist'", TextView.class);
    // The follow control is bound as an ImageView, not a button, so the view with this id in the
    // layout must be an ImageView.
    target.ibtnFollow = Utils.findRequiredViewAsType(source, R.id.im_follow, "field 'ibtnFollow'", ImageView.class);
    target.progressFollow = Utils.findRequiredViewAsType(source, R.id.progress_follow, "field 'progressFollow'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentFollowersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.imFavoriteIndicator = null;
    target.title = null;
    target.artist = null;
    target.ibtnFollow = null;
    target.progressFollow = null;
  }
}
