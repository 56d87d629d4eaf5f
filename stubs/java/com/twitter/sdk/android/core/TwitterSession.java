// Stand-in for Twitter Kit core (com.twitter.sdk.android.core.TwitterSession): a signed-in session.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final TwitterAuthToken mAuthToken;

    public TwitterSession(TwitterAuthToken authToken) {
        mAuthToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return mAuthToken;
    }
}
