/*
 * Connects an ArtistMenu to its inflated layout. The constructor looks up each required view under
 * the source view, stores it in the target's fields and attaches click listeners, and unbind
 * undoes both. The five item holders all forward clicks to onViewClicked with the clicked view, so
 * that method has to tell them apart by the view it receives. The background forwards to clickBg.
 * Construction comes before unbind, and each binding can be unbound only once.
 */
package tv.ello.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

/**
 * Binds the artist menu's items, background and menu holder; item clicks go to onViewClicked and
 * background clicks to clickBg.
 */
public class ArtistMenu_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether this binding has already been cleared.
   */
  private ArtistMenu target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View holderVideoView;
  private View holderAboutView;
  private View holderTwitterView;
  private View holderIgView;
  private View holderGalleryView;
  private View bgMenuView;

  /**
   * Every lookup is required, so a layout missing any of the seven ids makes Utils throw before
   * the later fields are set. The description strings only feed that error message.
   */
  public ArtistMenu_ViewBinding(final ArtistMenu target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.holder_video, "field 'holderVideo' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout; the uncast view is kept below so its
    // listener can be removed later.
    target.holderVideo = Utils.castView(view, R.id.holder_video, "field 'holderVideo'", LinearLayout.class);
    holderVideoView = view;
    // A debounced click is dropped while an earlier click's re-enable is still pending, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_about, "field 'holderAbout' and method 'onViewClicked'");
    target.holderAbout = Utils.castView(view, R.id.holder_about, "field 'holderAbout'", LinearLayout.class);
    holderAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_twitter, "field 'holderTwitter' and method 'onViewClicked'");
    target.holderTwitter = Utils.castView(view, R.id.holder_twitter, "field 'holderTwitter'", LinearLayout.class);
    holderTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_ig, "field 'holderIg' and method 'onViewClicked'");
    target.holderIg = Utils.castView(view, R.id.holder_ig, "field 'holderIg'", LinearLayout.class);
    holderIgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_gallery, "field 'holderGallery' and method 'onViewClicked'");
    target.holderGallery = Utils.castView(view, R.id.holder_gallery, "field 'holderGallery'", LinearLayout.class);
    holderGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bgMenu is stored with no cast, so any view type works for this id.
    view = Utils.findRequiredView(source, R.id.bg_menu, "field 'bgMenu' and method 'clickBg'");
    target.bgMenu = view;
    bgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBg();
      }
    });
    // holderMenu gets a field but no listener, so unbind only nulls it and keeps no view for it.
    target.holderMenu = Utils.findRequiredViewAsType(source, R.id.holder_menu, "field 'holderMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArtistMenu target = this.target;
    // A second unbind fails immediately instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call is caught by the check above.
    this.target = null;

    target.holderVideo = null;
    target.holderAbout = null;
    target.holderTwitter = null;
    target.holderIg = null;
    target.holderGallery = null;
    target.bgMenu = null;
    target.holderMenu = null;

    // Removing each listener drops the anonymous class that captured the target, so these views no
    // longer call the menu or keep it reachable.
    holderVideoView.setOnClickListener(null);
    holderVideoView = null;
    holderAboutView.setOnClickListener(null);
    holderAboutView = null;
    holderTwitterView.setOnClickListener(null);
    holderTwitterView = null;
    holderIgView.setOnClickListener(null);
    holderIgView = null;
    holderGalleryView.setOnClickListener(null);
    holderGalleryView = null;
    bgMenuView.setOnClickListener(null);
    bgMenuView = null;
  }
}
