/*
 * Shows the ConciergeItem entries of one category, either as the nested row of a browse section
 * through the short constructor, or in a grid whose GridLayoutManager gets a span lookup from the
 * long one. Entries render as title-and-poster cells whose clicks report the item and this
 * adapter's section to the OnPlaylistClickListener. In square view, when a page is added and the
 * response given to setData marks it as the last and holds a video, a PlaylistAdModel is appended
 * to mData. That entry is drawn as a featured cell that posts OpenVideo on EventBus, sized from
 * the span count the lookup records.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

import tv.ello.GsonModels.PlaylistAdModel;
import tv.ello.GsonModels.browse.ConciergeCategoryResponse;
import tv.ello.GsonModels.browse.ConciergeItem;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.adapter.base.ElloDefaultHoldersFactory;
import tv.ello.adapter.base.ErrorHolder;
import tv.ello.adapter.base.HoldersFactory;
import tv.ello.adapter.base.ProgressHolder;
import tv.ello.bus.OpenVideo;

public class ExtendedBrowseAdapter extends BaseAdapter<ConciergeItem> {

    private int spanCount;
    private boolean squareView;
    private OnPlaylistClickListener onPlaylistClickListener;
    private boolean showFeatured = false;
    ConciergeCategoryResponse data;
    private int section;

    public ExtendedBrowseAdapter(Context context, int section) {
        // No layout manager means no span lookup, and squareView false means no featured cell.
        this(context, false, section, null);
    }

    public ExtendedBrowseAdapter(Context context, boolean squareView, int section, final GridLayoutManager layoutManager) {
        super(context, 144, 90, ConciergeItem.class);
        this.squareView = squareView;
        this.section = section;
        if (layoutManager != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // view type -1 takes a single cell, everything else spans the whole row
                    if (getItemViewType(position) == -1) {
                        return 1;
                    } else {
                        // This is the only write to spanCount, so FeaturedViewHolder sees 0 until
                        // the lookup has run for a full-width row.
                        spanCount = layoutManager.getSpanCount();
                        return spanCount;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // view type 0 is the featured video cell
        if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.promote_browse_cell, parent, false);
            holder = new FeaturedViewHolder(view);
        } else {
            // Every type but 0 gets an element cell, its layout chosen by squareView.
            final int viewLayout = squareView ? R.layout.concierge_dash_list_item_extended
                    : R.layout.concierge_list_item_extended;
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewLayout, parent, false);
            holder = new ElementViewHolder(view);
        }
        return holder;
    }

    void setData(ConciergeCategoryResponse data) {
        this.data = data;
    }

    @Override
    public void onItemsAdded() {
        super.onItemsAdded();
        // The featured video is added only after the final page: with 3 pages it happens when
        // currentPage reaches 3. It never happens before setData or when the response has no
        // video.
        if (data != null && data.getVideo() != null && data.getCurrentPage() == data.getCountPages()) {
            showFeatured(data.getVideo());
        }
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class; the featured entry is a PlaylistAdModel stored in a list
        // typed for ConciergeItem, hence the cast through Object.
        if (holder instanceof ElementViewHolder) {
            ((ElementViewHolder) holder).bind(mData.get(position));
        } else if (holder instanceof FeaturedViewHolder) {
            ((FeaturedViewHolder) holder).bind((PlaylistAdModel) (Object) mData.get(position));
        }
    }

    public void setOnPlaylistClickListener(OnPlaylistClickListener onPlaylistClickListener) {
        this.onPlaylistClickListener = onPlaylistClickListener;
    }

    class ElementViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.im_image)
        ImageView imImage;
        @BindView(R.id.row_view)
        View rowView;

        ElementViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listener reads onPlaylistClickListener at click time and passes the adapter's
         * section, not a value from the item.
         */
        public void bind(final ConciergeItem item) {
            Log.e("mcheck", "bind:  ConciergeItem " + item);
            tvTitle.setText(item.getTitle());
            Glide.with(itemView.getContext())
                    .load(item.getPoster())
                    .centerCrop()
                    .into(imImage);
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPlaylistClickListener != null) {
                        onPlaylistClickListener.onPlaylistClick(item.getId(), item.getTitle(), section);
                    }
                }
            });
        }
    }

    class FeaturedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_promote_artist_title)
        TextView tvPromoteArtistTitle;
        @BindView(R.id.tv_promote_video_title)
        TextView tvPromoteVideoTitle;
        @BindView(R.id.tv_promote_video_about)
        TextView tvPromoteVideoAbout;
        @BindView(R.id.im_promote_video)
        ImageView imPromoteVideo;
        @BindView(R.id.holder_promote)
        FrameLayout holderPromote;


        public FeaturedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final PlaylistAdModel video) {
            holderPromote.setVisibility(View.VISIBLE);
            tvPromoteVideoTitle.setText(video.getTitle());
            tvPromoteArtistTitle.setText(itemView.getContext().getString(R.string.featured_artist, video.getName()));

            // A null or empty description hides the about text.
            if (video.getDescription() != null && !video.getDescription().isEmpty()) {
                tvPromoteVideoAbout.setText(itemView.getContext().getString(R.string.featured_about,
                        video.getDescription()));
            } else {
                tvPromoteVideoAbout.setVisibility(View.GONE);
            }

            Glide.with(itemView.getContext())
                    .load(video.getPreview())
                    .centerCrop()
                    .into(imPromoteVideo);

            holderPromote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OpenVideo(video.getSlug()));
                }
            });

            // center the featured cell within one grid column
            float listMargin = 2 * context.getResources().getDimension(R.dimen.big_padding);
            int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Example: a 1080 px wide display with 16 px big_padding gives listMargin 32; with
            // spanCount 4 each column is 262 px, and a 200 px picture size leaves 31 px on each
            // side.
            float cellWidth = (displayWidth - listMargin) / spanCount;
            Timber.e("bind: spancount: %d, cellwidth: %f", spanCount, cellWidth);
            float cellPicSize = context.getResources().getDimension(R.dimen.height_tablet_home_row_cell);
            float cellMargin = (cellWidth - cellPicSize) / 2;
            // The cast holds only while holderPromote is the cell's root and is laid out by a
            // GridLayoutManager.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holderPromote.getLayoutParams();
            params.setMargins((int) cellMargin, 0, (int) cellMargin, 0);
        }
    }

    public void showFeatured(PlaylistAdModel video) {
        // Ignored unless squareView is set, and a null video is ignored too; the model is appended
        // at the end of mData.
        if (video != null && squareView) {
            showFeatured = true;
            mData.add(video);
        }
    }

    @Override
    public int getActualItemViewType(int position) {
        // A PlaylistAdModel entry is type 0, the featured cell; every other entry keeps the base
        // adapter's type.
        return PlaylistAdModel.class.isInstance(mData.get(position))
                ? 0 : super.getActualItemViewType(position);
    }

    @Override
    protected HoldersFactory createHoldersFactory() {
        // Both overrides set the inflated view's width to MATCH_PARENT before the default factory
        // builds the holder, so error and loading cells fill the list's width.
        return new ElloDefaultHoldersFactory(holderWidth, holderHeight) {
            @Override
            protected ErrorHolder getErrorHolder(View view, boolean vertical) {
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                return super.getErrorHolder(view, vertical);
            }

            @Override
            protected ProgressHolder getProgressHolder(View view, boolean vertical) {
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                return super.getProgressHolder(view, vertical);
            }
        };
    }
}
