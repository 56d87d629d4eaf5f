// Stand-in for Twitter Kit tweet UI (com.twitter.sdk.android.tweetui.Timeline): a source of items
// that an adapter loads.
package com.twitter.sdk.android.tweetui;

import android.content.Context;

import com.twitter.sdk.android.core.Callback;

import java.util.List;

public interface Timeline<T> {
    /** Loads the items, newest first; the callback runs on a worker thread. */
    void next(Context context, Callback<List<T>> callback);
}
