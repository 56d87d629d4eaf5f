/*
 * Supplies the horizontally listed videos of an artist, one row per ArtistVideosGSON item taken
 * from the base adapter's data list. onCreateActualViewHolder inflates a row, and
 * onBindActualViewHolder hands the item plus the preview size to the holder, which fills the texts
 * and loads the picture with Glide. A row click goes out on the default EventBus as an OpenVideo
 * event carrying the item's slug. The info button opens a popup with the description, placed next
 * to the icon.
 */
package tv.ello.activitytry.ui.fragment.artist_details.videos;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.util.Locale;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.bus.OpenVideo;
import tv.ello.widget.RoundedCornersImageView;

class VideoAdapter extends BaseAdapter<ArtistVideosGSON> {
    /**
     * Preview width and height in pixels, read once from dimension resources and passed to Glide's
     * override for every row.
     */
    int width;
    int height;
    VideoAdapter(Context context) {
        super(context, 144, 90, ArtistVideosGSON.class);

        width = context.getResources().getDimensionPixelOffset(R.dimen.art_logo_max_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.art_logo_max_height);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_big_with_artist, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of this class are bound; any other holder passed in is left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), context, width, height);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * The item most recently bound to this row; both click handlers read the slug or
         * description from it, so after recycling they follow whatever bindView stored last.
         */
        ArtistVideosGSON model;
        @BindView(R.id.im_preview)RoundedCornersImageView imPreview;
        @BindView(R.id.tv_title)TextView tvTitle;
        @BindView(R.id.tv_artist)TextView tvArtist;
        @BindView(R.id.btn_info) View btnInfo;
        @BindView(R.id.im_info)ImageView imInfo;
        @BindView(R.id.im_view_count)ImageView imViewCount;
        @BindView(R.id.tv_view_count)TextView tvViewCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void bindView(ArtistVideosGSON model, Context context, int width, int height) {
            this.model = model;
            tvTitle.setText(model.getTitle());
            tvArtist.setText(model.getName());
            // Formats with US digit grouping whatever the device locale, so 1234567 views show as
            // 1,234,567.
            tvViewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(model.getView_count()));
            // Glide resizes to the dimension-based size, shows the placeholder until the picture
            // arrives, and crops it to fill the preview.
            Glide.with(context)
                    .load(model.getPicture())
                    .override(width, height)
                    .placeholder(R.drawable.default_placeholder)
                    .centerCrop()
                    .into(imPreview);

        }

        @OnClick(R.id.show)
        void showartist() {
            EventBus.getDefault().post(new OpenVideo(model.getSlug()));
        }

        @OnClick(R.id.btn_info)
        void showPopUp() {
            // A new popup is inflated on every click, sized to wrap its content and told it may
            // receive touches outside its window.
            View popupView = LayoutInflater.from(imInfo.getContext()).inflate(R.layout.pop_up_blured, null);
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            TextView t = (TextView) popupView.findViewById(R.id.tv_info);
            t.setText(model.getDescription());
            // The placement decision uses fixed estimates of 120dp wide and 200dp tall rather than
            // the popup's measured size; at density 2 that is 240 by 400 pixels, with a 4-pixel
            // gap.
            float dencity = imInfo.getContext().getResources().getDisplayMetrics().density;
            int height = (int) (200* dencity);
            int width = (int) (120* dencity);
            int totalWidth = imInfo.getContext().getResources().getDisplayMetrics().widthPixels;
            int totalHeigh = imInfo.getContext().getResources().getDisplayMetrics().heightPixels;
            int[] location = new int[2];
            // Example: on a 1080-pixel-wide screen with the icon at x=900 and 48 wide,
            // 1080-900-48-4=128 is not above 240, so px=900-4-240=656.
            imInfo.getLocationOnScreen(location);
            // Show the popup right of the info icon if it fits, otherwise left of it
            int px;
            // The space is measured from the icon's right edge plus a 2dp gap, where a popup to
            // the right starts; placing it to the left leaves a 2dp gap before the icon.
            if((totalWidth -location[0]-imInfo.getWidth()-(int)(2* dencity))>width){
                px= location[0]+imInfo.getWidth() +(int)(2* dencity);
            }else {
                px = location[0]-(int)(2* dencity)-width;
            }
            int py;
            // The space from the icon's top to the screen bottom must exceed the estimated height.
            // Otherwise the popup is measured, with its width capped at the screen and its height
            // unbounded, and raised so its bottom sits one icon height above the icon's top. For
            // example, icon top 1700, icon height 48 and measured height 300 give py=1352.
            if((totalHeigh -location[1])>height){
                py = location[1];
            }else {
                popupView.measure(View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                py = location[1]-imInfo.getHeight()-popupView.getMeasuredHeight();
            }
            // With NO_GRAVITY, px and py are used as absolute screen pixels; imInfo only provides
            // the window to attach to.
            popupWindow.showAtLocation(imInfo, Gravity.NO_GRAVITY, px, py);

        }
    }


}
