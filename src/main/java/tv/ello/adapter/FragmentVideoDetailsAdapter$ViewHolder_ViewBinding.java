/*
 * Connects a FragmentVideoDetailsAdapter.ViewHolder to one row. The constructor looks up five
 * views by id and stores them in the holder; unbind() releases them by nulling each field and the
 * binding's reference.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public final class FragmentVideoDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentVideoDetailsAdapter.ViewHolder target;

  public FragmentVideoDetailsAdapter$ViewHolder_ViewBinding(
      FragmentVideoDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or has the wrong view
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.item_artist, "field 'artist'", TextView.class);
    target.view_count = Utils.findRequiredViewAsType(source, R.id.item_view_count, "field 'view_count'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'photo'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentVideoDetailsAdapter.ViewHolder target = this.target;
    // target is nulled just below, so calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artist = null;
    target.view_count = null;
    target.photo = null;
    target.progressBar = null;
  }
}
