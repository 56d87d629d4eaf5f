/*
 * Binds the eleven view fields of a FeedCursorAdapter.PlaylistHolder: the seven shared header
 * views plus the poster, title, share button and row container. ButterKnife.bind finds and runs
 * this constructor when the holder is created. unbind nulls every field once and refuses a second
 * call. The adapter uses this one layout for action types 4, 6, 7 and 12, so each of those rows
 * needs all these ids.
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
import tv.ello.widget.RoundedCornersImageView;

public class FeedCursorAdapter$PlaylistHolder_ViewBinding implements Unbinder {
  private FeedCursorAdapter.PlaylistHolder target;

  public FeedCursorAdapter$PlaylistHolder_ViewBinding(FeedCursorAdapter.PlaylistHolder target,
      View source) {
    this.target = target;

    target.sourcePhoto = Utils.findRequiredViewAsType(source, R.id.source_photo, "field 'sourcePhoto'", RoundedCornersImageView.class);
    target.sourcePhotoHolder = Utils.findRequiredViewAsType(source, R.id.source_photo_holder, "field 'sourcePhotoHolder'", FrameLayout.class);
    target.sourceTime = Utils.findRequiredViewAsType(source, R.id.source_time, "field 'sourceTime'", TextView.class);
    target.sourceName = Utils.findRequiredViewAsType(source, R.id.source_name, "field 'sourceName'", TextView.class);
    target.sourceAction = Utils.findRequiredViewAsType(source, R.id.source_action, "field 'sourceAction'", TextView.class);
    target.sourceTarget = Utils.findRequiredViewAsType(source, R.id.source_target, "field 'sourceTarget'", TextView.class);
    target.sourceHeader = Utils.findRequiredViewAsType(source, R.id.source_header, "field 'sourceHeader'", RelativeLayout.class);
    // imPhoto is a RoundedCornersImageView here, while the artist layout uses a CircularImageView
    // under the same id. Each binding checks only its own class.
    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.im_photo, "field 'imPhoto'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.holderShare = Utils.findRequiredViewAsType(source, R.id.holder_share, "field 'holderShare'", LinearLayout.class);
    // source_holder must be a RelativeLayout in the playlist layout. The adapter attaches its row
    // click listener to it.
    target.sourceHolder = Utils.findRequiredViewAsType(source, R.id.source_holder, "field 'sourceHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedCursorAdapter.PlaylistHolder target = this.target;
    // Throws if the holder is already unbound, since target is nulled right after this check.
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
    target.tvTitle = null;
    target.holderShare = null;
    target.sourceHolder = null;
  }
}
