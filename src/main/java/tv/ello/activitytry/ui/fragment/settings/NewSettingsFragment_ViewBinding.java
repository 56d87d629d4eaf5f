/*
 * Wires NewSettingsFragment to its layout. The constructor finds each required view by id, casts
 * it to the field's type and stores it in the fragment. For six of those views it also installs a
 * click listener that calls the matching fragment method. Those six views are kept in fields of
 * this object so unbind can detach their listeners. unbind also nulls the fragment's view fields,
 * and it may run only once.
 */
package tv.ello.activitytry.ui.fragment.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.activitytry.R;

public class NewSettingsFragment_ViewBinding implements Unbinder {
  private NewSettingsFragment target;

  /**
   * This field and the five below hold the clickable views in the order the constructor binds
   * them: language holder, notification holder, back icon, feedback holder, save button and root
   * holder.
   */
  private View view2131296511;

  private View view2131296530;

  private View view2131296610;

  private View view2131296496;

  private View view2131296320;

  private View view2131296549;

  /**
   * target is final because the anonymous click listeners call back into it.
   */
  public NewSettingsFragment_ViewBinding(final NewSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id, and the description string
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.holder_language, "field 'holderLanguage' and method 'onOpenLanguageChooser'");
    target.holderLanguage = Utils.castView(view, R.id.holder_language, "field 'holderLanguage'", FrameLayout.class);
    view2131296511 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the last
    // one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenLanguageChooser();
      }
    });
    // The checkbox image has no click handler of its own; taps on the surrounding notification
    // holder toggle it.
    target.imCheckboxNotification = Utils.findRequiredViewAsType(source, R.id.im_checkbox_notification, "field 'imCheckboxNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.holder_notification, "field 'holderNotification' and method 'onToggleNotification'");
    target.holderNotification = Utils.castView(view, R.id.holder_notification, "field 'holderNotification'", FrameLayout.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleNotification();
      }
    });
    target.holderRate = Utils.findRequiredViewAsType(source, R.id.holder_rate, "field 'holderRate'", ViewGroup.class);
    target.holderButtons = Utils.findRequiredViewAsType(source, R.id.holder_buttons, "field 'holderButtons'", LinearLayout.class);
    target.rvLanguages = Utils.findRequiredViewAsType(source, R.id.rv_languages, "field 'rvLanguages'", RecyclerView.class);
    target.vStars = Utils.findRequiredViewAsType(source, R.id.v_stars, "field 'vStars'", RatingBar.class);
    target.tvLang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'tvLang'", TextView.class);
    target.tvSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_settings_title, "field 'tvSettingsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onBackButtonPressed'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    // This listener calls openFeedbackFragment, the same method the presenter calls for low
    // ratings.
    view = Utils.findRequiredView(source, R.id.holder_feedback, "field 'holderFeedback' and method 'openFeedbackFragment'");
    target.holderFeedback = Utils.castView(view, R.id.holder_feedback, "field 'holderFeedback'", FrameLayout.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFeedbackFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onSavePressed'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePressed();
      }
    });
    // Any tap that reaches the root holder itself closes settings through onOutsideClick.
    view = Utils.findRequiredView(source, R.id.holder_root, "field 'holderRoot' and method 'onOutsideClick'");
    target.holderRoot = Utils.castView(view, R.id.holder_root, "field 'holderRoot'", FrameLayout.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutsideClick();
      }
    });
    target.holderPopupFragment = Utils.findRequiredViewAsType(source, R.id.holder_popup_fragment, "field 'holderPopupFragment'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NewSettingsFragment target = this.target;
    // Calling unbind a second time is an error, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding the destroyed views while the fragment
    // instance lives on.
    target.holderLanguage = null;
    target.imCheckboxNotification = null;
    target.holderNotification = null;
    target.holderRate = null;
    target.holderButtons = null;
    target.rvLanguages = null;
    target.vStars = null;
    target.tvLang = null;
    target.tvSettingsTitle = null;
    target.imBack = null;
    target.tvFeedback = null;
    target.holderFeedback = null;
    target.btSave = null;
    target.holderRoot = null;
    target.holderPopupFragment = null;

    // Each listener is removed from its view so that no view keeps a reference back to the
    // fragment.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
