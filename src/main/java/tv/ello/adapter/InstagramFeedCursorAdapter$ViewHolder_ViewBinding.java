/*
 * Connects an InstagramFeedCursorAdapter.ViewHolder to the nine views of a feed row. The
 * constructor looks each one up by id and assigns it to the matching holder field. unbind() nulls
 * all nine fields and its own reference, so the holder stops keeping the row's views.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class InstagramFeedCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstagramFeedCursorAdapter.ViewHolder target;

  public InstagramFeedCursorAdapter$ViewHolder_ViewBinding(
      InstagramFeedCursorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view is not of the given type;
    // the message names the field. item_feed_source must therefore contain every id listed here.
    target.sourcePhoto = Utils.findRequiredViewAsType(source, R.id.feed_source_photo, "field 'sourcePhoto'", ImageView.class);
    target.sourcePhotoHolder = Utils.findRequiredViewAsType(source, R.id.feed_source_photo_holder, "field 'sourcePhotoHolder'", FrameLayout.class);
    target.sourceTime = Utils.findRequiredViewAsType(source, R.id.feed_source_time, "field 'sourceTime'", TextView.class);
    target.sourceName = Utils.findRequiredViewAsType(source, R.id.feed_source_name, "field 'sourceName'", TextView.class);
    target.sourceHeader = Utils.findRequiredViewAsType(source, R.id.feed_source_name_header, "field 'sourceHeader'", RelativeLayout.class);
    target.imPhotoVideo = Utils.findRequiredViewAsType(source, R.id.item_feed_message_photo_video, "field 'imPhotoVideo'", ImageView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.item_feed_tv_tags, "field 'tvTags'", TextView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.item_feed_tv_message_caption, "field 'tvCaption'", TextView.class);
    target.sourceVideoHolder = Utils.findRequiredViewAsType(source, R.id.feed_source_video_holder, "field 'sourceVideoHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InstagramFeedCursorAdapter.ViewHolder target = this.target;
    // The binding's reference is cleared next, so unbinding twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourcePhoto = null;
    target.sourcePhotoHolder = null;
    target.sourceTime = null;
    target.sourceName = null;
    target.sourceHeader = null;
    target.imPhotoVideo = null;
    target.tvTags = null;
    target.tvCaption = null;
    target.sourceVideoHolder = null;
  }
}
