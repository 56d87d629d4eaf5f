/*
 * Shows timeline tweets in rows, each holding a CompactTweetView added into the latest_post
 * container. A new row creates its tweet view once in the ViewHolder. A reused row keeps that view
 * and only swaps in the tweet for the new position.
 */
package tv.ello.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.CompactTweetView;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import timber.log.Timber;

import tv.ello.R;

@Deprecated
public class MytweetTimeLineAdapter extends TweetTimelineListAdapter {
    private LayoutInflater layoutInflater;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are made non-clickable before they are reused.
        if (convertView != null) {
            convertView.setClickable(false);
        }
        Tweet twit = getItem(position);

        if (convertView == null) {
            // The inflater is created from the first parent's context and kept.
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = layoutInflater.inflate(R.layout.listview_tweet, parent, false);
            ViewHolder holderView = new ViewHolder(convertView, twit);
            convertView.setTag(holderView);
        } else {
            ViewHolder holderView = (ViewHolder) convertView.getTag();
            // Reusing the existing tweet view keeps the container from gaining another child on
            // every rebind.
            holderView.compactTweetView.setTweet(twit);
        }
        Timber.e("getView");
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.block_view)
        View blockView;
        CompactTweetView compactTweetView;
        @BindView(R.id.latest_post)
        RelativeLayout relativeLayout;

        ViewHolder(View view, Tweet tweet) {
            ButterKnife.bind(this, view);
            Timber.i("ViewHolder");

            // Created with the row's first tweet and added once. Later binds go through setTweet.
            compactTweetView = new CompactTweetView(view.getContext(), tweet);
            relativeLayout.addView(compactTweetView);
        }


    }
}
