/*
 * Binds the views of a HomeControlFragment layout into the fragment's fields and routes their
 * clicks to its myClick, then releases all of it in unbind. The constructor looks up each view in
 * the source tree and assigns it to the target. Every clickable view also gets a debouncing
 * listener and is kept in a private field of this class. unbind clears the target's fields,
 * detaches those listeners and can run only once per binding.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class HomeControlFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which marks this binding as spent.
   */
  private HomeControlFragment target;

  /**
   * Each View field below holds a clickable view so that unbind can remove its listener after the
   * target's own field has been cleared.
   */
  private View holderLikeView;
  private View holderShareView;
  private View holderArtistPlaylistView;
  private View holderSaveView;
  private View holderArtistInfoView;
  private View holderBackSendToView;
  private View holderVideoToSelectedPersonView;
  private View holderEmailView;
  private View holderMessageView;
  private View holderOtherAppsView;
  private View holderBackShareView;
  private View holderSendToView;
  private View holderCopyLinkView;
  private View holderBackSaveView;
  private View holderSaveToLibraryView;
  private View holderSaveToPaylistView;
  private View draggBodyControllView;

  /**
   * Order matters only for failures: the first required id missing from source stops binding, and
   * the fields bound before it stay assigned.
   */
  public HomeControlFragment_ViewBinding(final HomeControlFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent or the view is not an ImageView.
    target.imLike = Utils.findRequiredViewAsType(source, R.id.im_like, "field 'imLike'", ImageView.class);
    // The lookup and the cast are split here because the same view is used three times: cast into
    // the field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.holder_like, "field 'holderLike' and method 'myClick'");
    target.holderLike = Utils.castView(view, R.id.holder_like, "field 'holderLike'", LinearLayout.class);
    holderLikeView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the last one, so a quick double tap calls myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view sends its click to the same target.myClick, which must tell them
        // apart by the view's id.
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_share, "field 'holderShare' and method 'myClick'");
    target.holderShare = Utils.castView(view, R.id.holder_share, "field 'holderShare'", LinearLayout.class);
    holderShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_artist_playlist, "field 'holderArtistPlaylist' and method 'myClick'");
    target.holderArtistPlaylist = Utils.castView(view, R.id.holder_artist_playlist, "field 'holderArtistPlaylist'", LinearLayout.class);
    holderArtistPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_save, "field 'holderSave' and method 'myClick'");
    target.holderSave = Utils.castView(view, R.id.holder_save, "field 'holderSave'", LinearLayout.class);
    holderSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_artist_info, "field 'holderArtistInfo' and method 'myClick'");
    target.holderArtistInfo = Utils.castView(view, R.id.holder_artist_info, "field 'holderArtistInfo'", LinearLayout.class);
    holderArtistInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // holderMenuMain is only looked up and cast; it gets no listener and so has no View field kept
    // here.
    target.holderMenuMain = Utils.findRequiredViewAsType(source, R.id.holder_menu_main, "field 'holderMenuMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_back_send_to, "field 'holderBackSendTo' and method 'myClick'");
    target.holderBackSendTo = Utils.castView(view, R.id.holder_back_send_to, "field 'holderBackSendTo'", LinearLayout.class);
    holderBackSendToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_video_to_selected_person, "field 'holderVideoToSelectedPerson' and method 'myClick'");
    target.holderVideoToSelectedPerson = Utils.castView(view, R.id.holder_video_to_selected_person, "field 'holderVideoToSelectedPerson'", LinearLayout.class);
    holderVideoToSelectedPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Bound without a click handler, like the other menu containers, the progress bar and the
    // icons below.
    target.holderPlaylistToSelectedPerson = Utils.findRequiredViewAsType(source, R.id.holder_playlist_to_selected_person, "field 'holderPlaylistToSelectedPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_email, "field 'holderEmail' and method 'myClick'");
    target.holderEmail = Utils.castView(view, R.id.holder_email, "field 'holderEmail'", LinearLayout.class);
    holderEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_message, "field 'holderMessage' and method 'myClick'");
    target.holderMessage = Utils.castView(view, R.id.holder_message, "field 'holderMessage'", LinearLayout.class);
    holderMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_other_apps, "field 'holderOtherApps' and method 'myClick'");
    target.holderOtherApps = Utils.castView(view, R.id.holder_other_apps, "field 'holderOtherApps'", LinearLayout.class);
    holderOtherAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.holderMenuSendTo = Utils.findRequiredViewAsType(source, R.id.holder_menu_send_to, "field 'holderMenuSendTo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_back_share, "field 'holderBackShare' and method 'myClick'");
    target.holderBackShare = Utils.castView(view, R.id.holder_back_share, "field 'holderBackShare'", LinearLayout.class);
    holderBackShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_send_to, "field 'holderSendTo' and method 'myClick'");
    target.holderSendTo = Utils.castView(view, R.id.holder_send_to, "field 'holderSendTo'", LinearLayout.class);
    holderSendToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.holderPostTo = Utils.findRequiredViewAsType(source, R.id.holder_post_to, "field 'holderPostTo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_copy_link, "field 'holderCopyLink' and method 'myClick'");
    target.holderCopyLink = Utils.castView(view, R.id.holder_copy_link, "field 'holderCopyLink'", LinearLayout.class);
    holderCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.holderMenuShare = Utils.findRequiredViewAsType(source, R.id.holder_menu_share, "field 'holderMenuShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_back_save, "field 'holderBackSave' and method 'myClick'");
    target.holderBackSave = Utils.castView(view, R.id.holder_back_save, "field 'holderBackSave'", LinearLayout.class);
    holderBackSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Progress bar and follow-playlist container are plain fields; the fragment controls their
    // state itself.
    target.progressFollowPlaylist = Utils.findRequiredViewAsType(source, R.id.progress_follow_playlist, "field 'progressFollowPlaylist'", ProgressBar.class);
    target.holderFollowPlaylist = Utils.findRequiredViewAsType(source, R.id.holder_follow_playlist, "field 'holderFollowPlaylist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_save_to_library, "field 'holderSaveToLibrary' and method 'myClick'");
    target.holderSaveToLibrary = Utils.castView(view, R.id.holder_save_to_library, "field 'holderSaveToLibrary'", LinearLayout.class);
    holderSaveToLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_save_to_paylist, "field 'holderSaveToPaylist' and method 'myClick'");
    target.holderSaveToPaylist = Utils.castView(view, R.id.holder_save_to_paylist, "field 'holderSaveToPaylist'", LinearLayout.class);
    holderSaveToPaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.holderMenuSave = Utils.findRequiredViewAsType(source, R.id.holder_menu_save, "field 'holderMenuSave'", LinearLayout.class);
    // The drag body also reports its clicks to myClick, so the click handler has to cover
    // dragg_body_controll as well.
    view = Utils.findRequiredView(source, R.id.dragg_body_controll, "field 'draggBodyControll' and method 'myClick'");
    target.draggBodyControll = Utils.castView(view, R.id.dragg_body_controll, "field 'draggBodyControll'", LinearLayout.class);
    draggBodyControllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The last three views are display-only and are attached after all click bindings.
    target.imFollowPlaylist = Utils.findRequiredViewAsType(source, R.id.im_follow_play_list, "field 'imFollowPlaylist'", ImageView.class);
    target.imAddToLibrary = Utils.findRequiredViewAsType(source, R.id.im_add_to_library, "field 'imAddToLibrary'", ImageView.class);
    target.tvAddToLibrary = Utils.findRequiredViewAsType(source, R.id.tv_add_to_library, "field 'tvAddToLibrary'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeControlFragment target = this.target;
    // A second call, or a call after the fragment's views were released, fails fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above catches any later call to unbind.
    this.target = null;

    // Nulling the target's fields lets the fragment outlive its view hierarchy without holding
    // references to old views.
    target.imLike = null;
    target.holderLike = null;
    target.holderShare = null;
    target.holderArtistPlaylist = null;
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
    target.progressFollowPlaylist = null;
    target.holderFollowPlaylist = null;
    target.holderSaveToLibrary = null;
    target.holderSaveToPaylist = null;
    target.holderMenuSave = null;
    target.draggBodyControll = null;
    target.imFollowPlaylist = null;
    target.imAddToLibrary = null;
    target.tvAddToLibrary = null;

    // Each anonymous listener captured target, so removing it breaks the link from the kept views
    // back to the fragment.
    holderLikeView.setOnClickListener(null);
    holderLikeView = null;
    holderShareView.setOnClickListener(null);
    holderShareView = null;
    holderArtistPlaylistView.setOnClickListener(null);
    holderArtistPlaylistView = null;
    holderSaveView.setOnClickListener(null);
    holderSaveView = null;
    holderArtistInfoView.setOnClickListener(null);
    holderArtistInfoView = null;
    holderBackSendToView.setOnClickListener(null);
    holderBackSendToView = null;
    holderVideoToSelectedPersonView.setOnClickListener(null);
    holderVideoToSelectedPersonView = null;
    holderEmailView.setOnClickListener(null);
    holderEmailView = null;
    holderMessageView.setOnClickListener(null);
    holderMessageView = null;
    holderOtherAppsView.setOnClickListener(null);
    holderOtherAppsView = null;
    holderBackShareView.setOnClickListener(null);
    holderBackShareView = null;
    holderSendToView.setOnClickListener(null);
    holderSendToView = null;
    holderCopyLinkView.setOnClickListener(null);
    holderCopyLinkView = null;
    holderBackSaveView.setOnClickListener(null);
    holderBackSaveView = null;
    holderSaveToLibraryView.setOnClickListener(null);
    holderSaveToLibraryView = null;
    holderSaveToPaylistView.setOnClickListener(null);
    holderSaveToPaylistView = null;
    draggBodyControllView.setOnClickListener(null);
    draggBodyControllView = null;
  }
}
