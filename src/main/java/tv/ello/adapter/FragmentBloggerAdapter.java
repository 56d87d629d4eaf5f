/*
 * Fills a list with ArtistsListGSON entries, each shown as a row with a picture, a name and a
 * subscribe button whose look follows isSubscribed. When it needs a new row, getView inflates a
 * landscape or portrait layout depending on the current orientation. It then creates a ViewHolder,
 * attaches the shared clickListener to the subscribe holder and tags the row with the holder.
 * Recycled rows return their holder from the tag. Each call then sets the subscribe state, the
 * name, the position tag and the image for the item.
 */
package tv.ello.adapter;

import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.R;

/**
 * Adapter to display bloggers. It shows each blogger with a thumbnail
 * and a subscribe button.
 */
@Deprecated
public class FragmentBloggerAdapter extends BaseAdapter {
    /**
     * Serves as the source of the layout inflater and as the Context for colors, resources and
     * Glide.
     */
    private FragmentActivity context;
    private List<ArtistsListGSON> data;

    /**
     * Shared by the subscribe holder of every row; it can find the tapped item from the position
     * stored as that view's tag.
     */
    View.OnClickListener clickListener;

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
        ViewHolder holder;
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();

            // Layout is different depending on the orientation
            if (context.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                // Orientation is checked only when a row is inflated; a recycled row keeps the
                // layout it was built with.
                rowView = inflater.inflate(R.layout.item_artist_landscape, parent, false);
            } else {
                rowView = inflater.inflate(R.layout.item_artist, parent, false);
            }
            // configure view holder
            holder = new ViewHolder(rowView);
            // The listener is attached once for each inflated row, not on every bind; reused rows
            // keep it and only get a new position tag.
            holder.holderSubscribe.setOnClickListener(clickListener);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // Both branches set text, color, icon and background, so a recycled row never keeps the
        // previous item's subscribe look.
        if (data.get(position).isSubscribed()) {
            holder.tvSubscribe.setText(R.string.txt_already_subscribed);
            holder.tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.user));
            holder.imSubscribe.setImageResource(R.drawable.ic_done);
            holder.holderSubscribe.setBackgroundResource(R.drawable.bg_curve_white_user);
        } else {
            holder.tvSubscribe.setText(R.string.txt_subscribe);
            holder.tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.imSubscribe.setImageResource(R.drawable.ic_plus);
            holder.holderSubscribe.setBackgroundResource(R.drawable.bg_curve_user);
        }

        holder.title.setText(data.get(position).getName());
        // The tag is updated on every call, so a row recycled from position 3 to 17 reports 17
        // when tapped.
        holder.holderSubscribe.setTag(position);

        String uri = data.get(position).getPicture();

        // into replaces any pending load for this ImageView; thumbnail_artist shows on failure.
        Glide.with(context).load(uri).error(R.drawable.thumbnail_artist).into
                (holder.photo);

        // The progress bar is hidden on each bind, once the picture has been handed to Glide.
        holder.progressBar.setVisibility(View.GONE);

        return rowView;
    }

    /**
     * Views of one blogger row, found once when the row is inflated.
     */
    static class ViewHolder {
        @BindView(R.id.imPhoto) ImageView photo;

        @BindView(R.id.tvIndex) TextView index;

        @BindView(R.id.pbThumbnail) ProgressBar progressBar;

        @BindView(R.id.imageHolder)
        RelativeLayout imageHolder;

        @BindView(R.id.tvName) TextView title;

        @BindView(R.id.tvSubscribe) TextView tvSubscribe;

        @BindView(R.id.imSubscribe) ImageView imSubscribe;

        @BindView(R.id.holderSubscribe) LinearLayout holderSubscribe;

        ViewHolder(View view) {
            // Fills the @BindView fields of this holder from view.
            ButterKnife.bind(this, view);
        }
    }
}
