/*
 * Connects SignUpFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's matching field, and sets click listeners that call the fragment's handlers.
 * Views that received a listener are also kept in this object's own fields so unbind can reach
 * them. unbind reverses this once by nulling the fragment's view fields and detaching every
 * listener; a second call throws.
 */
package tv.ello.activitytry.ui.fragment.auth.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private SignUpFragment target;

  /**
   * Each of these fourteen fields keeps one view that was given a click listener, so unbind can
   * remove it.
   */
  private View view2131296351;

  private View view2131296350;

  private View view2131296615;

  private View view2131296620;

  private View view2131296623;

  private View view2131296627;

  private View view2131296636;

  private View view2131296634;

  private View view2131296640;

  private View view2131296641;

  private View view2131296323;

  private View view2131296517;

  private View view2131296500;

  private View view2131296619;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    // The listeners below call the final parameter target, not this field, so only removing them
    // in unbind stops the callbacks.
    this.target = target;

    // Reused for each lookup that needs a listener, with or without a field assignment.
    View view;
    // Throws an exception that names the field when the id is missing from the layout or the view
    // is not an EditText; the description string is used only in that message.
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.etSignUpLogin, "field 'etLogin'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etSignUpName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etSignUpSurname, "field 'etLastName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etSignUpEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etSignUpPassword, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etSignUpPasswordConfirm, "field 'etPasswordConfirm'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etSignUpCity, "field 'etCity'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.etSignUpDOB, "field 'etDate'", EditText.class);
    // Looked up untyped first, so the same view can both be cast into the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.chbSignUpMale, "field 'chbMale' and method 'onCheckboxStateChanged'");
    target.chbMale = Utils.castView(view, R.id.chbSignUpMale, "field 'chbMale'", ImageView.class);
    view2131296351 = view;
    // The debouncing listener ignores further clicks until the main thread has run the message it
    // posts, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxStateChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chbSignUpFemale, "field 'chbFemale' and method 'onCheckboxStateChanged'");
    target.chbFemale = Utils.castView(view, R.id.chbSignUpFemale, "field 'chbFemale'", ImageView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxStateChanged(p0);
      }
    });
    // The spinner and the scroll view are fields only; their behavior is set up in onCreateView.
    target.spCountries = Utils.findRequiredViewAsType(source, R.id.spSignUpCountry, "field 'spCountries'", Spinner.class);
    // No type check is done here, because the field is a plain View.
    target.spaceKeyboard = Utils.findRequiredView(source, R.id.spaceKeyboard, "field 'spaceKeyboard'");
    target.holderRoot = Utils.findRequiredViewAsType(source, R.id.holderRoot, "field 'holderRoot'", ScrollView.class);
    // All eight clear icons route to onClearField, which picks the field to empty from the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.imgSignUpClearCity, "method 'onClearField'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSignUpClearDOB, "method 'onClearField'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSignUpClearEmail, "method 'onClearField'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSignUpClearFirstName, "method 'onClearField'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSignUpClearLogin, "method 'onClearField'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSignUpClearSurname, "method 'onClearField'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSignUpClearPassword, "method 'onClearField'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSignUpClearPasswordConfirm, "method 'onClearField'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearField(p0);
      }
    });
    // The sign-up handler takes no view, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.btnSignUpSignUp, "method 'onSignUp'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    // The image views beside the gender icons share the icons' handler.
    view = Utils.findRequiredView(source, R.id.imgSignUpMale, "method 'onCheckboxStateChanged'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxStateChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSignUpFemale, "method 'onCheckboxStateChanged'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxStateChanged(p0);
      }
    });
    // Forwards to onExpand, which opens the country spinner's list.
    view = Utils.findRequiredView(source, R.id.imgSignUpExpand, "method 'onExpand'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpand();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the fragment's fields be nulled through it after the
    // guard clears this.target.
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to views that belong to a destroyed view tree.
    target.etLogin = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.etCity = null;
    target.etDate = null;
    target.chbMale = null;
    target.chbFemale = null;
    target.spCountries = null;
    target.spaceKeyboard = null;
    target.holderRoot = null;

    // Removing each listener breaks the link from the view to the fragment that the listener
    // captured.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
