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

@Deprecated
public class FragmentArtistAdapter extends BaseAdapter {
    private FragmentActivity context;
    private List<ArtistsListGSON> data;
    int width, height;
    private View.OnClickListener clickListener;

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
        if (rowView == null) {

            LayoutInflater inflater = context.getLayoutInflater();
            // The layout depends on the orientation when the row is inflated; a recycled row keeps
            // the layout it was made with.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rowView = inflater.inflate(2131427464, parent, false);
            } else {
                rowView = inflater.inflate(2131427462, parent, false);
            }
            holder = new ViewHolder(rowView);
            // One listener is shared by all rows and tells them apart by the position stored in
            // the tag.
            holder.holderSubscribe.setOnClickListener(clickListener);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // Both branches set text, colour, icon and background, so a recycled row keeps no state
        // from its last item.
        if (data.get(position).isSubscribed()) {
            holder.tvSubscribe.setText(2131689540);
            holder.tvSubscribe.setTextColor(ContextCompat.getColor(context, 2131099753));
            holder.imSubscribe.setImageResource(2131230985);
            holder.holderSubscribe.setBackgroundResource(2131230823);
        } else {
            holder.tvSubscribe.setText(2131689539);
            holder.tvSubscribe.setTextColor(ContextCompat.getColor(context, 2131099894));
            holder.imSubscribe.setImageResource(2131230984);
            holder.holderSubscribe.setBackgroundResource(2131230821);
        }

        holder.title.setText(data.get(position).getName());
        // Set on every bind so the shared listener gets this row's position, not the one the view
        // was first made for.
        holder.holderSubscribe.setTag(position);
        String value = data.get(position).getPicture();

        // Loaded at width x height and centre-cropped; if loading fails, the error drawable is
        // shown.
        Glide
                .with(context)
                .load(value)
                .override(width, height)
                .error(2131230825)
                .centerCrop()
                .into(holder.photo);

        return rowView;
    }

    static class ViewHolder {
        @BindView(2131296642)
        ImageView photo;
        @BindView(2131296989)
        TextView index;
        @BindView(2131296776)
        ProgressBar progressBar;
        @BindView(2131296668)
        RelativeLayout imageHolder;
        @BindView(2131297003)
        TextView title;
        @BindView(2131297026)
        TextView tvSubscribe;
        @BindView(2131296656)
        ImageView imSubscribe;
        @BindView(2131296889)
        LinearLayout holderSubscribe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
