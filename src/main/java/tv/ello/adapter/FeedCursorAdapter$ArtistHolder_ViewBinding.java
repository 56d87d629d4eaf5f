/*
 * Connects a FeedCursorAdapter.ArtistHolder to the views of an inflated artist row and later
 * releases them. ButterKnife.bind, called from the holder's constructor, finds this class by the
 * holder's class name and runs its constructor. The constructor looks up each view id under the
 * given root and stores the view in the matching holder field. unbind reverses that once, nulling
 * every field the constructor set.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.CircularImageView;
import tv.ello.widget.RoundedCornersImageView;

public class FeedCursorAdapter$ArtistHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FeedCursorAdapter.ArtistHolder target;

  public FeedCursorAdapter$ArtistHolder_ViewBinding(FeedCursorAdapter.ArtistHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from the
    // row or the view is of another class. The artist layout must therefore hold all twelve ids
    // with these types: im_photo must be a CircularImageView here, and source_holder a
    // LinearLayout.
    target.sourcePhoto = Utils.findRequiredViewAsType(source, R.id.source_photo, "field 'sourcePhoto'", RoundedCornersImageView.class);
    target.sourcePhotoHolder = Utils.findRequiredViewAsType(source, R.id.source_photo_holder, "field 'sourcePhotoHolder'", FrameLayout.class);
    target.sourceTime = Utils.findRequiredViewAsType(source, R.id.source_time, "field 'sourceTime'", TextView.class);
    target.sourceName = Utils.findRequiredViewAsType(source, R.id.source_name, "field 'sourceName'", TextView.class);
    target.sourceAction = Utils.findRequiredViewAsType(source, R.id.source_action, "field 'sourceAction'", TextView.class);
    target.sourceTarget = Utils.findRequiredViewAsType(source, R.id.source_target, "field 'sourceTarget'", TextView.class);
    target.sourceHeader = Utils.findRequiredViewAsType(source, R.id.source_header, "field 'sourceHeader'", RelativeLayout.class);
    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.im_photo, "field 'imPhoto'", CircularImageView.class);
    target.imageHolder = Utils.findRequiredViewAsType(source, R.id.image_holder, "field 'imageHolder'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.holderShare = Utils.findRequiredViewAsType(source, R.id.holder_share, "field 'holderShare'", LinearLayout.class);
    target.sourceHolder = Utils.findRequiredViewAsType(source, R.id.source_holder, "field 'sourceHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedCursorAdapter.ArtistHolder target = this.target;
    // A second call throws instead of silently doing nothing. The target is cleared before the
    // fields, so the check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourcePhoto = null;
    target.sourcePhotoHolder = null;
    target.sourceTime = null;
    target.sourceName = null;
    target.sourceAction = null;
    target.sourceTarget = null;
    target.sourceHeader = null;
    target.imPhoto = null;
    target.imageHolder = null;
    target.tvName = null;
    target.holderShare = null;
    target.sourceHolder = null;
  }
}
