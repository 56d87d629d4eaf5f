/*
 * Shows the user's library playlists as RecyclerView rows on top of BaseAdapter, which keeps the
 * items in mData and calls onCreateActualViewHolder and onBindActualViewHolder for real rows. Each
 * row shows the title and a poster that Glide resizes to a size taken from dimension resources.
 * Tapping the action area posts ChangeDragViewBody and then OpenPlaylist on the EventBus. A long
 * press hands id, title and ownership flag to an optional listener. With no items, an empty holder
 * from a custom factory is shown, and tapping it posts OpenDrawerFragment(3).
 */
package tv.ello.activitytry.ui.fragment.library.playlists;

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

import tv.ello.GsonModels.UserLibraryPlaylists;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.adapter.base.ElloDefaultHoldersFactory;
import tv.ello.adapter.base.EmptyHolder;
import tv.ello.adapter.base.HoldersFactory;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.OpenDrawerFragment;
import tv.ello.bus.OpenPlaylist;
import tv.ello.widget.RoundedCornersImageView;

/**
 * Adapter for the horizontal list of the user's library playlists.
 */

public class HomePlaylistAdapter extends BaseAdapter<UserLibraryPlaylists.DataEntity.ItemsEntity> {
    /**
     * Pixel size read from dimension resources and passed to every bind, where Glide resizes each
     * poster to it.
     */
    int width, height;
    /**
     * Stays null with the one-argument constructor; then a long press returns false and the event
     * is not consumed.
     */
    private OnPlaylistOptionsOpenListener onPlaylistOptionsOpenListener = null;


    public HomePlaylistAdapter(Context context) {
        super(context, 144, 90, UserLibraryPlaylists.DataEntity.ItemsEntity.class);
        width = context.getResources().getDimensionPixelOffset(R.dimen.home_list_image_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.home_list_image_height);
        enableEmptyHolder(R.string.library_playlists_empty);
    }

    public HomePlaylistAdapter(Context context, OnPlaylistOptionsOpenListener listener) {
        this(context);
        onPlaylistOptionsOpenListener = listener;
    }

    @Override
    protected HoldersFactory createHoldersFactory() {
        // Only the empty-state layout and holder are replaced, so the empty row uses
        // playlist_empty_holder and gains a click action.
        return new ElloDefaultHoldersFactory(holderWidth, holderHeight) {
            @Override
            protected int getEmptyViewRes() {
                return R.layout.playlist_empty_holder;
            }

            @Override
            protected EmptyHolder getEmptyHolder(View v) {
                return new HomePlaylistEmptyHolder(v);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_view_home, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows that are not playlist holders, such as the empty holder, fall through untouched
        // here.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), width, height, onPlaylistOptionsOpenListener);
        }
    }

    static class HomePlaylistEmptyHolder extends ElloDefaultHoldersFactory.ElloEmptyHolder {
        public HomePlaylistEmptyHolder(View itemView) {
            super(itemView);
        }
        @Override
        public void bindView(String error) {
            super.bindView(error);

            // The listener is set on each bind, after the base class fills in the message text.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OpenDrawerFragment(3));
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_text)
        TextView tvTitle;
        @BindView(R.id.im_preview)
        RoundedCornersImageView imPreview;
        UserLibraryPlaylists.DataEntity.ItemsEntity model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(final UserLibraryPlaylists.DataEntity.ItemsEntity model, int width, int height, final OnPlaylistOptionsOpenListener onPlaylistOptionsOpenListener) {
            // Kept so openPlaylist, which takes no arguments, can read the id, title and ownership
            // flag of the row it was last bound to.
            this.model = model;
            tvTitle.setText(model.getTitle());
            Glide.with(itemView.getContext()).load(model.getPoster()).override(width, height).placeholder(R.drawable.placeholder_portrait_min).centerCrop().into(imPreview);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns true only when a listener took the long press, so an unhandled press
                    // is left for normal handling.
                    boolean res = false;
                    if (null != onPlaylistOptionsOpenListener) {
                        onPlaylistOptionsOpenListener.onOpenPlaylistOptions(model.getId(), model.getTitle(), model.isMy());
                        res = true;
                    }
                    return res;
                }
            });

        }

        @OnClick(R.id.action_area)
        void openPlaylist() {
            // Both events carry the same playlist id and are posted in this order on the default
            // bus.
            EventBus.getDefault().post(new ChangeDragViewBody(3, model.getId(), model.isMy(), model.getTitle()));
            EventBus.getDefault().post(new OpenPlaylist(model.getId()));

        }
    }

    /**
     * Notified on a long click on a playlist item to open its options.
     */
    public interface OnPlaylistOptionsOpenListener {
        void onOpenPlaylistOptions(Integer playlistId, String title, Boolean isMy);
    }
}
