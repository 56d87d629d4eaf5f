/*
 * Shows artist videos as rows with a background image, title, artist, view count and an overflow
 * button. Glide loads each image, scales it to width by height and center-crops it. Each row's
 * overflow button carries the video's slug as its tag. A click passes that slug to a new
 * HomeControlFragment, which is added to the bottom container and to the back stack.
 */
package tv.ello.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.R;
import tv.ello.activitytry.ui.fragment.userprofile.HomeControlFragment;

@Deprecated
public class FragmentHomeVideoAdapter extends BaseAdapter {
    private List<ArtistVideosGSON> data;
    private FragmentActivity context;
    /**
     * Target size in pixels that Glide scales each image to before cropping.
     */
    int width, height;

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
        View rView = convertView;
        if (rView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            rView = inflater.inflate(R.layout.fragment_home_video_item, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder(rView);
            rView.setTag(viewHolder);

        }

        // fill data
        ViewHolder holder = (ViewHolder) rView.getTag();
        holder.tvTitle.setText(data.get(position).getTitle());
        holder.tvArtist.setText(data.get(position).getName());

        String value = data.get(position).getPicture();
        // Stored on the button so openOveflow reads the slug of whichever video the recycled row
        // now shows.
        String tag = data.get(position).getSlug();
        holder.ibtnOverflow.setTag(tag);
        // Formats with US digit grouping whatever the device locale is; for example, 1234567
        // becomes "1,234,567".
        holder.tvCount.setText(NumberFormat.getNumberInstance(Locale.US).format(data.get(position).getView_count()));


        Glide.with(context)
                .load(value).override(width, height).centerCrop()
                .into(holder.imBack);
        return rView;
    }

    /**
     * Not static, so its click handler can reach the adapter's activity to add a fragment.
     */
    final class ViewHolder {


        @BindView(R.id.im_back)
        ImageView imBack;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_artist)
        TextView tvArtist;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ibtn_overflow)
        ImageButton ibtnOverflow;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        @OnClick(R.id.ibtn_overflow)
        public void openOveflow(View v) {
            HomeControlFragment homeControlFragment = HomeControlFragment.newInstance((String) v.getTag());
            // Because the transaction is added to the back stack, Back removes the panel again.
            context.getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_bottom, homeControlFragment).addToBackStack(null).commit();
        }
    }

}
