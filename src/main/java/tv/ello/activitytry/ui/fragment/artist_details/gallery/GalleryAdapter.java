/*
 * Grid adapter for photo URLs, built on BaseAdapter. Each cell loads its image with Glide and
 * reports clicks by position to an optional listener, which in this gallery is the presenter. The
 * constructor sets the grid's span lookup so that items of view type -1 take one column and items
 * of any other type fill the whole row.
 */
package tv.ello.activitytry.ui.fragment.artist_details.gallery;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import tv.ello.adapter.base.BaseAdapter;
import tv.ello.R;

public class GalleryAdapter extends BaseAdapter<String> {

    private OnImageClickListener onImageClickListener = null;

    public GalleryAdapter(final Context context, final GridLayoutManager
            layoutManager) {
        super(context, 210, 210, String.class);
        layoutManager
                .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With 4 columns, for example, a type -1 item takes 1 column and any other
                        // item takes all 4.
                        return getItemViewType(position) == -1 ? 1 :
                                layoutManager.getSpanCount();
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Every view type gets a photo cell.
        switch (viewType) {
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_gallery_photo, parent, false);
                return new GalleryItemHolder(itemView);
        }
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GalleryItemHolder) {
            ((GalleryItemHolder) holder).bind(mData.get(position), position);
        }
    }

    public void onImageClick(int position) {
        // Clicks that arrive before a listener is set are dropped.
        if (onImageClickListener != null) {
            onImageClickListener.onImageClick(position);
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    class GalleryItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imPhoto)
        ImageView imPhoto;

        float density;

        public GalleryItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Density turns the 200 dp load size into pixels. At density 2.0, Glide loads 400 x
            // 400 px and then centre-crops the image into the view.
            density = itemView.getResources().getDisplayMetrics().density;
        }

        public void bind(String photoUrl, int position) {
            Glide.with(itemView.getContext()).load(photoUrl).override((int) (density * 200), (int) (density * 200)).centerCrop().into(imPhoto);
            // The listener is replaced on each bind, so it reports the position from the most
            // recent bind.
            imPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(position);
                }
            });
        }
    }

    public interface OnImageClickListener {

        void onImageClick(int position);
    }
}
