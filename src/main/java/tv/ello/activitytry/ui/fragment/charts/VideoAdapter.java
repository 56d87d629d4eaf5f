/*
 * Shows chart videos in a RecyclerView list. Each row is inflated from the home video item layout
 * and filled from an ArtistVideosGSON with its title, artist name, a US-formatted view count and a
 * preview image loaded by Glide. Tapping the row's show view posts an OpenVideo event carrying the
 * video's slug on the default EventBus. Tapping the info button opens a small popup with the
 * description, placed beside the icon. Data and context come from BaseAdapter, whose
 * onCreateActualViewHolder and onBindActualViewHolder hooks are implemented here.
 */
package tv.ello.activitytry.ui.fragment.charts;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.bus.OpenVideo;
import tv.ello.widget.RoundedCornersImageView;
import tv.ello.R;

class VideoAdapter extends BaseAdapter<ArtistVideosGSON> {
    public VideoAdapter(Context context) {
        super(context, 144, 90, ArtistVideosGSON.class);
        // Both values are read in pixels from dimension resources and passed to every bindView.
        // Glide uses them as the decode size, so each preview is loaded at the list item's size.
        width = context.getResources().getDimensionPixelOffset(R.dimen.list_item_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.list_item_height);
    }
    private int width;
    private int height;
    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_video, parent,false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched, and nothing is bound to them here.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), context, width, height);
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imPreview)
        RoundedCornersImageView imPreview;
        @BindView(R.id.tvTitle)
        TextView tvTitle ;
        @BindView(R.id.tvArtist)
        TextView tvArtist;
        @BindView(R.id.btnInfo)
        View btnInfo ;
        @BindView(R.id.imInfo)
        ImageView imInfo;
        @BindView(R.id.imViewCount)
        ImageView imViewCount;
        @BindView(R.id.tvViewCount)
        TextView tvViewCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

            /**
             * Holds the item most recently bound. Recycled holders are rebound to other positions,
             * so the click handlers act on whatever row the holder shows now.
             */
            ArtistVideosGSON model;
            void bindView(ArtistVideosGSON model, Context context, int width, int height) {
                this.model = model;

                tvTitle.setText(model.getTitle());
                tvArtist.setText(model.getName());
                // Locale.US grouping prints 1234567 as 1,234,567 whatever the device locale is.
                tvViewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(model.getView_count()));
                // override decodes the image at the adapter's width and height, and centerCrop
                // then fills that box. The placeholder drawable shows until the image arrives.
                Glide.with(context)
                        .load(model.getPicture())
                        .override(width, height)
                        .placeholder(R.drawable.placeholder_image)
                        .centerCrop()
                        .into(imPreview);
            }

            @OnClick(R.id.show)
            void showartist(){
                // The event carries only the slug; whatever subscribes to OpenVideo on the default
                // bus does the opening.
                EventBus.getDefault().post(new OpenVideo(model.getSlug()));
            }

        @OnClick(R.id.btnInfo)
        void showPopUp() {
            View popupView = LayoutInflater.from(imInfo.getContext()).inflate(R.layout.popup_video_info, null);
            final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Closes the popup window when touch outside.
            popupWindow.setOutsideTouchable(true);
            // Setting a background lets the popup receive outside touches and dismiss itself;
            // without one, older platforms ignore setOutsideTouchable.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            TextView t = (TextView) popupView.findViewById(R.id.contentText);
            t.setText(model.getDescription());

            // Popup sizes are in dp scaled by density. At density 2.0 the popup is 240 px wide and
            // 400 px tall, and the gap beside the icon is 4 px.
            float dencity = imInfo.getContext().getResources().getDisplayMetrics().density;
            int height = (int) (200 * dencity);
            int width = (int) (120 * dencity);
            int totalWidth = imInfo.getContext().getResources().getDisplayMetrics().widthPixels;
            int totalHeigh = imInfo.getContext().getResources().getDisplayMetrics().heightPixels;
            int[] location = new int[2];
            // location receives the icon's top-left corner in screen pixels, as x then y.
            imInfo.getLocationOnScreen(location);

            int px, py;
            // The popup goes to the icon's right when more than its width remains between the
            // icon's right edge plus the gap and the screen edge; otherwise it goes to the left.
            if (totalWidth - location[0] - imInfo.getWidth() - (int) (2 * dencity) > width) {
                // Example at density 2 on a 1080 px wide screen, with the icon at x 700 and 48 px
                // wide: 1080 - 700 - 48 - 4 = 328, which exceeds 240, so px = 752.
                px = location[0] + imInfo.getWidth() + (int) (2 * dencity);
            } else {
                px = location[0] - (int) (2 * dencity) - width;
            }
            // The popup's top lines up with the icon's top when more than the popup's height
            // remains below it. Otherwise the popup is moved up by its own height plus the icon's
            // height.
            if (totalHeigh - location[1] > height) {
                py = location[1];
            } else {
                py = location[1] - imInfo.getHeight() - height;
            }

            // With NO_GRAVITY, px and py act as absolute offsets from the screen's top-left
            // corner.
            popupWindow.showAtLocation(imInfo, Gravity.NO_GRAVITY, px, py);
        }
    }
}
