/*
 * Timeline adapter that shows tweets in the given style. It passes null as the superclass's last
 * constructor argument and binds rows exactly as its superclass does.
 */
package tv.ello.activitytry.ui.fragment.artist_details;

import android.content.Context;

import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.Timeline;
import com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter;

public class TweeterAdapter extends TweetTimelineRecyclerViewAdapter {

    public TweeterAdapter(Context context, Timeline<Tweet> timeline, int styleResId) {
        super(context, timeline, styleResId, null);
    }

    @Override
    public void onBindViewHolder(TweetViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
