/*
 * Binds the five views of ExtendedBrowseAdapter's featured cell (the artist, title and about
 * texts, the preview image and the promote holder frame) and nulls them in unbind.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class ExtendedBrowseAdapter$FeaturedViewHolder_ViewBinding implements Unbinder {
  private ExtendedBrowseAdapter.FeaturedViewHolder target;

  public ExtendedBrowseAdapter$FeaturedViewHolder_ViewBinding(
      ExtendedBrowseAdapter.FeaturedViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type, so the promote_browse_cell layout must supply all five.
    target.tvPromoteArtistTitle = Utils.findRequiredViewAsType(source, R.id.tv_promote_artist_title, "field 'tvPromoteArtistTitle'", TextView.class);
    target.tvPromoteVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_promote_video_title, "field 'tvPromoteVideoTitle'", TextView.class);
    target.tvPromoteVideoAbout = Utils.findRequiredViewAsType(source, R.id.tv_promote_video_about, "field 'tvPromoteVideoAbout'", TextView.class);
    target.imPromoteVideo = Utils.findRequiredViewAsType(source, R.id.im_promote_video, "field 'imPromoteVideo'", ImageView.class);
    target.holderPromote = Utils.findRequiredViewAsType(source, R.id.holder_promote, "field 'holderPromote'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExtendedBrowseAdapter.FeaturedViewHolder target = this.target;
    // Only one unbind is allowed; the target is dropped before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromoteArtistTitle = null;
    target.tvPromoteVideoTitle = null;
    target.tvPromoteVideoAbout = null;
    target.imPromoteVideo = null;
    target.holderPromote = null;
  }
}
