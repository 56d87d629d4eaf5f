/*
 * Binds the fourteen views of a FeedCursorAdapter.RecommendationHolder, the row that shows one
 * stored recommendation with arrow, follow, reject, cancel and share controls. ButterKnife.bind
 * runs this constructor from the holder's constructor, before the holder attaches its click
 * listeners, so those listeners land on the views found here. unbind nulls every field once and
 * throws if called again.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class FeedCursorAdapter$RecommendationHolder_ViewBinding implements Unbinder {
  private FeedCursorAdapter.RecommendationHolder target;

  public FeedCursorAdapter$RecommendationHolder_ViewBinding(
      FeedCursorAdapter.RecommendationHolder target, View source) {
    this.target = target;

    // The cancel control only needs to be some ImageView, while both arrows must be ImageButtons.
    // A mismatched class in the layout throws an IllegalStateException naming the field.
    target.elloRecommendsCancel = Utils.findRequiredViewAsType(source, R.id.ello_recommends_cancel, "field 'elloRecommendsCancel'", ImageView.class);
    target.elloRecommendsLeft = Utils.findRequiredViewAsType(source, R.id.ello_recommends_left, "field 'elloRecommendsLeft'", ImageButton.class);
    // im_avatar and im_video are both present in every recommendation row. The adapter shows one
    // and hides the other according to the recommendation type.
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", RoundedCornersImageView.class);
    target.imVideo = Utils.findRequiredViewAsType(source, R.id.im_video, "field 'imVideo'", ImageView.class);
    target.imAvatarHolder = Utils.findRequiredViewAsType(source, R.id.im_avatar_holder, "field 'imAvatarHolder'", RelativeLayout.class);
    target.elloRecommendsSubject = Utils.findRequiredViewAsType(source, R.id.ello_recommends_subject, "field 'elloRecommendsSubject'", TextView.class);
    target.elloRecommendsBodyHolder = Utils.findRequiredViewAsType(source, R.id.ello_recommends_body_holder, "field 'elloRecommendsBodyHolder'", RelativeLayout.class);
    target.elloRecommendsRight = Utils.findRequiredViewAsType(source, R.id.ello_recommends_right, "field 'elloRecommendsRight'", ImageButton.class);
    target.elloRecommendsFollowButton = Utils.findRequiredViewAsType(source, R.id.ello_recommends_follow_button, "field 'elloRecommendsFollowButton'", LinearLayout.class);
    // holder_followers and tv_followers hold the subscriber count that the adapter writes on each
    // bind.
    target.holderFollowers = Utils.findRequiredViewAsType(source, R.id.holder_followers, "field 'holderFollowers'", LinearLayout.class);
    target.holderShare = Utils.findRequiredViewAsType(source, R.id.holder_share, "field 'holderShare'", LinearLayout.class);
    target.tvFollowers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'tvFollowers'", TextView.class);
    target.elloRecommendsReject = Utils.findRequiredViewAsType(source, R.id.ello_recommends_reject, "field 'elloRecommendsReject'", TextView.class);
    target.elloRecommendsHolder = Utils.findRequiredViewAsType(source, R.id.ello_recommends_holder, "field 'elloRecommendsHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedCursorAdapter.RecommendationHolder target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elloRecommendsCancel = null;
    target.elloRecommendsLeft = null;
    target.imAvatar = null;
    target.imVideo = null;
    target.imAvatarHolder = null;
    target.elloRecommendsSubject = null;
    target.elloRecommendsBodyHolder = null;
    target.elloRecommendsRight = null;
    target.elloRecommendsFollowButton = null;
    target.holderFollowers = null;
    target.holderShare = null;
    target.tvFollowers = null;
    target.elloRecommendsReject = null;
    target.elloRecommendsHolder = null;
  }
}
