/*
 * A BaseAdapter over ProfileFollowingGSON items for recommended artists in the feed.
 */
package tv.ello.activitytry.ui.fragment.feed.recommendations;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tv.ello.GsonModels.ProfileFollowingGSON;
import tv.ello.adapter.base.BaseAdapter;

public class FeedRecommendedArtistsAdapter extends BaseAdapter<ProfileFollowingGSON> {
    public FeedRecommendedArtistsAdapter(Context context) {
        // Passes WRAP_CONTENT for both layout dimensions, together with the item class, to
        // BaseAdapter.
        super(context, RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT,
                ProfileFollowingGSON.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder dataViewHolder, int actualPosition) {

    }
}
