/*
 * Shows a user's library artists in a RecyclerView through BaseAdapter. Each item gets a row with
 * the artist name and a picture that Glide loads at fixed pixel dimensions, and tapping the
 * picture posts OpenArtistInfo with the artist's slug. With no data, an empty holder with its own
 * layout shows the empty-artists message and posts OpenDrawerFragment(4) when tapped. Both events
 * go through the default EventBus, so what happens next depends on the registered subscribers.
 */
package tv.ello.activitytry.ui.fragment.library.artists;

import android.content.Context;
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

import tv.ello.R;
import tv.ello.GsonModels.UserLibraryArtist;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.adapter.base.ElloDefaultHoldersFactory;
import tv.ello.adapter.base.EmptyHolder;
import tv.ello.adapter.base.HoldersFactory;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.bus.OpenDrawerFragment;
import tv.ello.widget.RoundedCornersImageView;

public class ArtistAdapter extends BaseAdapter<UserLibraryArtist.DataEntity.ItemsEntity> {
    /**
     * Image size in pixels, read from dimension resources once and passed to every bind so Glide
     * decodes pictures at the row's size.
     */
    int width;
    int height;

    public ArtistAdapter(Context context) {
        super(context, 144, 90, UserLibraryArtist.DataEntity.ItemsEntity.class);

        this.width = context.getResources().getDimensionPixelOffset(R.dimen.holder_artist_width);
        this.height = context.getResources().getDimensionPixelOffset(R.dimen.holder_artist_height);
        // Turns on the empty state with the artists message; the factory below supplies the layout
        // and holder class it uses.
        this.enableEmptyHolder(R.string.empty_data_artists);
    }

    @Override
    protected HoldersFactory createHoldersFactory() {
        // Only the empty-state layout and holder are overridden; everything else comes from
        // ElloDefaultHoldersFactory unchanged.
        return new ElloDefaultHoldersFactory(holderWidth, holderHeight) {
            @Override
            protected int getEmptyViewRes() {
                return R.layout.holder_home_artist_empty;
            }

            @Override
            protected EmptyHolder getEmptyHolder(View view) {
                return new HomeArtistEmptyHolder(view);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_library_artist, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types reaching this method, such as the empty holder, are not touched here.
        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;
            h.bindView(mData.get(position), context, width, height);
        }
    }

    static class HomeArtistEmptyHolder extends ElloDefaultHoldersFactory.ElloEmptyHolder {
        public HomeArtistEmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(String emptyMessage) {
            super.bindView(emptyMessage);

            // The listener is set again on each bind and replaces the previous one, so rebinding a
            // recycled holder does not stack listeners.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OpenDrawerFragment(4));
                }
            });
        }

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.imPreview)
        RoundedCornersImageView imPreview;
        /**
         * Kept from the last bindView so that a tap sends the slug of the artist this recycled row
         * currently shows.
         */
        UserLibraryArtist.DataEntity.ItemsEntity model;
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }

        void bindView(UserLibraryArtist.DataEntity.ItemsEntity model, Context context, int width, int height) {
            this.model = model;
            tvTitle.setText(model.getName());
            // The placeholder shows until the picture arrives; centerCrop fills the width by
            // height box and crops whatever overflows it.
            Glide.with(context)
                    .load(model.getPicture())
                    .override(width, height)
                    .placeholder(R.drawable.gradient_bottom_21_quality_80)
                    .centerCrop()
                    .into(imPreview);
        }

        @OnClick(R.id.imPreview)
        void showartist() {
            EventBus.getDefault().post(new OpenArtistInfo(model.getSlug()));
        }
    }
}
