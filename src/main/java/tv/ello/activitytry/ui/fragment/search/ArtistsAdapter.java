/*
 * Shows artist search results as cards. ArtistsAdapter extends BaseAdapter, inflates
 * item_home_card for each row and passes each item to MyViewHolder along with the activity, a
 * fixed thumbnail size and an optional RecentInterface listener. The holder loads the picture with
 * Glide and sets the name. When btnView is tapped, it posts OpenArtistInfo for the artist's slug
 * on the EventBus and then tells the listener, if there is one, which artist was opened.
 */
package tv.ello.activitytry.ui.fragment.search;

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
    FragmentActivity activity;
    RecentInterface listener;
    /**
     * Field initializers run after the BaseAdapter constructor returns, so these read the context
     * the base class holds by then. Every card's Glide request is sized to these values.
     */
    int width = context.getResources().getDimensionPixelOffset(R.dimen.list_item_width);
    int height = context.getResources().getDimensionPixelOffset(R.dimen.list_item_height);


    public ArtistsAdapter(FragmentActivity activity, RecentInterface listener) {
        super(activity, 144, 90, ArtistsListGSON.class);
        this.activity = activity;
        this.listener = listener;
    }

    @Override public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_home_card, parent, false);
        RecyclerView.ViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MyViewHolder rows are bound here, and any other holder type the base adapter hands
        // in is left untouched.
        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;
            h.bindView(mData.get(position), activity, width, height, listener);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imPreview)
        RoundedCornersImageView imPreview;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        ArtistsListGSON model;
        RecentInterface listener;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



        /**
         * The model and listener are stored on the holder because showartist runs later, on a tap,
         * and needs both. When the holder is recycled, they are overwritten with the new row's
         * values.
         */
        void bindView(ArtistsListGSON model, FragmentActivity activity, int width, int height, RecentInterface listener) {
            this.model = model;
            this.listener = listener;
            Glide.with(activity)
                    .load(model.getPicture())
                    .override(width, height)
                    .placeholder(R.drawable.placeholder_image)
                    .centerCrop()
                    .into(imPreview);
            tvTitle.setText(model.getName());
        }

        @OnClick(R.id.btnView)
        void showartist() {
            // The event is always posted. The listener is null for adapters built without one,
            // such as the fragment's recent-artists list, and then only the event goes out.
            EventBus.getDefault().post(new OpenArtistInfo(model.getSlug(), true));
            if (listener != null) {
                listener.onSearchedArtistOpened(model);
            }
        }
    }
}
