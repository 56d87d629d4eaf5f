/*
 * Shows chart artists as rows, each with a preview picture and a name, and opens that artist when
 * a row is tapped. Rows are inflated from row_artists_layout and filled by position from the base
 * class's data list. Each image is loaded at a fixed pixel size read from dimensions, and a tap
 * posts an event carrying the bound artist's slug.
 */
package tv.ello.activitytry.ui.fragment.charts;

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

/**
 * Adapter for chart artists
 */
class ArtistsAdapter extends BaseAdapter<ArtistsListGSON> {

    /**
     * Field initializers run after the super constructor, so they read context as BaseAdapter set
     * it. The offsets truncate each dimension to whole pixels.
     */
    int width = context.getResources().getDimensionPixelOffset(R.dimen.artists_image_width);
    int height = context.getResources().getDimensionPixelOffset(R.dimen.artists_image_height);

    FragmentActivity activity;


    public ArtistsAdapter(FragmentActivity context) {
        super(context, 16 * 9, 10 * 9, ArtistsListGSON.class);
        this.activity = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_artists_layout, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;
            ArtistsListGSON obj = mData.get(position);
            h.bindView(obj, activity, width, height);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_preview)
        RoundedCornersImageView imPreview;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        ArtistsListGSON model;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(ArtistsListGSON obj, FragmentActivity context, int width, int height) {
            // Stored so the click handler knows which artist this recycled holder shows now. Each
            // bind replaces it.
            model = obj;

            // Glide scales the picture to width by height and center-crops it, showing the
            // placeholder until the picture arrives.
            Glide.with(context)
                    .load(obj.getPicture())
                    .override(width, height)
                    .placeholder(R.drawable.image_placeholder_artists)
                    .centerCrop()
                    .into(imPreview);

            tvTitle.setText(obj.getName());
        }


        @OnClick(R.id.btn_item)
        void showartist() {
            EventBus.getDefault().post(new OpenArtistInfo(model.getSlug()));
        }

    }

}
