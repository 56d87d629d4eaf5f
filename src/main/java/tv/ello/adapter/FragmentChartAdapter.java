/*
 * Fills a list with ArtistVideosGSON items shown as ranked chart rows, using the item_artist_video
 * layout with its index view made visible. getView inflates and tags a new row with its ViewHolder
 * only when no recycled row is passed in. Every call then refills title, name, view count, rank,
 * views holder visibility and the picture. The rank is position + 1 + "", evaluated left to right,
 * so position 4 shows "5".
 */
package tv.ello.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.R;

/**
 * Adapter to display chart items. It shows a list of thumbnails with their
 * index, title, view count and name.
 */
@Deprecated
public class FragmentChartAdapter extends BaseAdapter {
    private Context context;
    private List<ArtistVideosGSON> data;
    /**
     * height and width give the size Glide decodes the picture to with override, before the center
     * crop.
     */
    private int height;
    private int width;

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            // The context is cast to Activity for its inflater, so any other Context type throws
            // here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            // Set layout
            rowView = inflater.inflate(R.layout.item_artist_video, parent, false);

            // configure view holder
            ViewHolder viewHolder = new ViewHolder(rowView);

            // Shows the index
            viewHolder.index.setVisibility(View.VISIBLE);

            // Keeping the holder in the tag lets a recycled row skip both the lookups and the
            // index visibility change made just before.
            rowView.setTag(viewHolder);
        }

        // Get ViewHolder from the view
        ViewHolder holder = (ViewHolder) rowView.getTag();

        // Fill data
        holder.title.setText(data.get(position).getTitle());
        holder.artist.setText(data.get(position).getName());
        // Locale.US grouping formats, for example, 25000 as "25,000".
        holder.view_count.setText(NumberFormat.getNumberInstance(Locale.US).format
                (data.get(position).getView_count()));

        // Only an exact empty string hides the name; a null name throws at equals.
        if (data.get(position).getName().equals("")) {
            holder.artist.setVisibility(View.GONE);
        } else {
            holder.artist.setVisibility(View.VISIBLE);
        }

        // Set index
        holder.index.setText(position + 1 + "");

        String uri = data.get(position).getPicture();

        //hide if no view count
        if (data.get(position).getView_count() == 0) {
            // A zero count hides the whole views holder; the else branch restores it for recycled
            // rows.
            holder.holderViews.setVisibility(View.GONE);
        } else {
            holder.holderViews.setVisibility(View.VISIBLE);
        }

        // Display image
        Glide.with(context).load(uri).error(R.drawable.thumbnail_artist).override(width,height).centerCrop().into
                (holder.photo);

        return rowView;
    }

    /** Holds the UI elements to display */
    static final class ViewHolder {
        @BindView(R.id.tvTitle) TextView title;
        @BindView(R.id.tvArtist) TextView artist;
        @BindView(R.id.tvViewCount) TextView view_count;
        @BindView(R.id.imPhoto) ImageView photo;
        @BindView(R.id.tvIndex) TextView index;
        @BindView(R.id.holderViews) LinearLayout holderViews;

        String sTitle = "";

        private ViewHolder(View view) {
            // Fills the @BindView fields of this holder from view.
            ButterKnife.bind(this, view);
        }
    }
}
