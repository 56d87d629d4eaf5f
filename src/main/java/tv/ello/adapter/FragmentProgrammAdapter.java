/*
 * Shows a list of videos, each with a title, a preview picture and a view count. Rows are inflated
 * once and reused through a ViewHolder. The artist line is hidden when a row is inflated, and the
 * view-count block is hidden for videos with no views.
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

@Deprecated
public class FragmentProgrammAdapter extends BaseAdapter {
    private List<ArtistVideosGSON> data;
    private Context context;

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
        if (rowView == null) {
            // The context must be an Activity, because the inflater comes from it.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.fragment_program_item, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder(rowView);
            // Only GONE matters: it hides the artist line without keeping its space. Because this
            // runs only at inflation and getView never fills the line, it stays hidden in reused
            // rows.
            viewHolder.artist.setVisibility(View.INVISIBLE);
            viewHolder.artist.setVisibility(View.GONE);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = ((ViewHolder) rowView.getTag());
        holder.title.setText(data.get(position).getTitle());
        // Uses US digit grouping regardless of locale; for example, 12000 shows as "12,000".
        holder.viewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(data.get(position).getView_count()));
        String value = data.get(position).getPicture();

        // A missing or failed image shows the removal placeholder instead.
        Glide.with(context)
                .load(value).error(R.drawable.im_preview_remove)
                .into(holder.photo);
        // Zero views hides the whole count block instead of showing "0".
        if (data.get(position).getView_count() == 0) {
            holder.holderViews.setVisibility(View.GONE);
        } else {
            holder.holderViews.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

    static final class ViewHolder {

        String sTitle = "";
        @BindView(R.id.tv_first_line)
        TextView title;
        @BindView(R.id.tv_second_line)
        TextView artist;
        @BindView(R.id.tv_counts)
        TextView viewCount;
        @BindView(R.id.im_user_preview)
        ImageView photo;
        @BindView(R.id.holder_views)
        LinearLayout holderViews;


        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
