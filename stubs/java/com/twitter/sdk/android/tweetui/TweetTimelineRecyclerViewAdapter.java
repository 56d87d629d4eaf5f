// Stand-in for Twitter Kit tweet UI (com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter):
// loads the timeline when made and shows each tweet in a CompactTweetView in the given style. The
// tweets are handed to the list on the main looper, and observers hear of the change there.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

public class TweetTimelineRecyclerViewAdapter
        extends RecyclerView.Adapter<TweetTimelineRecyclerViewAdapter.TweetViewHolder> {
    private final Context mContext;
    private final List<Tweet> mTweets = new ArrayList<>();

    /** The stand-in's tweets have no actions (likes), so actionCallback is never called. */
    public TweetTimelineRecyclerViewAdapter(Context context, Timeline<Tweet> timeline, int styleResId,
                                            Callback<Tweet> actionCallback) {
        mContext = new ContextThemeWrapper(context, styleResId);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        timeline.next(context, new Callback<List<Tweet>>() {
            @Override
            public void success(final Result<List<Tweet>> result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTweets.clear();
                        mTweets.addAll(result.data);
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void failure(TwitterException exception) {
                // Observers hear of a failed load as an empty timeline.
                Log.e("TweetTimeline", "loading failed", exception);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public TweetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TweetViewHolder(new CompactTweetView(mContext, null));
    }

    @Override
    public void onBindViewHolder(TweetViewHolder holder, int position) {
        ((CompactTweetView) holder.itemView).setTweet(mTweets.get(position));
    }

    @Override
    public int getItemCount() {
        return mTweets.size();
    }

    public static class TweetViewHolder extends RecyclerView.ViewHolder {
        public TweetViewHolder(CompactTweetView tweetView) {
            super(tweetView);
        }
    }
}
