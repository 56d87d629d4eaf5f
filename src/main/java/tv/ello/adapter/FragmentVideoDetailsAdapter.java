/*
 * Supplies list rows for VideoRelatedGSON items from the item_video_related layout. A row is
 * inflated and tagged with a ViewHolder only when no recycled view is passed. Every call then sets
 * the title line limit and artist visibility from the name, fills in the text fields, hides the
 * progress bar and starts a Glide load for the thumbnail. All values come from data at the given
 * position.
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

import tv.ello.GsonModels.VideoRelatedGSON;
import tv.ello.R;

@Deprecated
public class FragmentVideoDetailsAdapter extends BaseAdapter {
    private List<VideoRelatedGSON> data;
    private Context context;

    @Override
    public int getCount() {
        // Row count is data's size, so data must be non-null when the list queries it.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer rather than the VideoRelatedGSON element.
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
            // The context cast requires an Activity; another Context type throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.item_video_related, parent, false);
            ViewHolder viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
            rowView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) rowView.getTag();
        // getName() must not return null. Whitespace-only names count as empty. The choice is
        // made on every bind, so a recycled row takes the layout for its current
        // item.
        if (data.get(position).getName().trim().isEmpty()){
            // The title gets two lines when there is no artist line. For example, a name of "" or
            // "  " gives a two-line title with the artist gone.
            holder.title.setMaxLines(2);
            holder.artist.setVisibility(View.GONE);
        } else {
            holder.title.setMaxLines(1);
            holder.artist.setVisibility(View.VISIBLE);
        }
        // title, view_count and picture are read as fields of the item, while the name comes from
        // getName().
        holder.title.setText(data.get(position).title);
        holder.artist.setText(data.get(position).getName());
        // Formatted with US grouping, so 1234567 shows as "1,234,567".
        holder.view_count.setText(NumberFormat.getNumberInstance(Locale.US).format(data.get(position).view_count));
        String value = data.get(position).picture;
        // Set on every bind, so a reused row never shows a progress bar.
        holder.progressBar.setVisibility(View.GONE);
        DrawableRequestBuilder<String> thumbnailRequest = Glide.with(context).load(value).error(R.drawable.default_thumb);
        // On failure Glide shows default_thumb. Loading into the same ImageView replaces any
        // earlier request for that view.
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
