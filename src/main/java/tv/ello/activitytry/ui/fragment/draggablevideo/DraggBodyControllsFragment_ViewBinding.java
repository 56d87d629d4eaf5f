/*
 * Connects a DraggBodyControllsFragment to its inflated view tree with ButterKnife. The
 * constructor looks up each required view by resource id and stores the typed views into the
 * fragment's fields. It also attaches debounced click listeners that forward taps to the
 * fragment's handler methods. Views that carry a listener are also kept in this object's own
 * fields, because unbind must later detach those listeners. The binding shares the fragment's
 * fields: after unbind they are all null, so fragment code must not touch them until a new binding
 * is made.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class DraggBodyControllsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind resets it to null, and that null marks the bindings as
   * already released.
   */
  private DraggBodyControllsFragment target;

  /**
   * Each View field from here down holds a view that got a click listener and is kept only so
   * unbind can remove it. Four of them (share, artist channel, add-video dialog, video menu) have
   * no matching field on the fragment.
   */
  private View imBannerView;

  private View holderVideoToSelectedPersonView;

  private View holderPlaylistToSelectedPersonView;

  private View holderMessageView;

  private View holderFollowPlaylistView;

  private View holderSaveToLibraryView;

  private View draggBodyControllView;

  private View btLikeView;

  private View btInfoView;

  private View shareView;

  private View artistChannelView;

  private View openAddVideoDialogView;

  private View openVideoMenuView;

  /**
   * target is final so the anonymous listeners below can capture it. They call the fragment
   * directly rather than through this.target, so a tap reaches the fragment until its listener is
   * removed in unbind.
   */
  public DraggBodyControllsFragment_ViewBinding(final DraggBodyControllsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted
    // description, when the id is missing from source or the view has another type. A layout
    // change that drops or retypes a view therefore fails here at bind time, not later at use.
    target.tvArtistSong = Utils.findRequiredViewAsType(source, R.id.lv_artist_song, "field 'tvArtistSong'", TextView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.lv_artist_name, "field 'tvArtistName'", TextView.class);
    target.imArtistFlag = Utils.findRequiredViewAsType(source, R.id.im_artist_flag, "field 'imArtistFlag'", ImageView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.lv_flag, "field 'tvFlag'", TextView.class);
    target.holderFlag = Utils.findRequiredViewAsType(source, R.id.holder_flag, "field 'holderFlag'", LinearLayout.class);
    target.holderMeta = Utils.findRequiredViewAsType(source, R.id.holder_meta, "field 'holderMeta'", LinearLayout.class);
    target.dragViewBody = Utils.findRequiredViewAsType(source, R.id.draggview_body, "field 'dragViewBody'", FrameLayout.class);
    // For views that need both a field and a listener, the lookup and the cast are split. This
    // lets the same untyped View be kept for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.im_banner, "field 'imBanner' and method 'openBanner'");
    target.imBanner = Utils.castView(view, R.id.im_banner, "field 'imBanner'", ImageView.class);
    imBannerView = view;
    // DebouncingOnClickListener drops a click that arrives while ButterKnife's shared enabled flag
    // is off. After each accepted click, the flag is turned back on by a post to the main thread,
    // so rapid taps across any debounced views run one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBanner();
      }
    });
    target.tvBannerTime = Utils.findRequiredViewAsType(source, R.id.lv_timer, "field 'tvBannerTime'", TextView.class);
    target.listShop = Utils.findRequiredViewAsType(source, R.id.vclick2_list, "field 'listShop'", RecyclerView.class);
    target.holderShopBody = Utils.findRequiredViewAsType(source, R.id.holder_shop_body, "field 'holderShopBody'", LinearLayout.class);
    target.imLike = Utils.findRequiredViewAsType(source, R.id.im_like, "field 'imLike'", ImageView.class);
    target.holderLike = Utils.findRequiredViewAsType(source, R.id.holder_like, "field 'holderLike'", LinearLayout.class);
    target.holderShare = Utils.findRequiredViewAsType(source, R.id.holder_share, "field 'holderShare'", LinearLayout.class);
    target.holderSave = Utils.findRequiredViewAsType(source, R.id.holder_save, "field 'holderSave'", LinearLayout.class);
    target.holderArtistInfo = Utils.findRequiredViewAsType(source, R.id.holder_archive, "field 'holderArtistInfo'", LinearLayout.class);
    target.holderMenuMain = Utils.findRequiredViewAsType(source, R.id.holder_menu_main, "field 'holderMenuMain'", LinearLayout.class);
    target.holderBackSendTo = Utils.findRequiredViewAsType(source, R.id.holder_back_sendt_to, "field 'holderBackSendTo'", LinearLayout.class);
    // This and the following five myClick bindings share one handler. Passing the clicked view p0
    // is what lets the fragment tell the six sources apart.
    view = Utils.findRequiredView(source, R.id.holder_video_to_selected_person, "field 'holderVideoToSelectedPerson' and method 'myClick'");
    target.holderVideoToSelectedPerson = Utils.castView(view, R.id.holder_video_to_selected_person, "field 'holderVideoToSelectedPerson'", LinearLayout.class);
    holderVideoToSelectedPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_playlist_to_selected_person, "field 'holderPlaylistToSelectedPerson' and method 'myClick'");
    target.holderPlaylistToSelectedPerson = Utils.castView(view, R.id.holder_playlist_to_selected_person, "field 'holderPlaylistToSelectedPerson'", LinearLayout.class);
    holderPlaylistToSelectedPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // holderEmail, like holderOtherApps below, is bound as a field only and gets no listener here.
    target.holderEmail = Utils.findRequiredViewAsType(source, R.id.holder_email, "field 'holderEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_message, "field 'holderMessage' and method 'myClick'");
    target.holderMessage = Utils.castView(view, R.id.holder_message, "field 'holderMessage'", LinearLayout.class);
    holderMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.holderOtherApps = Utils.findRequiredViewAsType(source, R.id.holder_other_apps, "field 'holderOtherApps'", LinearLayout.class);
    target.holderMenuSendTo = Utils.findRequiredViewAsType(source, R.id.holder_menu_sendt_to, "field 'holderMenuSendTo'", LinearLayout.class);
    target.holderBackShare = Utils.findRequiredViewAsType(source, R.id.holder_back_share, "field 'holderBackShare'", LinearLayout.class);
    target.holderSendTo = Utils.findRequiredViewAsType(source, R.id.holder_send_to, "field 'holderSendTo'", LinearLayout.class);
    target.holderPostTo = Utils.findRequiredViewAsType(source, R.id.holder_post_to, "field 'holderPostTo'", LinearLayout.class);
    target.holderCopyLink = Utils.findRequiredViewAsType(source, R.id.holder_copy_link, "field 'holderCopyLink'", LinearLayout.class);
    target.holderMenuShare = Utils.findRequiredViewAsType(source, R.id.holder_menu_share, "field 'holderMenuShare'", LinearLayout.class);
    target.holderBackSave = Utils.findRequiredViewAsType(source, R.id.holder_back_save, "field 'holderBackSave'", LinearLayout.class);
    target.imFollowPlaylist = Utils.findRequiredViewAsType(source, R.id.im_follow_playlist, "field 'imFollowPlaylist'", ImageView.class);
    target.progressFollowPlaylist = Utils.findRequiredViewAsType(source, R.id.progress_folow_playlist, "field 'progressFollowPlaylist'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.holder_follow_playlist, "field 'holderFollowPlaylist' and method 'myClick'");
    target.holderFollowPlaylist = Utils.castView(view, R.id.holder_follow_playlist, "field 'holderFollowPlaylist'", LinearLayout.class);
    holderFollowPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.imAddToLibrary = Utils.findRequiredViewAsType(source, R.id.im_add_library, "field 'imAddToLibrary'", ImageView.class);
    target.tvAddToLibrary = Utils.findRequiredViewAsType(source, R.id.lv_add_library, "field 'tvAddToLibrary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holder_save_to_library, "field 'holderSaveToLibrary' and method 'myClick'");
    target.holderSaveToLibrary = Utils.castView(view, R.id.holder_save_to_library, "field 'holderSaveToLibrary'", LinearLayout.class);
    holderSaveToLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.holderSaveToPaylist = Utils.findRequiredViewAsType(source, R.id.holder_save_to_playlist, "field 'holderSaveToPaylist'", LinearLayout.class);
    target.holderMenuSave = Utils.findRequiredViewAsType(source, R.id.holder_menu_save, "field 'holderMenuSave'", LinearLayout.class);
    target.holderMenus = Utils.findRequiredViewAsType(source, R.id.holder_menus, "field 'holderMenus'", LinearLayout.class);
    target.tvExpand2 = Utils.findRequiredViewAsType(source, R.id.bt_expand2, "field 'tvExpand2'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    // The draggBodyControll RelativeLayout itself also routes to myClick, with p0 being that
    // layout.
    view = Utils.findRequiredView(source, R.id.draggbody_controll, "field 'draggBodyControll' and method 'myClick'");
    target.draggBodyControll = Utils.castView(view, R.id.draggbody_controll, "field 'draggBodyControll'", RelativeLayout.class);
    draggBodyControllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // btLike and btInfo call handlers that take no arguments, as do the four listener-only
    // bindings after them.
    view = Utils.findRequiredView(source, R.id.bt_like, "field 'btLike' and method 'onLike'");
    target.btLike = Utils.castView(view, R.id.bt_like, "field 'btLike'", ImageView.class);
    btLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_info, "field 'btInfo' and method 'onVideoInfo'");
    target.btInfo = Utils.castView(view, R.id.bt_info, "field 'btInfo'", ImageView.class);
    btInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoInfo();
      }
    });
    // Only a listener is bound for bt_share and the three ids after it. The fragment has no field
    // for these views, so the View is held only here.
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_info, "method 'onArtistChannel'");
    artistChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArtistChannel();
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_add, "method 'onOpenAddVideoDialog'");
    openAddVideoDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenAddVideoDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_more, "method 'onOpenVideoMenu'");
    openVideoMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenVideoMenu();
      }
    });
  }

  /**
   * Must run before the fragment's view is discarded, so the fragment stops referencing those
   * views and the views stop holding listeners that capture the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    DraggBodyControllsFragment target = this.target;
    // Reading this.target into a local and then clearing it makes the method single-use. A second
    // call sees null and throws instead of clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, in the same order, so the fragment
    // cannot keep using views from a destroyed layout.
    target.tvArtistSong = null;
    target.tvArtistName = null;
    target.imArtistFlag = null;
    target.tvFlag = null;
    target.holderFlag = null;
    target.holderMeta = null;
    target.dragViewBody = null;
    target.imBanner = null;
    target.tvBannerTime = null;
    target.listShop = null;
    target.holderShopBody = null;
    target.imLike = null;
    target.holderLike = null;
    target.holderShare = null;
    target.holderSave = null;
    target.holderArtistInfo = null;
    target.holderMenuMain = null;
    target.holderBackSendTo = null;
    target.holderVideoToSelectedPerson = null;
    target.holderPlaylistToSelectedPerson = null;
    target.holderEmail = null;
    target.holderMessage = null;
    target.holderOtherApps = null;
    target.holderMenuSendTo = null;
    target.holderBackShare = null;
    target.holderSendTo = null;
    target.holderPostTo = null;
    target.holderCopyLink = null;
    target.holderMenuShare = null;
    target.holderBackSave = null;
    target.imFollowPlaylist = null;
    target.progressFollowPlaylist = null;
    target.holderFollowPlaylist = null;
    target.imAddToLibrary = null;
    target.tvAddToLibrary = null;
    target.holderSaveToLibrary = null;
    target.holderSaveToPaylist = null;
    target.holderMenuSave = null;
    target.holderMenus = null;
    target.tvExpand2 = null;
    target.loading = null;
    target.draggBodyControll = null;
    target.btLike = null;
    target.btInfo = null;

    // Listeners are removed before the view references are dropped. Each anonymous listener holds
    // the fragment, so leaving it attached would keep the fragment reachable from the view tree.
    imBannerView.setOnClickListener(null);
    imBannerView = null;
    holderVideoToSelectedPersonView.setOnClickListener(null);
    holderVideoToSelectedPersonView = null;
    holderPlaylistToSelectedPersonView.setOnClickListener(null);
    holderPlaylistToSelectedPersonView = null;
    holderMessageView.setOnClickListener(null);
    holderMessageView = null;
    holderFollowPlaylistView.setOnClickListener(null);
    holderFollowPlaylistView = null;
    holderSaveToLibraryView.setOnClickListener(null);
    holderSaveToLibraryView = null;
    draggBodyControllView.setOnClickListener(null);
    draggBodyControllView = null;
    btLikeView.setOnClickListener(null);
    btLikeView = null;
    btInfoView.setOnClickListener(null);
    btInfoView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    artistChannelView.setOnClickListener(null);
    artistChannelView = null;
    openAddVideoDialogView.setOnClickListener(null);
    openAddVideoDialogView = null;
    openVideoMenuView.setOnClickListener(null);
    openVideoMenuView = null;
  }
}
