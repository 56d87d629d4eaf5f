// Stand-in for Twitter Kit core (com.twitter.sdk.android.core.identity.TwitterAuthClient): a plain
// sign-in. authorize signs the stand-in user in at once: its result arrives on the main looper, as
// an authorization's result would, and hands back a session with a token and secret.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    private static final int REQUEST_CODE = 140;
    private static final String TOKEN = "stand-in-twitter-token";
    private static final String SECRET = "stand-in-twitter-secret";

    private Callback<TwitterSession> mPendingCallback;

    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        mPendingCallback = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onActivityResult(REQUEST_CODE, Activity.RESULT_OK, null);
            }
        });
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    /** Ends the pending authorization: signed in on RESULT_OK, failed on anything else. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || mPendingCallback == null) {
            return;
        }
        Callback<TwitterSession> callback = mPendingCallback;
        mPendingCallback = null;
        if (resultCode == Activity.RESULT_OK) {
            callback.success(new Result<>(new TwitterSession(new TwitterAuthToken(TOKEN, SECRET))));
        } else {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
        }
    }
}
