/*
 * Connects a SearchScreenFragment to the views of its inflated layout. The constructor finds each
 * required view in source by id, casts it and stores it in the fragment's fields, then routes
 * clicks on the banner holder to onBannerClick. unbind reverses this by clearing every field and
 * the banner's click listener, and it may run only once per binding. The constructor must run on
 * the UI thread before the fragment uses any of those fields.
 */
package tv.ello.activitytry.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class SearchScreenFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the binding has already
   * been cleared.
   */
  private SearchScreenFragment target;

  /**
   * Kept apart from target.holderBanner so that unbind can still remove the click listener after
   * it has nulled the fragment's fields.
   */
  private View holderBannerView;

  @UiThread
  public SearchScreenFragment_ViewBinding(final SearchScreenFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text only names the field in that error.
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tvBanner, "field 'tvBanner'", TextView.class);
    target.imBanner = Utils.findRequiredViewAsType(source, R.id.imBanner, "field 'imBanner'", ImageView.class);
    target.bannerLoading = Utils.findRequiredView(source, R.id.bannerLoading, "field 'bannerLoading'");
    target.holderHeader = Utils.findRequiredView(source, R.id.holderHeader, "field 'holderHeader'");
    target.holderArtistsList = Utils.findRequiredView(source, R.id.holderArtistsList, "field 'holderArtistsList'");
    target.holderVideoList = Utils.findRequiredView(source, R.id.holderVideoList, "field 'holderVideoList'");
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
    target.rvArtists = Utils.findRequiredViewAsType(source, R.id.rvArtists, "field 'rvArtists'", RecyclerView.class);
    target.rvRecentVideos = Utils.findRequiredViewAsType(source, R.id.rvRecentViedos, "field 'rvRecentVideos'", RecyclerView.class);
    target.holderRecentVideoList = Utils.findRequiredViewAsType(source, R.id.holderRecentVideos, "field 'holderRecentVideoList'", LinearLayout.class);
    target.rvRecentArtists = Utils.findRequiredViewAsType(source, R.id.rvRecentArtists, "field 'rvRecentArtists'", RecyclerView.class);
    target.holderRecentArtistList = Utils.findRequiredViewAsType(source, R.id.holderRecentArtists, "field 'holderRecentArtistList'", LinearLayout.class);
    // The banner holder is looked up once and used twice: as the holderBanner field and as the
    // source of the click.
    View view = Utils.findRequiredView(source, R.id.holderBanner, "field 'holderBanner' and method 'onBannerClick'");
    target.holderBanner = Utils.castView(view, R.id.holderBanner, "field 'holderBanner'", FrameLayout.class);
    holderBannerView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so quick successive taps do not
    // each call onBannerClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClick();
      }
    });
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchScreenFragment target = this.target;
    // A second unbind fails here, before it can touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanner = null;
    target.imBanner = null;
    target.bannerLoading = null;
    target.holderHeader = null;
    target.holderArtistsList = null;
    target.holderVideoList = null;
    target.rvVideos = null;
    target.rvArtists = null;
    target.rvRecentVideos = null;
    target.holderRecentVideoList = null;
    target.rvRecentArtists = null;
    target.holderRecentArtistList = null;
    target.holderBanner = null;
    target.swipeContainer = null;

    holderBannerView.setOnClickListener(null);
    holderBannerView = null;
  }
}
