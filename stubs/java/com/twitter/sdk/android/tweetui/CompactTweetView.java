// Stand-in for Twitter Kit tweet UI (com.twitter.sdk.android.tweetui.CompactTweetView): a view that
// shows a tweet's author, time and text.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public class CompactTweetView extends TextView {
    public CompactTweetView(Context context, Tweet tweet) {
        super(context);
        setTweet(tweet);
    }

    public void setTweet(Tweet tweet) {
        StringBuilder text = new StringBuilder();
        if (tweet != null) {
            if (tweet.user != null) {
                text.append(tweet.user.name).append(" @").append(tweet.user.screenName).append(" · ");
            }
            text.append(tweet.createdAt).append('\n').append(tweet.text);
        }
        setText(text);
    }
}
