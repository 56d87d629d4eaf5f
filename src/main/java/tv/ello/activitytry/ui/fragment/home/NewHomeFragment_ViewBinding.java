/*
 * Binds a NewHomeFragment to the views in its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's declared type and stores it on the fragment. It
 * also attaches debounced click listeners that forward taps on four holders to openAllVideos,
 * openAllArtists, openAllPlaylists and reloadBasePage. Those four clickable views are also kept in
 * fields here so unbind can detach their listeners. unbind can run at most once; it nulls every
 * view field on the fragment, drops the listeners and clears the target reference.
 */
package tv.ello.activitytry.ui.fragment.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.R;

import tv.ello.widget.CustomizeButton;
import tv.ello.widget.MyTabs;
import tv.ello.widget.StillViewPager;
import tv.ello.widget.VideoMenu;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NewHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the 'see more videos' holder.
   */
  private View view2131296558;

  /**
   * Kept only so unbind can remove the listener from the 'see more artists' holder.
   */
  private View view2131296556;

  /**
   * Kept only so unbind can remove the listener from the 'see more playlists' holder.
   */
  private View view2131296557;

  /**
   * Kept only so unbind can remove the listener from the network error holder.
   */
  private View view2131296529;

  /**
   * Each findRequired lookup throws if the id is missing or the view has another type, and the
   * description string names the field in that message. Lookups run in order, so a failure stops
   * binding partway with the earlier fields already set.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.sliderPager = Utils.findRequiredViewAsType(source, R.id.sliderPager, "field 'sliderPager'", ViewPager.class);
    target.holderViewpager = Utils.findRequiredViewAsType(source, R.id.holderViewpager, "field 'holderViewpager'", RelativeLayout.class);
    target.holderSlider = Utils.findRequiredViewAsType(source, R.id.holderSlider, "field 'holderSlider'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", MyTabs.class);
    target.videoPager = Utils.findRequiredViewAsType(source, R.id.videoPager, "field 'videoPager'", StillViewPager.class);
    target.tvAllVideos = Utils.findRequiredViewAsType(source, R.id.tvAllVideos, "field 'tvAllVideos'", TextView.class);
    // A clickable view is found once and then cast, so the same View instance receives both the
    // field and the listener; the description names both uses so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.holderSeeMoreVideos, "field 'holderSeeMoreVideos' and method 'openAllVideos'");
    target.holderSeeMoreVideos = Utils.castView(view, R.id.holderSeeMoreVideos, "field 'holderSeeMoreVideos'", LinearLayout.class);
    view2131296558 = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap calls
    // openAllVideos once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAllVideos();
      }
    });
    target.holderVideo = Utils.findRequiredViewAsType(source, R.id.holderVideo, "field 'holderVideo'", LinearLayout.class);
    target.imFlag = Utils.findRequiredViewAsType(source, R.id.imFlag, "field 'imFlag'", ImageView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    target.holderFlag = Utils.findRequiredViewAsType(source, R.id.holderFlag, "field 'holderFlag'", LinearLayout.class);
    target.tvArtistPromo = Utils.findRequiredViewAsType(source, R.id.tvArtistPromo, "field 'tvArtistPromo'", TextView.class);
    target.tvMadeIn = Utils.findRequiredViewAsType(source, R.id.tvMadeIn, "field 'tvMadeIn'", TextView.class);
    target.listArtist = Utils.findRequiredViewAsType(source, R.id.listArtist, "field 'listArtist'", RecyclerView.class);
    target.tvAllArtists = Utils.findRequiredViewAsType(source, R.id.tvAllArtists, "field 'tvAllArtists'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holderSeeModeArtists, "field 'holderSeeModeArtists' and method 'openAllArtists'");
    target.holderSeeModeArtists = Utils.castView(view, R.id.holderSeeModeArtists, "field 'holderSeeModeArtists'", LinearLayout.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAllArtists();
      }
    });
    target.listPlaylist = Utils.findRequiredViewAsType(source, R.id.listPlaylist, "field 'listPlaylist'", RecyclerView.class);
    target.tvAllPlaylists = Utils.findRequiredViewAsType(source, R.id.tvAllPlaylists, "field 'tvAllPlaylists'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holderSeeMorePlaylists, "field 'holderSeeMorePlaylists' and method 'openAllPlaylists'");
    target.holderSeeMorePlaylists = Utils.castView(view, R.id.holderSeeMorePlaylists, "field 'holderSeeMorePlaylists'", LinearLayout.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAllPlaylists();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.vVideoMenu = Utils.findRequiredViewAsType(source, R.id.vVideoMenu, "field 'vVideoMenu'", VideoMenu.class);
    target.btnCustomize = Utils.findRequiredViewAsType(source, R.id.btnCustomize, "field 'btnCustomize'", CustomizeButton.class);
    target.holderError = Utils.findRequiredViewAsType(source, R.id.holderError, "field 'holderError'", LinearLayout.class);
    // This holder is a FrameLayout, unlike the other clickable holders, which are LinearLayouts;
    // tapping it reloads the page.
    view = Utils.findRequiredView(source, R.id.holderNetworkError, "field 'holderNetworkError' and method 'reloadBasePage'");
    target.holderNetworkError = Utils.castView(view, R.id.holderNetworkError, "field 'holderNetworkError'", FrameLayout.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadBasePage();
      }
    });
    target.listMusicPlaylist = Utils.findRequiredViewAsType(source, R.id.listMusicPlaylist, "field 'listMusicPlaylist'", RecyclerView.class);
  }

  /**
   * Reads target into a local before clearing it, so a second call throws IllegalStateException
   * instead of running again. It then nulls all 25 view fields on the fragment so the fragment
   * stops referencing the destroyed view hierarchy.
   */
  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderPager = null;
    target.holderViewpager = null;
    target.holderSlider = null;
    target.tabs = null;
    target.videoPager = null;
    target.tvAllVideos = null;
    target.holderSeeMoreVideos = null;
    target.holderVideo = null;
    target.imFlag = null;
    target.tvCountryCode = null;
    target.holderFlag = null;
    target.tvArtistPromo = null;
    target.tvMadeIn = null;
    target.listArtist = null;
    target.tvAllArtists = null;
    target.holderSeeModeArtists = null;
    target.listPlaylist = null;
    target.tvAllPlaylists = null;
    target.holderSeeMorePlaylists = null;
    target.scrollView = null;
    target.vVideoMenu = null;
    target.btnCustomize = null;
    target.holderError = null;
    target.holderNetworkError = null;
    target.listMusicPlaylist = null;

    // Detaching each listener breaks the path from the view back to the fragment through the
    // anonymous listener, which captured target.
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
