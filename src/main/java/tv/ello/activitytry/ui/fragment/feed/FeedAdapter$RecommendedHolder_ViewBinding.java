/*
 * Looks up the recommendation row's list and title views in an inflated item and stores them on a
 * RecommendedHolder; unbind nulls them again.
 */
package tv.ello.activitytry.ui.fragment.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class FeedAdapter$RecommendedHolder_ViewBinding implements Unbinder {
  private FeedAdapter.RecommendedHolder target;

  public FeedAdapter$RecommendedHolder_ViewBinding(FeedAdapter.RecommendedHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout without
    // these ids fails as soon as the holder is built.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_feed_recommended, "field 'rvItems'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_feed_recommended_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.RecommendedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.tvTitle = null;
  }
}
