/*
 * Wires the five views that every video feed row shares (action type, title, time, poster and
 * details icon) onto a VideoFeedActionHolder and releases them in unbind. The artist row binding
 * extends it and reaches this constructor and unbind through super.
 */
package tv.ello.activitytry.ui.fragment.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class FeedAdapter$VideoFeedActionHolder_ViewBinding implements Unbinder {
  private FeedAdapter.VideoFeedActionHolder target;

  public FeedAdapter$VideoFeedActionHolder_ViewBinding(FeedAdapter.VideoFeedActionHolder target,
                                                       View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the message names the field.
    target.tvFeedActionType = Utils.findRequiredViewAsType(source, R.id.tv_feed_action_type, "field 'tvFeedActionType'", TextView.class);
    target.tvFeedActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_feed_action_title, "field 'tvFeedActionTitle'", TextView.class);
    target.tvFeedActionTime = Utils.findRequiredViewAsType(source, R.id.tv_feed_action_time, "field 'tvFeedActionTime'", TextView.class);
    target.imFeedImage = Utils.findRequiredViewAsType(source, R.id.im_feed_image, "field 'imFeedImage'", ImageView.class);
    target.imDetails = Utils.findRequiredViewAsType(source, R.id.im_feed_details, "field 'imDetails'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.VideoFeedActionHolder target = this.target;
    // Nulling target before the fields makes any later unbind throw. A subclass unbind calls this
    // last, after clearing its own four fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedActionType = null;
    target.tvFeedActionTitle = null;
    target.tvFeedActionTime = null;
    target.imFeedImage = null;
    target.imDetails = null;
  }
}
