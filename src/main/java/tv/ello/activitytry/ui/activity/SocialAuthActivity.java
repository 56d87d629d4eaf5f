/*
 * Runs one social login chosen by the "method" extra (Facebook, VK, Twitter or Google), exchanges
 * the provider token with the backend, and reports back through the activity result. onCreate
 * stores the method in the shared LoginState singleton. It starts the provider flow only when
 * savedInstanceState is null, so a recreated activity waits for the pending result instead of
 * starting again. Provider results come back through onActivityResult, routed by request code for
 * Twitter and by the stored method otherwise. Tokens go to socialAuth or socialAuthTwitter, whose
 * REST callbacks set RESULT_OK on status 1 or RESULT_FIRST_USER otherwise, then finish.
 * RESULT_CANCELED is set explicitly only for a cancelled Twitter login.
 */
package tv.ello.activitytry.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.Arrays;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import tv.ello.GsonModels.SocialAuthGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.R;
import tv.ello.data.LogIn;
import tv.ello.data.LoginState;

/**
 * SocialAuthActivity handles any social network login.
 * It handles additional process : user login via twitter/fb/vk/google plus
 */

public class SocialAuthActivity extends Activity {

    private String TAG = getClass().getSimpleName();
    CallbackManager callbackManager;
    private static final String[] sMyScope = new String[]{
            "email"
    };
    GoogleApiClient mGoogleApiClient; //google api client for google plus
    /**
     * Set once a Google connection failure has been handled; it is not cleared in this class, so
     * later failures are ignored.
     */
    boolean mResolvingError = false;
    boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(R.layout.a_dummy_activity);
        Bundle b = getIntent().getExtras();
        // The extra must hold the exact name of a LogIn constant, because valueOf throws on
        // anything else, null included.
        tv.ello.data.LoginState.INSTANCE.mLogin = LogIn.valueOf(b.getString("method"));
        isTwitterError = b.getBoolean("twitter_error", false);
        switch (tv.ello.data.LoginState.INSTANCE.mLogin) {
            case FB:
                FacebookSdk.sdkInitialize(getApplicationContext());
                callbackManager = CallbackManager.Factory.create();
                // Clears any earlier Facebook session before a fresh login.
                if (savedInstanceState == null) {
                    LoginManager.getInstance().logOut();
                }
                // The callback is registered on every create, including after recreation, because
                // callbackManager is new each time and onActivityResult feeds results into it.
                LoginManager.getInstance().registerCallback(callbackManager,
                        new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                Timber.e("onSuccess: ");
                                socialAuth(loginResult.getAccessToken().getToken(), loginResult.getAccessToken().getExpires());
                            }

                            @Override
                            public void onCancel() {
                                Timber.e("onCancel: ");
                                setResult(RESULT_FIRST_USER);
                                finish();
                            }

                            @Override
                            public void onError(FacebookException exception) {
                                Log.e("Debug", "onError: " + exception.getMessage());
                                setResult(RESULT_FIRST_USER);
                                finish();
                            }
                        });
                if (savedInstanceState == null) {
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                }
                break;
            case VK:
                if (savedInstanceState == null) {
                    VKSdk.login(this, sMyScope);
                }
                break;
            case TWITTER:
                twitterAuthClient = new TwitterAuthClient();
                Log.i(TAG, "onCreate: started " + started);
                if (savedInstanceState == null) {
                    Intent twitterIntent = getIntent();
                    twitterIntent.putExtra("started", true);
                    setIntent(twitterIntent);
                    try {
                        // If clearing the session or authorizing throws, twitterError is set and a
                        // cancelled result is passed to the client. If that reaches
                        // twitterSessionCallback.failure, the flag makes it retry authorize once.
                        TwitterCore.getInstance().getSessionManager().clearActiveSession();
                        twitterAuthClient.authorize(this, twitterSessionCallback);
                    } catch (Exception e) {
                        twitterError = true;
                        twitterIntent.putExtra("twitter_error", twitterError);
                        setIntent(twitterIntent);
                        twitterAuthClient.onActivityResult(twitterAuthClient.getRequestCode(), Activity.RESULT_CANCELED, null);
                    }
                }
                break;
            case GOOGLE:
                // The Google client asks for an ID token for the configured client id. On a fresh
                // create the sign-in intent starts with request code 1100.
                if (mGoogleApiClient == null) {
                    String clientId = getResources().getString(R.string.google_client_id);
                    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(clientId).requestProfile().requestId().requestEmail().build();
                    mGoogleApiClient = new GoogleApiClient.Builder(this).
                            addApi(Auth.GOOGLE_SIGN_IN_API, gso).addConnectionCallbacks(connectionCallbacks).addOnConnectionFailedListener(onConnectionFailedListener).build();
                    if (savedInstanceState == null) {
                        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                        startActivityForResult(signInIntent, 1100);
                    }
                }
                break;
        }

    }

    private ProgressDialog pd;
    private String socialNetwork = "";
    /**
     * Status 1 means success. Any other status reports failure and logs out of VK when VK was
     * used. socialNetwork is set by socialAuth before the request, so analytics name the provider.
     */
    private Callback<SocialAuthGSON> authCallback = new Callback<SocialAuthGSON>() {
        @Override
        public void success(SocialAuthGSON auth, Response response) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            if (auth.getStatus() == 1) {
                Log.e("mcheck", "success: set status RESULT_OK ");
                setResult(RESULT_OK);
                Answers.getInstance().logLogin(new LoginEvent().putMethod(socialNetwork).putSuccess(true));
                finish();
            } else {
                setResult(RESULT_FIRST_USER);
                Answers.getInstance().logLogin(new LoginEvent().putMethod(socialNetwork).putSuccess(false));
                switch (tv.ello.data.LoginState.INSTANCE.mLogin) {
                    case VK:
                        VKSdk.logout();
                        break;
                }
                finish();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
                setResult(RESULT_FIRST_USER);
                Answers.getInstance().logLogin(new LoginEvent().putMethod(socialNetwork).putSuccess(false));
                finish();
            }
        }
    };

    GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
            // Both branches set mResolvingError, so only the first failure gets a resolution
            // attempt under request code 9. If the resolution intent cannot be sent, a plain
            // reconnect is tried.
            if (!mResolvingError) {
                if (result.hasResolution()) {
                    try {
                        mResolvingError = true;
                        result.startResolutionForResult(SocialAuthActivity.this, 9);
                    } catch (IntentSender.SendIntentException e) {
                        mGoogleApiClient.connect();
                    }
                } else {
                    GoogleApiAvailability.getInstance().getErrorDialog(SocialAuthActivity.this, result.getErrorCode(), 9);
                    mResolvingError = true;
                }
            }
        }
    };
    GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            Log.d("mcheck", "onConnected() called with: bundle = [" + bundle + "]");
        }

        @Override
        public void onConnectionSuspended(int i) {
            Log.d("mcheck", "onConnectionSuspended() called with: i = [" + i + "]");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Twitter is matched by request code before the method switch. getTwitterAuthClient
        // creates a client on demand, so this check also works while another provider is active.
        if (getTwitterAuthClient().getRequestCode() == requestCode) {
            Log.i(TAG, "onActivityResult: twitter");
            twitterLoginWasCanceled = resultCode == Activity.RESULT_CANCELED;
            getTwitterAuthClient().onActivityResult(requestCode, resultCode, data);
        } else {
            switch (tv.ello.data.LoginState.INSTANCE.mLogin) {
                case FB:
                    super.onActivityResult(requestCode, resultCode, data);
                    // Feeds the result to the FacebookCallback registered in onCreate, which calls
                    // socialAuth on success and finishes on cancel or error.
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                    break;
                case VK:
                    // VKSdk.onActivityResult returns false when the result is not one it handles,
                    // and only then is the base class called.
                    if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                        @Override
                        public void onResult(VKAccessToken res) {
                            socialAuth(res.accessToken, new Date(res.expiresIn * 1000));
                        }

                        @Override
                        public void onError(VKError error) {
                            setResult(RESULT_FIRST_USER);
                            finish();
                        }
                    })) {
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                case TWITTER:
                    twitterAuthClient.onActivityResult(requestCode, resultCode, data);
                    break;
                case GOOGLE:
                    super.onActivityResult(requestCode, resultCode, data);
                    // Any result that reaches this point is parsed as a Google sign-in result.
                    // Success sends the ID token with a null date, and any other status is logged
                    // and reported as RESULT_FIRST_USER.
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    if (result.isSuccess()) {
                        GoogleSignInAccount acct = result.getSignInAccount();
                        socialAuth(acct.getIdToken(), null);
                    } else {
                        Log.e("mcheck", "onActivityResult:  " + result.getStatus().toString());
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * isTwitterError holds the "twitter_error" extra read at creation. twitterError is the flag
     * that failure reads to decide on the single retry.
     */
    boolean isTwitterError;
    boolean twitterError = false;

    private void socialAuthTwitter(String token, String secret) {
        // Twitter sends token and secret to its own endpoint and logs analytics under "twitter".
        // Both outcomes dismiss the dialog if one exists, then finish.
        ElloTvRestClient.get().socialAuthTwitter(token, secret, new Callback<SocialAuthGSON>() {
            @Override
            public void success(SocialAuthGSON auth, Response response) {
                if (pd != null) {
                    pd.dismiss();
                }
                if (auth.getStatus() == 1) {
                    setResult(RESULT_OK);
                    Answers.getInstance().logLogin(new LoginEvent().putMethod("twitter").putSuccess(true));
                    finish();
                } else {
                    setResult(RESULT_FIRST_USER);
                    Answers.getInstance().logLogin(new LoginEvent().putMethod("twitter").putSuccess(false));
                    switch (tv.ello.data.LoginState.INSTANCE.mLogin) {
                        case VK:
                            VKSdk.logout();
                            break;
                    }
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (pd != null) {
                    pd.dismiss();
                }
                setResult(RESULT_FIRST_USER);
                Answers.getInstance().logLogin(new LoginEvent().putMethod("twitter").putSuccess(false));
                finish();
            }
        });
    }

    private void socialAuth(String accessToken, Date expDate) {
        // The progress dialog cannot be cancelled, so it stays up until a REST callback dismisses
        // it.
        pd = new ProgressDialog(this);
        pd.setTitle(R.string.auth_loading);
        pd.setCancelable(false);
        pd.show();
        // Maps the stored method to the provider name sent to the backend and used by authCallback
        // for analytics; any other method becomes "empty".
        switch (tv.ello.data.LoginState.INSTANCE.mLogin) {
            case FB:
                socialNetwork = "facebook";
                break;
            case VK:
                socialNetwork = "vkontakte";
                break;
            case TWITTER:
                socialNetwork = "twitter";
                break;
            case GOOGLE:
                socialNetwork = "google";
                break;
            default:
                socialNetwork = "empty";
                break;
        }
        ElloTvRestClient.get().socialAuth(socialNetwork, accessToken, authCallback);
    }

    /**
     * volatile so the unlocked check in getTwitterAuthClient sees a fully published client.
     * onCreate also assigns it directly for Twitter.
     */
    volatile TwitterAuthClient twitterAuthClient;
    /**
     * Written from the result code in onActivityResult before the client gets the result, so
     * failure can tell a user cancel (RESULT_CANCELED) from an error (RESULT_FIRST_USER).
     */
    boolean twitterLoginWasCanceled = false;
    com.twitter.sdk.android.core.Callback<TwitterSession> twitterSessionCallback = new com.twitter.sdk.android.core.Callback<TwitterSession>() {

        @Override
        public void success(Result<TwitterSession> result) {
            socialAuthTwitter(result.data.getAuthToken().token, result.data.getAuthToken().secret);
        }

        @Override
        public void failure(TwitterException exception) {

            if (twitterError) {
                // retry once after the first authorize attempt failed
                twitterError = false;
                Intent twitterIntentRestart = getIntent();
                twitterIntentRestart.putExtra("twitter_error", twitterError);
                setIntent(twitterIntentRestart);
                twitterAuthClient.authorize(SocialAuthActivity.this, twitterSessionCallback);
            } else {
                if (twitterLoginWasCanceled) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_FIRST_USER);
                }
                finish();
            }
        }
    };


    /**
     * Lazy double-checked creation: the outer check skips the lock once a client exists, and the
     * inner check stops two threads from each creating one. The lock is the TwitterLoginButton
     * class object.
     */
    TwitterAuthClient getTwitterAuthClient() {
        if (twitterAuthClient == null) {
            synchronized (TwitterLoginButton.class) {
                if (twitterAuthClient == null) {
                    twitterAuthClient = new TwitterAuthClient();
                }
            }
        }
        return twitterAuthClient;
    }

}
