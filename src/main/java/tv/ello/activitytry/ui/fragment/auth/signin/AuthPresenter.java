/*
 * Drives the sign-in screen. It starts either email and password authentication or a social
 * sign-in activity. When either succeeds, it fetches the user profile, hands it to
 * AuthDatabaseManager and tells the view that sign-in succeeded. All output goes through
 * getViewState(). Attaching a view registers the presenter on the default EventBus for keyboard
 * events and starts loading an ad banner, and detaching unregisters it, so attach and detach calls
 * must pair up. The login method and the failed-login flag are written to the shared LoginState
 * singleton.
 */
package tv.ello.activitytry.ui.fragment.auth.signin;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import tv.ello.GsonModels.AuthenticationObject;
import tv.ello.GsonModels.ProfileContainerGSON;
import tv.ello.GsonModels.ProfileDataGSON;
import tv.ello.GsonModels.UserAuth;
import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.SocialAuthActivity;
import tv.ello.bus.HideKeyBoardEvent;
import tv.ello.bus.ShowKeyboardEvent;
import tv.ello.data.AdBanner;
import tv.ello.data.LogIn;
import tv.ello.data.LoginState;
import tv.ello.R;

@InjectViewState public class AuthPresenter extends MvpPresenter<AuthView> {
  /**
   * Holds the last banner returned by the server. It stays null until the banner request succeeds,
   * so onBannerClick does nothing before then.
   */
  private AdBanner banner = null;

  private AuthDatabaseManager authDatabaseManager;
  AuthPresenter(AuthDatabaseManager authDatabaseManager) {
    this.authDatabaseManager = authDatabaseManager;
  }

  @Override public void attachView(AuthView view) {
    super.attachView(view);
    // Registration lets the onEvent handlers receive keyboard events. detachView undoes it, and
    // registering again without detaching makes EventBus throw.
    EventBus.getDefault().register(this);
    view.showBannerLoading();
    // The banner is requested on every attach. The loading indicator shown above is cleared by
    // both the success and the failure callback.
    loadBanner();
  }

  @Override public void detachView(AuthView view) {
    super.detachView(view);
    EventBus.getDefault().unregister(this);
  }

  void performCommonLogin(String email, String password) {
    getViewState().showProgressDialog(R.string.auth_signing_in);
    getViewState().hideKeyboard();
    // The request is asynchronous, and authCallback handles the result, so the progress dialog
    // shown above stays until that callback hides it.
    ElloTvRestClient.get().authenticate(new UserAuth(email, password), authCallback);
    LoginState.INSTANCE.mLogin = LogIn.LOG_IN;
  }

  /**
   * Each social method records its provider in LoginState and passes the provider name and a
   * started flag of false to SocialAuthActivity. Each uses its own request code, and
   * onActivityResult treats all four codes as social sign-in.
   */
  void performFacebookLogin() {
    LoginState.INSTANCE.mLogin = LogIn.FB;
    Bundle bundle = new Bundle();
    bundle.putString("method", LoginState.INSTANCE.mLogin.toString());
    bundle.putBoolean("started", false);
    getViewState().startActivityForResult(SocialAuthActivity.class, bundle, 9102);
  }

  void performTwitterLogin() {
    LoginState.INSTANCE.mLogin = LogIn.TWITTER;
    Bundle bundle = new Bundle();
    bundle.putString("method", LoginState.INSTANCE.mLogin.toString());
    bundle.putBoolean("started", false);
    getViewState().startActivityForResult(SocialAuthActivity.class, bundle, 9103);
  }

  void performGoogleLogin() {
    LoginState.INSTANCE.mLogin = LogIn.GOOGLE;
    Bundle bundle = new Bundle();
    bundle.putString("method", LoginState.INSTANCE.mLogin.toString());
    bundle.putBoolean("started", false);
    getViewState().startActivityForResult(SocialAuthActivity.class, bundle, 9104);
  }

  void performVKLogin() {
    LoginState.INSTANCE.mLogin = LogIn.VK;
    Bundle bundle = new Bundle();
    bundle.putString("method", LoginState.INSTANCE.mLogin.toString());
    bundle.putBoolean("started", false);
    getViewState().startActivityForResult(SocialAuthActivity.class, bundle, 9101);
  }

  void performSignUp() {
    // This request code is the one onActivityResult checks for sign-up results.
    getViewState().showSignUpFragment(9105);
  }

  void performPasswordRecovery() {
    getViewState().showPasswordRecoveryFragment();
  }

  void onBannerClick() {
    if (banner != null) {
      getViewState().openBannerWebView(banner.getLink());
    }
  }


  /**
   * The host must forward results here, and they are routed by request code. For example, 9105
   * with RESULT_OK shows the done message and fills the form from the returned email and password
   * extras, while 9103 with RESULT_OK loads the profile. Any other request code is ignored.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data) {
    Timber.e("onActivityResult: ");
    Log.e("mcheck", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
    if (requestCode == 9105) {
      if (resultCode == RESULT_OK) {
        getViewState().showInfoMessage(R.string.auth_sign_up_done);
        // Extras are optional, and without them only the info message is shown.
        if (data != null && data.getExtras() != null) {
          Bundle bundle = data.getExtras();
          getViewState().fillSignInForm(bundle.getString("email"),
              bundle.getString("password"));
        }
      } else if (resultCode == RESULT_CANCELED) {
        getViewState().showErrorMessage(R.string.auth_sign_up_cancelled);
      } else {
        getViewState().showErrorMessage(R.string.auth_sign_up_failed);
      }
    } else if (requestCode == 9101 ||
        requestCode == 9103 ||
        requestCode == 9104 ||
        requestCode == 9102) {
      Log.e("mcheck", "onActivityResult: inside social block ");
      if (resultCode == RESULT_OK) {
        Log.e("mcheck", "onActivityResult: result ok load profile ");
        loadProfile();
      } else if (resultCode == RESULT_CANCELED) {
        Log.e("mcheck", "onActivityResult: result cancelled ");
        getViewState().showErrorMessage(R.string.auth_social_cancelled);
      } else {
        Log.e("mcheck", "onActivityResult: some error ");
        getViewState().showErrorMessage(R.string.auth_social_failed);
      }
    }
  }

  /**
   * Receives events only while a view is attached, because registration follows attach and detach.
   */
  public void onEvent(ShowKeyboardEvent showKeyboardEvent) {
    getViewState().onKeyboardShown();
  }

  public void onEvent(HideKeyBoardEvent hideKeyBoardEvent) {
    getViewState().onKeyboardHidden();
  }

  private void loadBanner() {
    ElloTvRestClient.get()
        .getAuthBanner(new Callback<BaseResponse<AdBanner>>() {
          @Override
          public void success(BaseResponse<AdBanner> authBannerBaseResponse,
                              Response response) {
            banner = authBannerBaseResponse.getData();
            getViewState().hideBannerLoading();
            getViewState().showBanner(banner);
          }

          @Override public void failure(RetrofitError error) {
            Timber.e("failure: %s", error.getMessage());
            getViewState().hideBannerLoading();
            getViewState().showBannerLoadError();
          }
        });
  }

  /**
   * Both email sign-in and successful social sign-in end here, and the result lands in
   * containerGSONCallback.
   */
  private void loadProfile() {
    Log.e("mcheck", "loadProfile:  ");
    authDatabaseManager.updateSyncStatus("", 1);
    ElloTvRestClient.get().getProfile(containerGSONCallback);
  }

  /**
   * Both callbacks are instance fields created before the constructor body runs, and they report
   * through this presenter's view state.
   */
  private Callback<AuthenticationObject> authCallback =
      new Callback<AuthenticationObject>() {
        @Override
        public void success(AuthenticationObject authenticationObject, Response response) {
          // The sign-in dialog is hidden first. On success, a second dialog for profile loading
          // replaces it, and containerGSONCallback hides that one.
          getViewState().hideProgressDialog();
          // Any exception inside, such as one from a null response body or a null errors object,
          // is treated like a rejected login: the login flag is reset to 0, a failed event is
          // logged and a generic retry message is shown.
          try {
            if (authenticationObject.isStatus()) {
              Answers.getInstance().logLogin(new LoginEvent()
                  .putMethod("main")
                  .putSuccess(true));
              getViewState().showProgressDialog(R.string.auth_loading_profile);
              loadProfile();
            } else {
              String error = authenticationObject.getErrors().getErrorMessage();
              getViewState().showErrorMessage(error);
              LoginState.INSTANCE.login = 0;
              Answers.getInstance().logLogin(new LoginEvent()
                  .putMethod("main")
                  .putSuccess(false));
            }
          } catch (Exception ex) {
            LoginState.INSTANCE.login = 0;
            Answers.getInstance().logLogin(new LoginEvent()
                .putMethod("main")
                .putSuccess(false));
            getViewState().showErrorMessage(R.string.error_try_again);
          }
        }

        // A network or HTTP failure logs a failed login but, unlike the rejected case, leaves
        // LoginState.login unchanged.
        @Override public void failure(RetrofitError error) {
          Answers.getInstance().logLogin(new LoginEvent()
              .putMethod("main")
              .putSuccess(false));
          getViewState().hideProgressDialog();
          getViewState().showErrorMessage(R.string.error_connection);
        }
      };

  private Callback<ProfileContainerGSON> containerGSONCallback = new Callback<ProfileContainerGSON>() {
    @Override
    public void success(ProfileContainerGSON profileContainerGSON, Response response) {
      // Stored data is cleared before either outcome is handled, so a rejected profile response
      // also leaves the previous data removed.
      authDatabaseManager.clearData();
      if (profileContainerGSON.isStatus()) {
        ProfileDataGSON dataGSON = profileContainerGSON.getData();
        authDatabaseManager.onAuthSuccess(dataGSON);
        getViewState().onSuccessAuth();
      } else {
        // Error and message are joined by a newline, so error "E" and message "M" give "E\nM", and
        // a null part appears as the text null.
        String errorString = profileContainerGSON.getError() + "\n" + profileContainerGSON.getMessage();
        authDatabaseManager.onAuthError(errorString);
        getViewState().showErrorMessage(errorString);
      }
      // Closes the profile-loading dialog in both branches.
      getViewState().hideProgressDialog();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
      // The manager turns the network error into the message shown to the user.
      String message = authDatabaseManager.onAuthError(retrofitError);
      getViewState().showErrorMessage(message);
      getViewState().hideProgressDialog();
    }

  };
}
