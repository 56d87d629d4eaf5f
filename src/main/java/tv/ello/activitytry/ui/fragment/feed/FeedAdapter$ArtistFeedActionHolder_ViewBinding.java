/*
 * Binds the artist row's avatar, name, follower count and follow button from an inflated item view
 * onto an ArtistFeedActionHolder, after the parent binding has filled the shared video fields, and
 * clears them again on unbind.
 */
package tv.ello.activitytry.ui.fragment.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.FollowArtistButton;

public class FeedAdapter$ArtistFeedActionHolder_ViewBinding extends FeedAdapter$VideoFeedActionHolder_ViewBinding {
  private FeedAdapter.ArtistFeedActionHolder target;

  public FeedAdapter$ArtistFeedActionHolder_ViewBinding(FeedAdapter.ArtistFeedActionHolder target,
                                                        View source) {
    // The parent constructor binds the five shared video views first, so the whole row is wired
    // once this constructor returns.
    super(target, source);

    this.target = target;

    target.imArtistAvatar = Utils.findRequiredViewAsType(source, R.id.am_artist_avatar, "field 'imArtistAvatar'", ImageView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.am_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvFollowers = Utils.findRequiredViewAsType(source, R.id.am_artist_followers, "field 'tvFollowers'", TextView.class);
    target.btFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'btFollow'", FollowArtistButton.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.ArtistFeedActionHolder target = this.target;
    // Because target is nulled just below, a second unbind throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imArtistAvatar = null;
    target.tvArtistName = null;
    target.tvFollowers = null;
    target.btFollow = null;

    super.unbind();
  }
}
