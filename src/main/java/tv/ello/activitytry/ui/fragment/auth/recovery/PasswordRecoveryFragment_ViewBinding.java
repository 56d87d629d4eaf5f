/*
 * Binds the recovery fragment's views and click handlers, and undoes both on unbind. The
 * constructor looks up each required view in the inflated layout and stores it on the fragment's
 * fields. It attaches debouncing click listeners that call the fragment's handlers, and keeps each
 * clicked view so unbind can detach its listener. unbind may run only once: it clears the target
 * first, then nulls the fragment fields and listeners.
 */
package tv.ello.activitytry.ui.fragment.auth.recovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class PasswordRecoveryFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind uses it to detect a second call.
   */
  private PasswordRecoveryFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view2131296991;

  private View view2131296610;

  private View view2131296623;

  private View view2131296318;

  private View view2131296649;

  @UiThread
  public PasswordRecoveryFragment_ViewBinding(final PasswordRecoveryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the view is absent or of another type.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.holderRecoveryHeader = Utils.findRequiredView(source, R.id.holder_recovery_header, "field 'holderRecoveryHeader'");
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etInputKey = Utils.findRequiredViewAsType(source, R.id.et_input_key, "field 'etInputKey'", EditText.class);
    // tv_info_link is both a field and a click target, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_info_link, "field 'tvInfoLink' and method 'onOpenFeedback'");
    target.tvInfoLink = Utils.castView(view, R.id.tv_info_link, "field 'tvInfoLink'", TextView.class);
    view2131296991 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenFeedback();
      }
    });
    // The remaining four views carry only click handlers and get no fragment field.
    view = Utils.findRequiredView(source, R.id.holder_back, "method 'onBack'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClear'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recovery, "method 'onRecovery'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecovery();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh_key, "method 'onRefreshKey'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshKey();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRecoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws before touching anything.
    this.target = null;

    target.tvKey = null;
    target.holderRecoveryHeader = null;
    target.etEmail = null;
    target.etInputKey = null;
    target.tvInfoLink = null;

    // Listeners are removed so the views no longer reference the fragment through them.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
