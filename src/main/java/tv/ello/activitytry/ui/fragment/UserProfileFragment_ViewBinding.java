/*
 * Binds UserProfileFragment's annotated fields to views in the inflated layout, wires the
 * subscribe and back buttons to their handler methods, and undoes all of it in unbind. The
 * constructor looks up each view by id and fails with a message naming the field when a view is
 * missing or has the wrong type. It keeps the two clickable views so unbind can remove their
 * listeners, and unbind may run only once: a second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker that tells a repeated unbind the bindings were already
   * cleared.
   */
  private UserProfileFragment target;

  /**
   * Subscribe button view, kept only so unbind can detach its click listener.
   */
  private View view2131296600;

  /**
   * Back button view, kept for the same reason.
   */
  private View view2131296586;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    target.statusContainerRefresh = Utils.findRequiredViewAsType(source, R.id.statusContainerRefresh, "field 'statusContainerRefresh'", LinearLayout.class);
    target.statusContainerLoading = Utils.findRequiredViewAsType(source, R.id.statusContainerLoading, "field 'statusContainerLoading'", LinearLayout.class);
    target.statusTvError = Utils.findRequiredViewAsType(source, R.id.statusTvError, "field 'statusTvError'", TextView.class);
    target.statusContainerError = Utils.findRequiredViewAsType(source, R.id.statusContainerError, "field 'statusContainerError'", LinearLayout.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.statusContainer, "field 'statusContainer'", RelativeLayout.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.imAvatar, "field 'imAvatar'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbLeft = Utils.findRequiredViewAsType(source, R.id.tbLeft, "field 'tbLeft'", ToggleButton.class);
    target.tbCentral = Utils.findRequiredViewAsType(source, R.id.tbCentral, "field 'tbCentral'", ToggleButton.class);
    target.tbRight = Utils.findRequiredViewAsType(source, R.id.tbRight, "field 'tbRight'", ToggleButton.class);
    target.avatarBackgorund = Utils.findRequiredViewAsType(source, R.id.avatarBackgorund, "field 'avatarBackgorund'", ImageView.class);
    // findRequiredView followed by castView is used here because the same view is also needed as a
    // plain View for its listener; the description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.ibtnSubscribe, "field 'ibtnSubscribe' and method 'setIbtnSubscribe'");
    target.ibtnSubscribe = Utils.castView(view, R.id.ibtnSubscribe, "field 'ibtnSubscribe'", ImageButton.class);
    view2131296600 = view;
    // ButterKnife's debouncing listener drops repeated clicks delivered before the first one has
    // been handled, on top of the clickable guard in setIbtnSubscribe.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIbtnSubscribe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnBack, "field 'ibtnBack' and method 'closeFragment'");
    target.ibtnBack = Utils.castView(view, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFragment();
      }
    });
    target.subscribeProgress = Utils.findRequiredViewAsType(source, R.id.subscribeProgress, "field 'subscribeProgress'", ProgressBar.class);
    target.headerHolder = Utils.findRequiredViewAsType(source, R.id.headerHolder, "field 'headerHolder'", RelativeLayout.class);
    target.profileContainer = Utils.findRequiredViewAsType(source, R.id.profileContainer, "field 'profileContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.statusContainerRefresh = null;
    target.statusContainerLoading = null;
    target.statusTvError = null;
    target.statusContainerError = null;
    target.statusContainer = null;
    target.imAvatar = null;
    target.tvTitle = null;
    target.tbLeft = null;
    target.tbCentral = null;
    target.tbRight = null;
    target.avatarBackgorund = null;
    target.ibtnSubscribe = null;
    target.ibtnBack = null;
    target.subscribeProgress = null;
    target.headerHolder = null;
    target.profileContainer = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // fragment.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
  }
}
