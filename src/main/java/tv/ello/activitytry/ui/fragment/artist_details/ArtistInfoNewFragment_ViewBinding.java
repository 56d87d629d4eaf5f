/*
 * Binds the fragment's annotated view fields and click handlers to the inflated layout. The
 * constructor looks up each view id in the source view, checks and casts its type, and assigns the
 * fragment field. Three views get debounced click listeners that call onBack, onShare and
 * onOpenMenu. unbind nulls the fields and listeners and may run only once.
 */
package tv.ello.activitytry.ui.fragment.artist_details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.ArtistMenu;
import tv.ello.widget.FollowArtistButton;
import tv.ello.widget.RoundedCornersImageView;
import tv.ello.widget.StillViewPager;

public class ArtistInfoNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which uses that as its guard against a second
   * call.
   */
  private ArtistInfoNewFragment target;

  /**
   * The clickable views are kept so unbind can clear their listeners.
   */
  private View ibtnBackView;
  private View holderMenuBottomView;
  private View tvMenuOpenView;

  public ArtistInfoNewFragment_ViewBinding(final ArtistInfoNewFragment target, View source) {
    this.target = target;

    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'imPhoto'", RoundedCornersImageView.class);
    View view;
    // The description string names both the field and the handler method, so the error raised for
    // a missing view or wrong type identifies both.
    view = Utils.findRequiredView(source, R.id.ibtnBack, "field 'ibtnBack' and method 'onBack'");
    target.ibtnBack = Utils.castView(view, R.id.ibtnBack, "field 'ibtnBack'", FrameLayout.class);
    ibtnBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so the back handler does
    // not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.imFlag = Utils.findRequiredViewAsType(source, R.id.imFlag, "field 'imFlag'", ImageView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tvFlag, "field 'tvFlag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", FollowArtistButton.class);
    target.videoBodyPager = Utils.findRequiredViewAsType(source, R.id.videoBodyPager, "field 'videoBodyPager'", StillViewPager.class);
    target.tvExpand2 = Utils.findRequiredViewAsType(source, R.id.tvExpand2, "field 'tvExpand2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holderMenuBottom, "field 'holderMenuBottom' and method 'onShare'");
    target.holderMenuBottom = Utils.castView(view, R.id.holderMenuBottom, "field 'holderMenuBottom'", RelativeLayout.class);
    holderMenuBottomView = view;
    // Share clicks go to onShare, which does nothing until the share intent exists.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.holderHeader = Utils.findRequiredViewAsType(source, R.id.holderHeader, "field 'holderHeader'", RelativeLayout.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tvMenuTitle, "field 'tvMenuTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMenuOpen, "field 'tvMenuOpen' and method 'onOpenMenu'");
    target.tvMenuOpen = Utils.castView(view, R.id.tvMenuOpen, "field 'tvMenuOpen'", ImageView.class);
    tvMenuOpenView = view;
    // Opens the artist menu on each non-debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMenu();
      }
    });
    target.artistMenu = Utils.findRequiredViewAsType(source, R.id.artistMenu, "field 'artistMenu'", ArtistMenu.class);
    // Bound as a plain View, so no cast is needed.
    target.vHeaderSpace = Utils.findRequiredView(source, R.id.vHeaderSpace, "field 'vHeaderSpace'");
  }

  @Override
  public void unbind() {
    ArtistInfoNewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.imPhoto = null;
    target.ibtnBack = null;
    target.imFlag = null;
    target.tvFlag = null;
    target.tvName = null;
    target.btnFollow = null;
    target.videoBodyPager = null;
    target.tvExpand2 = null;
    target.holderMenuBottom = null;
    target.holderHeader = null;
    target.tvMenuTitle = null;
    target.tvMenuOpen = null;
    target.artistMenu = null;
    target.vHeaderSpace = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    holderMenuBottomView.setOnClickListener(null);
    holderMenuBottomView = null;
    tvMenuOpenView.setOnClickListener(null);
    tvMenuOpenView = null;
  }
}
