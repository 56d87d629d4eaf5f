// Stand-in for Twitter Kit tweet UI (com.twitter.sdk.android.tweetui.TweetTimelineListAdapter): a list
// adapter of tweets. It is made without a timeline, so it holds none; subclasses make the rows.
package com.twitter.sdk.android.tweetui;

import android.widget.BaseAdapter;

import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

public abstract class TweetTimelineListAdapter extends BaseAdapter {
    private final List<Tweet> mTweets = new ArrayList<>();

    public TweetTimelineListAdapter() {
    }

    @Override
    public int getCount() {
        return mTweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        return mTweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mTweets.get(position).id;
    }
}
