/*
 * Shows artist entries as cards in a RecyclerView. BaseAdapter supplies the list in mData and
 * calls onCreateActualViewHolder and onBindActualViewHolder, which inflate the card layout and
 * hand each entry to MyViewHolder. Each entry goes along with a card size read once in the
 * constructor. The holder fills in the title and picture. When its show view is tapped, the holder
 * posts an OpenArtistInfo event carrying the entry's slug on the default EventBus, so any
 * subscriber there can open the artist.
 */
package tv.ello.activitytry.ui.fragment.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import tv.ello.GsonModels.home.ArtistsResponse;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.widget.RoundedCornersImageView;

public class HomeArtistAdapter extends BaseAdapter<ArtistsResponse.ItemsEntity> {
    @BindView(R.id.imPreview)
    RoundedCornersImageView imPreview;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    int width;
    int height;
    public HomeArtistAdapter(Context context) {
        super(context, 144, 90, ArtistsResponse.ItemsEntity.class);
        // Pixel sizes are read once here and passed to every bind, so Glide decodes each picture
        // at the card's size.
        width = context.getResources().getDimensionPixelOffset(R.dimen.list_item_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.list_item_height);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_card, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MyViewHolder instances are filled; any other holder passed here is left as it is.
        if(holder instanceof MyViewHolder){
            MyViewHolder h = (MyViewHolder) holder;
            h.bindView(mData.get(position), context, width, height);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imPreview)
        RoundedCornersImageView imPreview;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        View view;
        /**
         * Entry last bound; showartist reads its slug, so a tap relies on bindView having run
         * first.
         */
        ArtistsResponse.ItemsEntity model;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }

        void bindView(ArtistsResponse.ItemsEntity model, Context context, int width, int height){
            this.model = model;
            tvTitle.setText(model.getTitle());
            String picture = model.getPicture();
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // thumbnail.
            if(TextUtils.isEmpty(picture)){
                picture = model.getThumb();
            }
            // The placeholder shows until loading finishes, and centerCrop fills the width by
            // height box, cropping whatever overflows.
            Glide.with(context).load(picture).override(width, height).placeholder(R.drawable.placeholder_image).centerCrop().into(imPreview);
        }
        @OnClick(R.id.show)
        void showartist(){
            EventBus.getDefault().post(new OpenArtistInfo(model.getSlug()));
        }
    }
}
