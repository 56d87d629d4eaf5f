/*
 * Sign-in screen that inflates its layout, sends taps on the login, social, sign-up and recovery
 * controls to AuthPresenter, and implements AuthView so the presenter can drive the UI. Through
 * AuthView the presenter controls the banner, the keyboard-dependent layout, navigation to child
 * screens and the finish of sign-in. The presenter is built by provideAuthPresenter around an
 * AuthDatabaseManager, and activity results are passed back to it. Child screens are added into
 * holderPopupFragment on the back stack while this fragment stays hidden underneath.
 */
package tv.ello.activitytry.ui.fragment.auth.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.Locale;

import timber.log.Timber;

import tv.ello.R;
import tv.ello.activitytry.ui.fragment.auth.BaseAuthFragment;
import tv.ello.activitytry.ui.fragment.auth.recovery.PasswordRecoveryFragment;
import tv.ello.activitytry.ui.fragment.auth.signup.SignUpFragment;
import tv.ello.bus.OpenBannerWebView;
import tv.ello.data.AdBanner;
import tv.ello.exoplayer.CallBy;
import tv.ello.exoplayer.ExoPlayerService;
import tv.ello.exoplayer.ExoVideo;

public class AuthFragment extends BaseAuthFragment implements AuthView {

    @BindView(R.id.etEmail) EditText etEmail;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.tvSignUp) TextView tvSignUp;
    @BindView(R.id.btLogin) Button btLogin;
    @BindView(R.id.imFacebook) ImageView imFacebook;
    @BindView(R.id.imTwitter) ImageView imTwitter;
    @BindView(R.id.imGooglePlus) ImageView imGooglePlus;
    @BindView(R.id.imVK) ImageView imVK;
    @BindView(R.id.tvForgotPassword) TextView tvForgotPassword;
    @BindView(R.id.holderBanner) View holderBanner;
    @BindView(R.id.holderBannerWrapper) View holderBannerWrapper;
    @BindView(R.id.tvBanner) TextView tvBanner;
    @BindView(R.id.imBanner) ImageView imBanner;
    @BindView(R.id.vLoading) View vLoading;
    @BindView(R.id.holderAuthHeader) View holderAuthHeader;

    @BindView(R.id.holderPopupFragment) ViewGroup holderPopupFragment;

    /**
     * Filled by the MVP library through AuthFragment$$PresentersBinder, not by this class.
     */
    @InjectPresenter AuthPresenter presenter;

    @ProvidePresenter
    AuthPresenter provideAuthPresenter() {
        // Reached through the binder's providePresenter, so getContext() must already be non-null
        // when the library asks for the presenter.
        return new AuthPresenter(new AuthDatabaseManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_authoriz, container, false);

        // Fills the @BindView fields and attaches the click handlers, so it must run before any of
        // those fields is used below.
        ButterKnife.bind(this, view);

        Locale current = getResources().getConfiguration().locale;

        // The VK button appears only for a Russian-language locale. For every other language it is
        // GONE and takes no layout space.
        if (current.getLanguage().equals("ru")) {
            imVK.setVisibility(View.VISIBLE);
        } else {
            imVK.setVisibility(View.GONE);
        }

        // handle back button
        view.setFocusableInTouchMode(true);
        // The root must be focusable in touch mode and hold focus to receive key events. Otherwise
        // the listener below never sees BACK.
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // BACK pops the fragment back stack at once and consumes the event, while other
                // keys pass through unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStackImmediate();
                    result = true;
                }
                return result;
            }
        });

        ExoVideo exoVideo = ExoVideo.obtain(getContext());
        if (exoVideo.isPlaying()) {
            // The pause is marked CallBy.SYSTEM, which is what onSuccessAuth checks before
            // resuming playback.
            ExoPlayerService.pause(getContext(), CallBy.SYSTEM);
        }

        int deviceWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        float popWidth = getContext().getResources().getDimension(R.dimen.dimen_pop_width);

        // The popup width is capped at dimen_pop_width. For example, a 1080-pixel screen with a
        // 600-pixel dimen gets 600, while a 480-pixel screen fills its width.
        if (deviceWidth > popWidth) {
            holderPopupFragment.getLayoutParams().width = (int) popWidth;
        } else {
            holderPopupFragment.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        return view;
    }

    @OnClick({ R.id.imEmailClear, R.id.imPasswordClear })
    void onClearInput(View view) {
        // Clears and focuses whichever field belongs to the tapped clear icon.
        switch (view.getId()) {
            case R.id.imEmailClear:
                this.etEmail.setText("");
                this.etEmail.requestFocus();
                break;
            case R.id.imPasswordClear:
                this.etPassword.setText("");
                this.etPassword.requestFocus();
                break;
        }
    }

    @OnClick({
        R.id.btLogin,
        R.id.imGooglePlus,
        R.id.imFacebook,
        R.id.imTwitter,
        R.id.imVK,
        R.id.tvSignUp,
        R.id.tvForgotPassword,
    })
    void performLogin(View view) {
        switch (view.getId()) {
            case R.id.btLogin:
                // Both values are trimmed, so leading and trailing spaces are removed from the
                // password too before it reaches the presenter.
                String email = etEmail.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                presenter.performCommonLogin(email, password);
                break;
            case R.id.imGooglePlus:
                presenter.performGoogleLogin();
                break;
            case R.id.imFacebook:
                presenter.performFacebookLogin();
                break;
            case R.id.imTwitter:
                presenter.performTwitterLogin();
                break;
            case R.id.imVK:
                presenter.performVKLogin();
                break;
            case R.id.tvSignUp:
                presenter.performSignUp();
                break;
            case R.id.tvForgotPassword:
                presenter.performPasswordRecovery();
                break;
        }
    }

    @OnClick(R.id.holderBannerWrapper)
    void onBannerClick() {
        presenter.onBannerClick();
    }

    @Override
    public void showBanner(AdBanner banner) {
        // A null banner leaves the holder's visibility unchanged.
        if (banner != null) {
            float density = getResources().getDisplayMetrics().density;
            holderBanner.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                .load(banner.getImage())
                .into(imBanner);

            tvBanner.setText(banner.getDescription());
        }
    }

    @Override
    public void showBannerLoadError() {
        Timber.e("showBannerLoadError: %s", "banner load error");
    }

    @Override
    public void showBannerLoading() {
        vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBannerLoading() {
        vLoading.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardShown() {
        // The header and banner wrapper leave the layout while the keyboard is shown, and
        // onKeyboardHidden restores them.
        holderAuthHeader.setVisibility(View.GONE);
        holderBannerWrapper.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        holderAuthHeader.setVisibility(View.VISIBLE);
        holderBannerWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessAuth() {
        ExoVideo exoVideo = ExoVideo.obtain(getContext());
        // Playback resumes only for a video that has a slug and was paused by the system, as in
        // onCreateView. A video paused any other way stays paused.
        if (exoVideo != null &&
            !TextUtils.isEmpty(exoVideo.getSlug()) &&
            exoVideo.getCallBy() == CallBy.SYSTEM) {
            ExoPlayerService.play(getActivity(), ExoPlayerService.CallType.DEFAULT, CallBy.SYSTEM);
        }
        Toast.makeText(getActivity(), R.string.authoris_success, Toast.LENGTH_SHORT).show();
        // This call is the non-immediate pop, so the fragment is removed after the current step
        // finishes.
        getFragmentManager().popBackStack();
    }

    @Override
    public void showSignUpFragment(int requestCode) {
        hideKeyboard();

        // This fragment is hidden rather than removed, so its fields keep their input and BACK
        // brings it back. The target fragment and requestCode let the child refer back to this
        // fragment.
        Fragment signInFragment = new SignUpFragment();
        signInFragment.setTargetFragment(this, requestCode);
        getFragmentManager().beginTransaction()
            .hide(this)
            .add(R.id.holderPopupFragment, signInFragment)
            .addToBackStack(null)
            .commit();
    }

    @Override
    public void showPasswordRecoveryFragment() {
        hideKeyboard();

        // Same hide-and-add transaction as sign-up, but with no target fragment set.
        Fragment signInFragment = new PasswordRecoveryFragment();
        getFragmentManager().beginTransaction()
            .hide(this)
            .add(R.id.holderPopupFragment, signInFragment)
            .addToBackStack(null)
            .commit();
    }

    @Override
    public void fillSignInForm(String email, String password) {
        etEmail.setText(email);
        etPassword.setText(password);
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> clazz, Bundle bundle,
        int requestCode) {
        // Builds an explicit intent for the given activity class. The result comes back through
        // onActivityResult below.
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void openBannerWebView(String url) {
        EventBus.getDefault().post(new OpenBannerWebView(url, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded, and the presenter is the one that matches requestCode.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
