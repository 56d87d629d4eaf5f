/*
 * Fills a list with ranked ArtistsListGSON entries, each showing a rank, a name, a picture and a
 * subscribe button styled by isSubscribed. When a new row is needed, getView inflates a landscape
 * or portrait layout by the current orientation. It makes the index visible, attaches the shared
 * clickListener to the subscribe holder and stores the ViewHolder in the row's tag. Every call
 * then refills the name, the subscribe look, the 1-based rank, the position tag and the picture,
 * so recycled rows show only the current item.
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
 * Adapter to display ranked artists with a subscribe button.
 */
@Deprecated
public class FragmentChartArtistAdapter extends BaseAdapter {
    /**
     * Serves as the inflater source and as the Context for colors and Glide.
     */
    private FragmentActivity context;
    private List<ArtistsListGSON> data;
    /**
     * Size in pixels Glide decodes the picture to, before the center crop.
     */
    private int height, width;

    /**
     * One listener shared by all subscribe holders; it can find the tapped item from the position
     * stored in that view's tag.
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

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();

            // Layout depends on the orientation
            if (context.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                // Orientation is read only at inflation, so a recycled row keeps its original
                // layout.
                rowView = inflater.inflate(R.layout.item_artist_landscape, parent, false);
            } else {
                rowView = inflater.inflate(R.layout.item_artist, parent, false);
            }

            // configure view holder
            ViewHolder viewHolder = new ViewHolder(rowView);

            // Both the index visibility and the listener are set once per inflated row and carried
            // by the row when it is reused.
            viewHolder.tvIndex.setVisibility(View.VISIBLE);
            viewHolder.holderSubscribe.setOnClickListener(clickListener);
            rowView.setTag(viewHolder);
        }

        // Get ViewHolder from the view
        ViewHolder holder = (ViewHolder) rowView.getTag();

        // Fill data
        holder.tvName.setText(data.get(position).getName());

        // checks if already subscribed to change view

        if (data.get(position).isSubscribed()) {
            // Each branch sets all four properties, so a recycled row never shows the previous
            // item's subscribe state.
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

        // The parentheses add before the string concatenation, so position 9 shows rank "10".
        holder.tvIndex.setText((position + 1) + "");

        // Store position to handle click events
        holder.holderSubscribe.setTag(position);

        // Set the image
        String uri = data.get(position).getPicture();

        // placeholder shows if loading fails; into also replaces any earlier load aimed at this
        // ImageView.
        Glide.with(context).load(uri).error(R.drawable.placeholder).override(width,
                height).centerCrop().into
                (holder.imPhoto);
        // The progress bar is hidden on every bind, once the load has been handed to Glide.
        holder.progressBar.setVisibility(View.GONE);
        return rowView;
    }

    /**
     * Views of one ranked artist row, found once when the row is inflated.
     */
    static class ViewHolder {
        @BindView(R.id.imPhoto) ImageView imPhoto;
        @BindView(R.id.tvIndex) TextView tvIndex;
        @BindView(R.id.imageHolder) RelativeLayout imageHolder;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.pbThumbnail) ProgressBar progressBar;
        @BindView(R.id.tvSubscribe) TextView tvSubscribe;
        @BindView(R.id.imSubscribe) ImageView imSubscribe;
        @BindView(R.id.holderSubscribe) LinearLayout holderSubscribe;

        ViewHolder(View view) {
            // Fills the @BindView fields of this holder from view.
            ButterKnife.bind(this, view);
        }
    }
}
