/*
 * Drives the app's account flows end to end under Robolectric: email sign-in, sign-up and its
 * checks, password recovery, social sign-in, keeping the session over a restart, and log-out. Each
 * test starts from the main screen the host brings up and acts through real views by id. It then
 * steps the host's looper until the drawer header, a toast or a screen shows the expected outcome.
 * For social sign-in, the test starts each activity itself and returns its result to the caller.
 * It also plays the login redirect into the SDK dialog's WebView client.
 */
package tv.ello.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.vk.sdk.VKServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import tv.ello.AppTest;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.activity.SocialAuthActivity;
import tv.ello.data.LoginState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

  /**
   * The main screen's activity; it is replaced after host.restart, because the earlier one is
   * destroyed.
   */
  private NavigationDrawerActivity a;
  /**
   * The URL the SDK's login WebView had loaded, kept by redirect so a test can check which client
   * id was asked for.
   */
  private String lastLoginPage;

  @Before
  public void setUp() {
    // A null link starts the app from the splash screen as a plain launch.
    a = host.start(null);
  }

  @Test
  public void signsInWithEmailAndPassword() {
    signIn("anna@example.com", "anna123");
    // The drawer header shows the nickname only once the profile has loaded, after the sign-in
    // answer.
    assertTrue(host.waitFor(() -> signedInAs("anna"), 15000));
    assertEquals(1, LoginState.INSTANCE.login);
    assertNull(a.getSupportFragmentManager().findFragmentByTag("auth"));
  }

  @Test
  public void theRegisterBannerOpensItsLink() {
    openSignIn();
    // The banner text comes from the server, so the test waits for it before tapping the banner's
    // wrapper.
    assertTrue(host.waitFor(() -> a.findViewById(R.id.tvBanner).isShown()
        && text(R.id.tvBanner).equals("Sign up and keep your favourite videos"), 15000));
    a.findViewById(R.id.holderBannerWrapper).performClick();
    host.settle(300);
    Fragment web = a.getSupportFragmentManager().findFragmentByTag("banner_webview");
    // The URL is read from the web fragment's arguments, under the key the app uses.
    assertEquals("https://promo.example/join", web.getArguments().getString("tv.ello.activitytry.ui.activity.URL_KEY"));
  }

  @Test
  public void aWrongPasswordGetsTheServersMessage() {
    signIn("anna@example.com", "wrong");
    // The toast is the server's own message rather than an app string, so it is matched literally.
    assertTrue(host.waitFor(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()), 15000));
    assertEquals(0, LoginState.INSTANCE.login);
    assertNotNull(a.getSupportFragmentManager().findFragmentByTag("auth"));
  }

  @Test
  public void signsInWithGoogle() {
    // The inner hub activity gets no action here; runStarted waits for it to finish by itself.
    socialSignIn(R.id.imGooglePlus, social -> runStarted(social, SignInHubActivity.class, hub -> { }));
    assertTrue(host.waitFor(() -> signedInAs("google"), 15000));
  }

  @Test
  public void signsInWithTwitter() {
    // No inner activity is run for this provider; only SocialAuthActivity is started and awaited.
    socialSignIn(R.id.imTwitter, social -> { });
    assertTrue(host.waitFor(() -> signedInAs("twitter"), 15000));
  }

  /** Facebook's server can't be reached: its login page's redirect with a token is played here. */
  @Test
  public void signsInWithFacebook() {
    // Built as the text "signature", a dot, then the JSON payload in URL-safe base64 with no
    // padding or line breaks.
    String signedRequest = "signature." + Base64.encodeToString("{\"user_id\":\"7\"}".getBytes(),
        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    // a normal permission of the manifest, which the system grants at install
    shadowOf(host.app).grantPermissions(Manifest.permission.INTERNET);
    // The redirect's fragment carries the token, its lifetime in seconds and the signed request.
    socialSignIn(R.id.imFacebook, social -> runStarted(social, FacebookActivity.class, facebook -> redirect(
        "fbconnect://success#access_token=fb-token&expires_in=3600&signed_request=" + signedRequest)));
    assertTrue(host.waitFor(() -> signedInAs("facebook"), 15000));
    // Checks that the login page was requested with the app id taken from resources.
    assertTrue(lastLoginPage.contains("client_id=" + a.getString(R.string.facebook_app_id)));
  }

  /** VK's server can't be reached: its login page's redirect with a token is played here. */
  @Test
  @Config(qualifiers = "ru")
  public void signsInWithVk() {
    // The token and user id ride in the URL fragment, which the WebView client receives as if the
    // page had navigated there.
    socialSignIn(R.id.imVK, social -> runStarted(social, VKServiceActivity.class, vk -> redirect(
        "https://oauth.vk.com/blank.html#access_token=vk-token&expires_in=0&user_id=7")));
    assertTrue(host.waitFor(() -> signedInAs("vkontakte"), 15000));
    assertTrue(lastLoginPage.contains("client_id=" + a.getResources().getInteger(R.integer.com_vk_sdk_AppId)));
  }

  @Test
  public void createsAnAccountAndSignsInWithIt() {
    openSignIn();
    a.findViewById(R.id.tvSignUp).performClick();
    host.settle(300);
    fill(R.id.etSignUpLogin, "carla");
    fill(R.id.etSignUpName, "Carla");
    fill(R.id.etSignUpSurname, "Moss");
    fill(R.id.etSignUpEmail, "carla@example.com");
    fill(R.id.etSignUpPassword, "carla1");
    fill(R.id.etSignUpPasswordConfirm, "carla1");
    Spinner countries = (Spinner) a.findViewById(R.id.spSignUpCountry);
    // Countries arrive from the server, so the test waits for more than one entry before choosing.
    assertTrue(host.waitFor(() -> countries.getCount() > 1, 15000));
    // Choosing the last entry works for any list length once loading is done.
    countries.setSelection(countries.getCount() - 1);
    host.settle(100);
    // Female shows beside Male, and a tap on its label chooses it
    assertTrue(a.findViewById(R.id.chbSignUpFemale).getWidth() > 0 && a.findViewById(R.id.imgSignUpFemale).getWidth() > 0);
    a.findViewById(R.id.imgSignUpFemale).performClick();
    // Tapping the image selects the female box and clears the male one, so the two act as one
    // choice.
    assertTrue(a.findViewById(R.id.chbSignUpFemale).isSelected());
    assertFalse(a.findViewById(R.id.chbSignUpMale).isSelected());
    host.settle(100);
    a.findViewById(R.id.btnSignUpSignUp).performClick();
    // back on sign-in with the form filled
    assertTrue(host.waitFor(() -> "carla@example.com".equals(text(R.id.etEmail)) && a.findViewById(R.id.etEmail).isShown(), 15000));
    // The password is carried over as well, so login can be pressed straight away.
    assertEquals("carla1", text(R.id.etPassword));
    a.findViewById(R.id.btLogin).performClick();
    assertTrue(host.waitFor(() -> signedInAs("carla"), 15000));
  }

  /** Each field is checked in the form's order; the first that fails gets its message. */
  @Test
  public void signUpRefusesEachInvalidField() {
    // Each refusal below is checked only after every earlier field has been made valid, which
    // follows the form's order.
    openSignIn();
    a.findViewById(R.id.tvSignUp).performClick();
    host.settle(300);
    assertSignUpRefused(R.string.sign_up_error_invalid_login);
    fill(R.id.etSignUpLogin, "carla");
    assertSignUpRefused(R.string.sign_up_error_invalid_name);
    fill(R.id.etSignUpName, "Carla");
    assertSignUpRefused(R.string.sign_up_error_invalid_surname);
    fill(R.id.etSignUpSurname, "Moss");
    // "carla@" has no domain part and is refused as an email.
    fill(R.id.etSignUpEmail, "carla@");
    assertSignUpRefused(R.string.sign_up_error_invalid_email);
    fill(R.id.etSignUpEmail, "carla@example.com");
    // "carl1", with five characters, is refused, while "carla1", with six, passes the password
    // check below.
    fill(R.id.etSignUpPassword, "carl1");
    assertSignUpRefused(R.string.sign_up_error_invalid_password);
    fill(R.id.etSignUpPassword, "carla1");
    // The confirmation differs from the password only in letter case, so the comparison is
    // case-sensitive.
    fill(R.id.etSignUpPasswordConfirm, "Carla1");
    assertSignUpRefused(R.string.sign_up_error_invalid_password_confirm);
  }

  @Test
  public void recoversAPassword() {
    openRecovery();
    fill(R.id.et_email, "ben@example.com");
    // The key shown on screen is copied into its input, as a user would type it.
    fill(R.id.et_input_key, text(R.id.tv_key));
    a.findViewById(R.id.btn_recovery).performClick();
    assertTrue(host.waitFor(() -> a.getString(R.string.recovery_done).equals(ShadowToast.getTextOfLatestToast()), 15000));
    assertTrue(host.waitFor(() -> a.findViewById(R.id.etEmail).isShown(), 15000));
  }

  @Test
  public void recoveryRefusesAnEmptyEmailAndAMismatchedKey() {
    openRecovery();
    a.findViewById(R.id.btn_recovery).performClick();
    // An empty email is refused as soon as the button is tapped.
    assertEquals(a.getString(R.string.recovery_email_error), ShadowToast.getTextOfLatestToast());
    fill(R.id.et_email, "ben@example.com");
    // One extra character is enough to fail the key match; the key stays on screen for another
    // try.
    fill(R.id.et_input_key, text(R.id.tv_key) + "x");
    host.settle(100);
    a.findViewById(R.id.btn_recovery).performClick();
    host.settle(1000);
    assertEquals(a.getString(R.string.recovery_key_error), ShadowToast.getTextOfLatestToast());
    assertTrue(a.findViewById(R.id.tv_key).isShown());
  }

  @Test
  public void aRestartRestoresTheSessionInTheDrawer() {
    // host.signIn uses the sign-in form itself, with the account's password.
    host.signIn("ben");
    assertTrue(host.waitFor(() -> signedInAs("ben"), 15000));
    // restart destroys the activity and starts again from the splash screen in the same process.
    a = host.restart(null);
    assertTrue(host.waitFor(() -> signedInAs("ben"), 15000));
    assertEquals(1, LoginState.INSTANCE.login);
  }

  @Test
  public void logsOutFromTheDrawerAndIsAskedToSignInAgain() {
    host.signIn("anna");
    assertTrue(host.waitFor(() -> signedInAs("anna"), 15000));
    ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
    // The drawer's slide only moves while frames are drawn, so the test waits with waitDrawing.
    assertTrue(host.waitDrawing(() -> a.findViewById(R.id.btn_login).isShown(), 10000));
    assertEquals("Log Out", text(R.id.btn_login));
    a.findViewById(R.id.btn_login).performClick();
    // Log-out takes effect on the click itself: the header is hidden, the button asks to sign in
    // and the state is 0, with no waiting.
    assertEquals(View.GONE, a.findViewById(R.id.ll_logged).getVisibility());
    assertEquals(a.getString(R.string.action_in), text(R.id.btn_login));
    assertEquals(0, LoginState.INSTANCE.login);
    // following an artist now asks for sign-in, and the prompt opens the sign-in screen
    a.openArtistInf("nora-vale", false);
    assertTrue(host.waitFor(() -> a.findViewById(R.id.btnFollow) != null && a.findViewById(R.id.btnFollow).isShown(), 15000));
    a.findViewById(R.id.btnFollow).performClick();
    host.settle(300);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Lets the positive button's action open the sign-in screen.
    host.settle(300);
    assertTrue(a.findViewById(R.id.etEmail).isShown());
  }

  private void openSignIn() {
    a.findViewById(R.id.btn_login).performClick();
    host.settle(300);
  }

  private void openRecovery() {
    openSignIn();
    a.findViewById(R.id.tvForgotPassword).performClick();
    host.settle(300);
  }

  private void signIn(String email, String password) {
    openSignIn();
    fill(R.id.etEmail, email);
    fill(R.id.etPassword, password);
    a.findViewById(R.id.btLogin).performClick();
  }

  /**
   * Settles first, so work posted by earlier input runs before the next tap.
   */
  private void assertSignUpRefused(int message) {
    host.settle(100);
    a.findViewById(R.id.btnSignUpSignUp).performClick();
    // The toast is checked right after the click, so the check fails if the refusal's toast isn't
    // up by then.
    assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
  }

  /** Taps a social icon and runs the social sign-in activity it starts. */
  private void socialSignIn(int icon, Consumer<SocialAuthActivity> provider) {
    openSignIn();
    assertTrue(a.findViewById(icon).isShown());
    a.findViewById(icon).performClick();
    runStarted(a, SocialAuthActivity.class, provider);
  }

  /** As the system does: runs the activity the caller started for a result, and hands the result back. */
  private <T extends Activity> void runStarted(Activity caller, Class<T> type, Consumer<T> user) {
    // The next intent the caller started for a result; if none was started, started is null and
    // the next line throws.
    IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
    ActivityController<T> controller = Robolectric.buildActivity(type, started.intent);
    // Set before setup, so the started activity already knows its caller while it is created.
    shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
    T activity = controller.setup().get();
    host.settle(100);
    user.accept(activity);
    // The result is read only after the activity has finished.
    assertTrue(host.waitFor(activity::isFinishing, 15000));
    // Returning the original request intent lets the caller's onActivityResult get the matching
    // request code.
    shadowOf(caller).receiveResult(started.intent, shadowOf(activity).getResultCode(),
        shadowOf(activity).getResultIntent());
  }

  /** The sign-in page in the SDK's web dialog is sent to the redirect its server answers with. */
  private void redirect(String url) {
    // The SDK shows its login page in the latest dialog, so its WebView is searched for under that
    // dialog's window.
    WebView web = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    // Kept before the redirect, so the client-id check sees the page the SDK asked for.
    lastLoginPage = shadowOf(web).getLastLoadedUrl();
    // Calling the client's override hook directly delivers the redirect without loading any page.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
  }

  /**
   * Depth-first search that returns the first WebView it finds, or null if there is none.
   */
  private static WebView findWebView(View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        WebView web = findWebView(((ViewGroup) view).getChildAt(i));
        if (web != null) {
          return web;
        }
      }
    }
    return null;
  }

  private void fill(int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  private String text(int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The drawer's header shows a signed-in user whose nickname starts so. */
  private boolean signedInAs(String nickName) {
    // A prefix match, so a social account is recognised by the provider name that begins its
    // nickname.
    return a.findViewById(R.id.ll_logged).getVisibility() == View.VISIBLE && text(R.id.profile_name).startsWith(nickName);
  }
}
