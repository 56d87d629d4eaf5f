/*
 * Shows a list of artists, each row with a picture, a name and a subscribe button whose text,
 * colour, icon and background follow the artist's subscribed flag. getView reuses recycled rows
 * through a ViewHolder in the row tag and picks a landscape or portrait layout when inflating. It
 * also stores the row position on the subscribe button. The click listener passed in is shared by
 * all rows and can use that tag to find which artist was tapped.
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

@Deprecated
public class FragmentArtistAdapter extends BaseAdapter {
    private FragmentActivity context;
    private List<ArtistsListGSON> data;
    /**
     * Target size for Glide, which resizes each picture to it before center-cropping.
     */
    int width, height;
    private View.OnClickListener clickListener;

    public FragmentArtistAdapter(FragmentActivity context, List<ArtistsListGSON> data, int width, int height, View.OnClickListener clickListener) {
        this.context = context;
        this.data = data;
        this.width = width;
        this.height = height;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, the same value getItemId gives, not the ArtistsListGSON.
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
        if (rowView == null) {

            LayoutInflater inflater = context.getLayoutInflater();
            // Orientation is checked only when a row is inflated, so a recycled row keeps the
            // layout it was created with.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rowView = inflater.inflate(R.layout.item_artist_subscribe_landscape, parent, false);
            } else {
                rowView = inflater.inflate(R.layout.item_artist_subscribe, parent, false);
            }
            holder = new ViewHolder(rowView);
            // The shared listener is set once per inflated row; the position tag set below tells
            // the rows apart.
            holder.holderSubscribe.setOnClickListener(clickListener);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // Both branches set all four properties, so a recycled row never keeps the other state's
        // look; e.g. a subscribed artist shows the already-subscribed text in dark gray with the
        // ic_done icon.
        if (data.get(position).isSubscribed()) {
            holder.tvSubscribe.setText(R.string.txt_already_subscribed);
            holder.tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            holder.imSubscribe.setImageResource(R.drawable.ic_done);
            holder.holderSubscribe.setBackgroundResource(R.drawable.bg_curve_white_user);
        } else {
            holder.tvSubscribe.setText(R.string.txt_subscribe);
            holder.tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.imSubscribe.setImageResource(R.drawable.ic_plus);
            holder.holderSubscribe.setBackgroundResource(R.drawable.bg_curve_user);
        }

        holder.title.setText(data.get(position).getName());
        // Stored as an Integer tag; e.g. the third row's button carries 2.
        holder.holderSubscribe.setTag(position);
        String value = data.get(position).getPicture();

        // Falls back to default_avatar when the picture fails to load.
        Glide
                .with(context)
                .load(value)
                .override(width, height)
                .error(R.drawable.default_avatar)
                .centerCrop()
                .into(holder.photo);

        return rowView;
    }

    static class ViewHolder {
        @BindView(R.id.imPhoto)
        ImageView photo;
        @BindView(R.id.tvIndex)
        TextView index;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.imageHolder)
        RelativeLayout imageHolder;
        @BindView(R.id.tvName)
        TextView title;
        @BindView(R.id.tvSubscribe)
        TextView tvSubscribe;
        @BindView(R.id.imSubscribe)
        ImageView imSubscribe;
        @BindView(R.id.holderSubscribe)
        LinearLayout holderSubscribe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
