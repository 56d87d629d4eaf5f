/*
 * Connects a FragmentVideoAdapter.ViewHolder to one row's views. The constructor finds five views
 * by id and assigns them to the holder's fields. unbind() clears them and drops the binding's
 * reference to the holder.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public final class FragmentVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentVideoAdapter.ViewHolder target;

  public FragmentVideoAdapter$ViewHolder_ViewBinding(FragmentVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the field name, so the
    // row layout must contain all five ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.item_artist, "field 'artist'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.item_view_count, "field 'viewCount'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'photo'", ImageView.class);
    target.holderViews = Utils.findRequiredViewAsType(source, R.id.item_holder_views, "field 'holderViews'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentVideoAdapter.ViewHolder target = this.target;
    // The reference is nulled below, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artist = null;
    target.viewCount = null;
    target.photo = null;
    target.holderViews = null;
  }
}
