/*
 * Attaches FollowersCursorAdapter.ViewHolder to a follower row. The constructor looks up its six
 * views by id and type, and unbind clears them once.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import tv.ello.R;

public class FollowersCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowersCursorAdapter.ViewHolder target;

  public FollowersCursorAdapter$ViewHolder_ViewBinding(FollowersCursorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a successfully built holder has all six views set.
    target.photo = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'photo'", ImageView.class);
    target.imFavoriteIndicator = Utils.findRequiredViewAsType(source, R.id.imFavoriteIndicator, "field 'imFavoriteIndicator'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'artist'", TextView.class);
    target.ibtnFollow = Utils.findRequiredViewAsType(source, R.id.ibtnFollow, "field 'ibtnFollow'", ImageView.class);
    target.progressFollow = Utils.findRequiredViewAsType(source, R.id.progress_follow, "field 'progressFollow'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FollowersCursorAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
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
