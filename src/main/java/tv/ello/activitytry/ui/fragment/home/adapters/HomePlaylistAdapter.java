/*
 * Shows playlists as cards in a RecyclerView, reusing the item_home_card layout. BaseAdapter
 * supplies mData and calls the Actual hooks, and each entry goes to ViewHolder.bindView with a
 * card size read once from dimension resources. A tap on the show view posts two events on the
 * default EventBus, ChangeDragViewBody and then OpenPlaylist, both carrying the playlist id for
 * subscribers to act on.
 */
package tv.ello.activitytry.ui.fragment.home.adapters;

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

import tv.ello.GsonModels.home.PlaylistResponse;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.OpenPlaylist;
import tv.ello.widget.RoundedCornersImageView;

public class HomePlaylistAdapter extends BaseAdapter<PlaylistResponse.ItemsEntity> {
    @BindView(R.id.imPreview)
    RoundedCornersImageView imPreview;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    int width;
    int height;

    public HomePlaylistAdapter(Context context) {
        super(context, 144, 90, PlaylistResponse.ItemsEntity.class);
        // Read once in pixels so each bind sizes Glide's decode to the card.
        width = context.getResources().getDimensionPixelOffset(R.dimen.list_item_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.list_item_height);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_card, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's ViewHolder is filled; other holders are skipped.
        if(holder instanceof ViewHolder){
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), context, width, height);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imPreview)
        RoundedCornersImageView imPreview;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        /**
         * Entry last bound, read by openPlaylist when the card is tapped.
         */
        PlaylistResponse.ItemsEntity model;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(PlaylistResponse.ItemsEntity model, Context context, int width, int height){
            this.model = model;
            tvTitle.setText(model.getTitle());
            // The poster loads at width by height, with a placeholder until it is ready;
            // centerCrop crops whatever does not fit the box.
            Glide.with(context).load(model.getPoster()).override(width, height).placeholder(R.drawable.placeholder_image).centerCrop().into(imPreview);
        }
        @OnClick(R.id.show)
        void openPlaylist(){
            // The events are posted in this order: first ChangeDragViewBody, built from the
            // playlist id and title, then OpenPlaylist with the same id.
            EventBus.getDefault().post(new ChangeDragViewBody(3, model.getId(), false, model.getTitle(), true));
            EventBus.getDefault().post(new OpenPlaylist(model.getId()));
        }
    }
}
