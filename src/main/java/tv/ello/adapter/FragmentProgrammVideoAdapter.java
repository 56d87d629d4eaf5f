/*
 * Supplies list rows for ArtistVideosGSON items, each with a title, a view count in US number
 * format and a thumbnail loaded with Glide. getView inflates item_video_default only when no
 * recycled row is passed, and it keeps a ViewHolder as the row's tag. It then fills the held views
 * from the item at that position on every call. The artist line is hidden when a row is created
 * and is not touched after that.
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

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.R;

@Deprecated
public class FragmentProgrammVideoAdapter extends BaseAdapter {
    private List<ArtistVideosGSON> data;
    private Context context;

    @Override
    public int getCount() {
        // The row count is the list size, so data must be non-null whenever the list asks for
        // rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, boxed as an Integer, and not the list element.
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
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.item_video_default, parent, false);
            ViewHolder viewHolder = new ViewHolder(rowView);
            viewHolder.artist.setVisibility(View.INVISIBLE);
            viewHolder.artist.setVisibility(View.GONE);
            rowView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.title.setText(data.get(position).getTitle());
        // Locale.US grouping turns a count of 12345 into "12,345" whatever the device locale is.
        holder.viewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(data.get(position).getView_count()));
        String value = data.get(position).getPicture();

        // If the picture fails to load, Glide shows default_thumb in the photo view.
        DrawableRequestBuilder<String> thumbnailRequest = Glide.with(context).load(value).error(R.drawable.default_thumb);
        thumbnailRequest.into(holder.photo);

        // Recycled rows keep the visibility of their last item, so both branches set it: a zero
        // count hides the count group, and any other count shows it.
        if (data.get(position).getView_count() == 0) {
            holder.holderViews.setVisibility(View.GONE);
        } else {
            holder.holderViews.setVisibility(View.VISIBLE);
        }
        return rowView;
    }

    static final class ViewHolder {
        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.item_artist)
        TextView artist;
        @BindView(R.id.item_view_count)
        TextView viewCount;
        @BindView(R.id.item_photo)
        ImageView photo;
        @BindView(R.id.item_holder_views)
        LinearLayout holderViews;
        String sTitle = "";

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
