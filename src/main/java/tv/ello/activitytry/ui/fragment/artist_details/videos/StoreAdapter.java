/*
 * Lists an artist's stores as image tiles sized from dimension resources. It builds on BaseAdapter
 * and supplies row creation and binding. Each row's ViewHolder keeps the store and listener passed
 * in by bindView, so a tap on the row reports that store through ArtistStoreListener.
 */
package tv.ello.activitytry.ui.fragment.artist_details.videos;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import tv.ello.GsonModels.ArtistInfoStores;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.widget.RoundedCornersImageView;

class StoreAdapter extends BaseAdapter<ArtistInfoStores> {
    @BindView(R.id.imImg) RoundedCornersImageView imImg;
    @BindView(R.id.rowView) FrameLayout rowView;
    ArtistStoreListener listener;
    int width;
    int height;

    StoreAdapter(Context context, ArtistStoreListener listener) {
        super(context, 80, 23, ArtistInfoStores.class);
        this.listener = listener;
        // The tile size is read once, in whole pixels, and used for the image load of every row.
        width = context.getResources().getDimensionPixelOffset(R.dimen.category_item_width);
        height =  context.getResources().getDimensionPixelOffset(R.dimen.category_item_heigth);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_store, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateActualViewHolder are bound here. Any other holder type is
        // left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), context, width, height, listener);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imImg) RoundedCornersImageView imImg;
        @BindView(R.id.rowView) FrameLayout rowView;
        ArtistInfoStores model;
        ArtistStoreListener listener;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the store from the latest bindView, so a recycled holder reports the store it
         * shows now. listener starts null, so bindView must run before any tap.
         */
        @OnClick(R.id.rowView) void openShop() {
            listener.onStoreClicked(model);
        }

        void bindView(ArtistInfoStores itemData, Context context, int width, int height, ArtistStoreListener listener) {
            this.model = itemData;
            this.listener = listener;
            // override makes Glide decode the picture at the tile size instead of the view's
            // measured size.
            Glide.with(context).load(itemData.getPicture()).override(width, height).into(imImg);
        }
    }

    interface ArtistStoreListener {
        void onStoreClicked(ArtistInfoStores model);
    }
}
