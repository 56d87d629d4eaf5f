/*
 * Adapts a list of PlayListsAgregate items to grid cells. Each cell shows the playlist's title and
 * author and loads its poster with Glide, falling back to a placeholder on error. The adapter
 * reads the caller's list directly, so changes to that list show after notifyDataSetChanged.
 */
package tv.ello.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.ello.R;
import tv.ello.data.PlayListsAgregate;

/**
 * Grid of a profile's playlists: poster, title and author of each.
 */
public class FragmentAdapterUserPlayList extends BaseAdapter {

    /**
     * Holds the caller's list by reference; the count and every cell read it at call time.
     */
    private final List<PlayListsAgregate> data;
    private final Context context;
    private final LayoutInflater mInflater;

    public FragmentAdapterUserPlayList(Context context, List<PlayListsAgregate> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PlayListsAgregate getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, and all three of its views are rebound, so no old content
        // stays.
        View v = convertView;
        if (v == null) {
            v = mInflater.inflate(R.layout.item_user_playlist_grid, parent, false);
        }
        PlayListsAgregate playList = data.get(position);
        ((TextView) v.findViewById(R.id.tvTitle)).setText(playList.getTitle());
        ((TextView) v.findViewById(R.id.tvArtist)).setText(playList.getAuthor());
        // Glide replaces any earlier request on this recycled image view; if the load fails, the
        // placeholder drawable is shown.
        Glide.with(context)
                .load(playList.getPoster())
                .error(R.drawable.ello_placeholder)
                .into((ImageView) v.findViewById(R.id.imPhoto));
        return v;
    }
}
