/*
 * Fills a list or grid with ArtistVideosGSON items shown as cards with title, artist, view count
 * and thumbnail. getView inflates item_video_grid_card only when it is given no recycled row, and
 * keeps a new ViewHolder in the row's tag. On every call it fills that holder from data at the
 * position. The name check trims first, so a name made only of spaces counts as empty.
 */
package tv.ello.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * Adapter to display video items. It shows the thumbnail as a card.
 * If the name is empty, the title may take two lines and the artist is hidden.
 */
@Deprecated
public class FragmentArtistVideoAdapter extends BaseAdapter {
    private Context context;
    private List<ArtistVideosGSON> data;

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

        ViewHolder viewHolder;
        View rowView = convertView;

        // Reuse view
        if (rowView == null) {
            // Inflation casts the context, so it must be an Activity or a ClassCastException
            // follows.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.item_video_grid_card, parent, false);

            // Configure view holder
            viewHolder = new ViewHolder(rowView);

            // The tag keeps the holder with the row, so a recycled row hands it back through
            // getTag below.
            rowView.setTag(viewHolder);
            // Stores the ViewHolder in the view
            rowView.setTag(viewHolder);
        }

        // Fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        // Change number of lines depending on the Artist Name
        if (data.get(position).getName().trim().isEmpty()) {
            // A null name would throw at trim; a name of "  " takes this branch.
            holder.title.setMaxLines(2);
            holder.artist.setVisibility(View.GONE);
        } else {
            // Each branch sets both max lines and visibility, because a recycled card may still
            // carry the other state.
            holder.title.setMaxLines(1);
            holder.artist.setVisibility(View.VISIBLE);
        }

        holder.title.setText(data.get(position).getTitle());
        holder.artist.setText(data.get(position).getName());
        // US grouping formats, for example, 1500 as "1,500".
        holder.view_count.setText(NumberFormat.getNumberInstance(Locale.US).format(data
                .get(position).getView_count()));

        String uri = data.get(position).getPicture();

        // No override size is given, so Glide sizes the image to the ImageView; thumbnail_artist
        // shows if loading fails.
        Glide.with(context).load(uri).error(R.drawable.thumbnail_artist).into(holder
                .photo);

        return rowView;
    }

    /**
     * Views of one card, found once when the card is inflated and then reused.
     */
    static final class ViewHolder {
        @BindView(R.id.tvTitle) TextView title;
        @BindView(R.id.tvArtist) TextView artist;
        @BindView(R.id.tvViewCount) TextView view_count;
        @BindView(R.id.imPhoto) ImageView photo;
        @BindView(R.id.pbThumbnail) ProgressBar progressBar;

        String sTitle = "";

        private ViewHolder(View view) {
            // Fills the @BindView fields of this holder from view.
            ButterKnife.bind(this, view);
        }
    }
}
