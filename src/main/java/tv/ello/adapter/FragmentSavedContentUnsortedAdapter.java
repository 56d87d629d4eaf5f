/*
 * Supplies list rows for VideoDataGSON items using the item_video_related layout. A row is
 * inflated and given a ViewHolder tag only when no recycled view is passed. Every call then sets
 * the title height and artist visibility from the item's name, and fills in the title, artist,
 * view count and a Glide thumbnail. The progress bar is bound but never changed, so it keeps
 * whatever state the layout gives it.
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

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import tv.ello.GsonModels.VideoDataGSON;
import tv.ello.R;

@Deprecated
public class FragmentSavedContentUnsortedAdapter extends BaseAdapter {
    private List<VideoDataGSON> data;
    private Context context;

    @Override
    public int getCount() {
        // data must be non-null, since its size is the row count.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the VideoDataGSON at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            // context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.item_video_related, parent, false);
            ViewHolder viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
            rowView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) rowView.getTag();
        // getName() must not return null. The layout choice is made for every item shown,
        // whether the row is newly inflated or recycled.
        if (data.get(position).getName().trim().isEmpty()){
            // With no artist line, the title may use two lines. For example, a name of "  " trims
            // to empty and gives the two-line title, while "Band" gives a one-line title with the
            // artist shown.
            holder.title.setMaxLines(2);
            holder.artist.setVisibility(View.GONE);
        } else {
            holder.title.setMaxLines(1);
            holder.artist.setVisibility(View.VISIBLE);
        }
        // title, view_count and picture are read as fields of the item; only the name goes through
        // a getter.
        holder.title.setText(data.get(position).title);
        holder.artist.setText(data.get(position).getName());
        // US grouping formats, for example, 1500 as "1,500".
        holder.view_count.setText(NumberFormat.getNumberInstance(Locale.US).format(data.get(position).view_count));
        String value = data.get(position).picture;
        // A failed load shows default_thumb. Calling into() on the same ImageView replaces any
        // earlier request for it, so a recycled row is not later overwritten by the previous
        // item's picture.
        DrawableRequestBuilder<String> thumbnailRequest = Glide.with(context).load(value).error(R.drawable.default_thumb);
        thumbnailRequest.into(holder.photo);
        return rowView;
    }

    static final class ViewHolder {
        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.item_artist)
        TextView artist;
        @BindView(R.id.item_view_count)
        TextView view_count;
        @BindView(R.id.item_photo)
        ImageView photo;
        @BindView(R.id.item_progress_bar)
        ProgressBar progressBar;
        String sTitle = "";

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
