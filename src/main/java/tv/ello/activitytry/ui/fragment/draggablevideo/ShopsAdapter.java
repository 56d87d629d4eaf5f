/*
 * Supplies shop thumbnails to a RecyclerView through BaseAdapter's create and bind hooks. Each row
 * inflates item_shop_mini, and its holder binds views through ButterKnife. bindView stores the
 * Shop and loads its picture with Glide, centre-cropped. A tap on the row posts an
 * OpenBannerWebView event carrying the shop link on the default EventBus.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import tv.ello.GsonModels.Shop;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.bus.OpenBannerWebView;

class ShopsAdapter extends BaseAdapter<Shop> {

    int width, height;

    ShopsAdapter(Context context) {
        super(context, 144, 90, Shop.class);
        width = context.getResources().getDimensionPixelOffset(R.dimen.dp144);
        height = context.getResources().getDimensionPixelOffset(R.dimen.dp81);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_shop_mini, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holders are bound here; any other holder type reaching this
        // method is left untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindView(mData.get(position), context, width, height);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        Shop model;
        @BindView(R.id.im_preview)
        ImageView imPreview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(Shop model, Context context, int width, int height) {
            // The model is kept so that openShop, fired later by a row click, reads the link of
            // the shop this recycled row shows now.
            this.model = model;
            Glide.with(context)
                    .load(model.getPicture())
                    .centerCrop()
                    .into(imPreview);
        }

        @OnClick
        void openShop() {
            EventBus.getDefault().post(new OpenBannerWebView(model.getLink()));
        }
    }

}
