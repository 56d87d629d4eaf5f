/*
 * Fills a list view with ArtistVideosGSON items, showing each as a row with title, artist name,
 * formatted view count and a picture. getView inflates item_artist_video only when no recycled row
 * is passed in, binds a ViewHolder once and keeps it in the row's tag. On every call it then
 * refills all views from the item at the given position. The context must be an Activity, because
 * inflation casts it to one.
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
 * Adapter to display video items.
 */
@Deprecated
public class FragmentArtistInfoVideoAdapter extends BaseAdapter {
    private Context context;
    private List<ArtistVideosGSON> data;
    /**
     * Target size that Glide's override decodes the picture to, before the center crop.
     */
    int width, height;

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // The item returned is the boxed position itself, so a caller reads the element from data
        // with it.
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
            // Inflation needs the context to be an Activity; any other Context throws
            // ClassCastException at this cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // parent supplies layout params, and attachToRoot is false because the list view adds
            // the row itself.
            rowView = inflater.inflate(R.layout.item_artist_video, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        // Every view is set on each call, recycled rows included, so nothing shown for an earlier
        // position remains.
        holder.title.setText(data.get(position).getTitle());
        holder.artist.setText(data.get(position).getName());
        // Locale.US grouping formats a count of 1234567 as "1,234,567" whatever the device locale.
        holder.viewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(data.get(position).getView_count()));

        String uri = data.get(position).getPicture();

        // hide artist if the name is empty
        if (data.get(position).getName().equals("")) {
            // Only an exact empty string hides the name; a name made of spaces stays visible, and
            // a null name throws at equals.
            holder.artist.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled row may have been hidden for an
            // earlier item.
            holder.artist.setVisibility(View.VISIBLE);
        }

        // into replaces any earlier load aimed at this ImageView, so a recycled row does not end
        // up with the old picture; placeholder shows if loading fails.
        Glide.with(context).load(uri).error(R.drawable.placeholder).override(width,height).centerCrop().into(holder.photo);
        //hide holder if no view count
        if (data.get(position).getView_count() == 0) {
            // A view count of zero hides the whole views holder rather than showing "0".
            holder.holderViews.setVisibility(View.GONE);
        } else {
            holder.holderViews.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

    /**
     * Holds the row's views, found once for each inflated row, so rebinding during scroll does no
     * lookups.
     */
    static final class ViewHolder {
        @BindView(R.id.tvTitle) TextView title;

        @BindView(R.id.tvArtist) TextView artist;

        @BindView(R.id.tvViewCount) TextView viewCount;

        @BindView(R.id.imPhoto) ImageView photo;

        @BindView(R.id.holderViews) LinearLayout holderViews;

        private ViewHolder(View view) {
            // ButterKnife fills the @BindView fields from view using the matching ViewBinding
            // class for this holder.
            ButterKnife.bind(this, view);
        }
    }

}
