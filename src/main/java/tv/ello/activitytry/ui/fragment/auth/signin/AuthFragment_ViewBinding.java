/*
 * Finds each view the fragment needs in the inflated root, casts it to the field's type and
 * assigns it. It also wires click listeners that call performLogin, onBannerClick or onClearInput.
 * Each view with a listener is also kept in a private field so unbind can detach the listener
 * later. unbind nulls every fragment field, removes every listener, and throws if called a second
 * time.
 */
package tv.ello.activitytry.ui.fragment.auth.signin;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class AuthFragment_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled in unbind, and a null value marks the bindings as cleared.
   */
  private AuthFragment target;

  /**
   * This field and those below hold the views that carry listeners, one per view, so unbind can
   * still reach them after the fragment's own fields are nulled.
   */
  private View view2131296625;

  private View view2131296658;

  private View view2131296630;

  private View view2131296663;

  private View view2131297020;

  private View view2131296986;

  private View view2131296317;

  private View view2131296479;

  private View view2131296623;

  private View view2131296640;

  @UiThread
  public AuthFragment_ViewBinding(final AuthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imFacebook, "field 'imFacebook' and method 'performLogin'");
    target.imFacebook = Utils.castView(view, R.id.imFacebook, "field 'imFacebook'", ImageView.class);
    view2131296625 = view;
    // The debouncing listener discards repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that performLogin's switch on getId() picks the action.
        target.performLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imTwitter, "field 'imTwitter' and method 'performLogin'");
    target.imTwitter = Utils.castView(view, R.id.imTwitter, "field 'imTwitter'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imGooglePlus, "field 'imGooglePlus' and method 'performLogin'");
    target.imGooglePlus = Utils.castView(view, R.id.imGooglePlus, "field 'imGooglePlus'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imVK, "field 'imVK' and method 'performLogin'");
    target.imVK = Utils.castView(view, R.id.imVK, "field 'imVK'", ImageView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performLogin(p0);
      }
    });
    // These views get no listener, so no extra field keeps them.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'performLogin'");
    target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'performLogin'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'performLogin'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", Button.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performLogin(p0);
      }
    });
    target.holderBanner = Utils.findRequiredView(source, R.id.holderBanner, "field 'holderBanner'");
    target.imBanner = Utils.findRequiredViewAsType(source, R.id.imBanner, "field 'imBanner'", ImageView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tvBanner, "field 'tvBanner'", TextView.class);
    target.holderAuthHeader = Utils.findRequiredView(source, R.id.holderAuthHeader, "field 'holderAuthHeader'");
    // The wrapper is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.holderBannerWrapper, "field 'holderBannerWrapper' and method 'onBannerClick'");
    target.holderBannerWrapper = view;
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClick();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.holderPopupFragment = Utils.findRequiredViewAsType(source, R.id.holderPopupFragment, "field 'holderPopupFragment'", ViewGroup.class);
    // The clear icons have no field in the fragment, so only the listener view is stored here.
    view = Utils.findRequiredView(source, R.id.imEmailClear, "method 'onClearInput'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imPasswordClear, "method 'onClearInput'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearInput(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthFragment target = this.target;
    // The target is nulled before anything else, so a second unbind throws instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree.
    target.imFacebook = null;
    target.imTwitter = null;
    target.imGooglePlus = null;
    target.imVK = null;
    target.etEmail = null;
    target.etPassword = null;
    target.tvSignUp = null;
    target.tvForgotPassword = null;
    target.btLogin = null;
    target.holderBanner = null;
    target.imBanner = null;
    target.tvBanner = null;
    target.holderAuthHeader = null;
    target.holderBannerWrapper = null;
    target.vLoading = null;
    target.holderPopupFragment = null;

    // Removing each listener means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
