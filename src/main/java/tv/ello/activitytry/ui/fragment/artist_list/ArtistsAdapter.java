/*
 * Shows artist tiles, each with a picture and a name, for one horizontal list. Rows are inflated
 * from list_item_big and bound by MyViewHolder, which loads the picture through Glide at a fixed
 * pixel size read from dimension resources. Tapping a tile posts an OpenArtistInfo event with the
 * artist's slug on the default EventBus.
 */
package tv.ello.activitytry.ui.fragment.artist_list;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.widget.RoundedCornersImageView;

class ArtistsAdapter extends BaseAdapter<ArtistsListGSON> {
    int width;
    int height;

    /**
     * Used for the Glide requests, so image loads follow this activity's lifecycle.
     */
    FragmentActivity activity;

    public ArtistsAdapter(FragmentActivity activity) {
        super(activity, 144, 90, ArtistsListGSON.class);

        width = context.getResources().getDimensionPixelOffset(R.dimen.art_logo_max_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.art_logo_max_height);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_big, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a MyViewHolder is left unbound.
        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;
            h.bindView(mData.get(position), activity, width, height);

        }

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on each bind; showartist reads the slug from here, so a recycled holder opens the
         * artist it currently shows.
         */
        ArtistsListGSON model;
        @BindView(R.id.im_preview)
        RoundedCornersImageView imPreview;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(ArtistsListGSON model, FragmentActivity activity, int width, int height) {
            this.model = model;

            Glide.with(activity)
                    .load(model.getPicture())
                    .override(width, height)
                    .placeholder(R.drawable.default_placeholder)
                    .centerCrop()
                    .into(imPreview);

            tvTitle.setText(model.getName());
        }

        @OnClick(R.id.show)
        void showartist() {
            EventBus.getDefault().post(new OpenArtistInfo(model.getSlug()));
        }
    }


}
