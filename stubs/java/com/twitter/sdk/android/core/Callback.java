// Stand-in for Twitter Kit core (com.twitter.sdk.android.core.Callback): receives the outcome of a
// Twitter Kit call.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
