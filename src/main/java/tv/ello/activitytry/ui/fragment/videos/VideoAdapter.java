/*
 * Supplies the horizontal video cards for one genre row. BaseAdapter holds the data and its
 * states, and each ViewHolder shows the title, the artist, a US-formatted view count and a preview
 * image sized to the item dimensions. Tapping the card posts an OpenVideo event with the video's
 * slug on the default EventBus. The info button opens a popup with the description, placed to the
 * side of the icon.
 */
package tv.ello.activitytry.ui.fragment.videos;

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

    private int width, height;

    public VideoAdapter(Context context) {
        super(context, 144, 90, ArtistVideosGSON.class);
        // The item size is read in pixels once per adapter and passed to every bind, so Glide
        // decodes previews at card size.
        width = context.getResources().getDimensionPixelOffset(R.dimen.all_videos_item_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.all_videos_item_height);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_video,
                parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), context, width, height);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_preview)
        RoundedCornersImageView imPreview;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_artist)
        TextView tvArtist;
        @BindView(R.id.btn_info)
        View btnInfo;
        @BindView(R.id.im_info)
        ImageView imInfo;
        @BindView(R.id.im_view_count)
        ImageView imViewCount;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        ArtistVideosGSON model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(ArtistVideosGSON model, Context context, int width, int height) {
            this.model = model;
            tvTitle.setText(model.getTitle());
            tvArtist.setText(model.getName());
            // US grouping formats 1234567 as "1,234,567" whatever the device locale is.
            tvViewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(
                    model.getView_count()));
            // override limits decoding to width by height, centerCrop fills the card, and
            // no_picture is shown until the image loads.
            Glide.with(context).load(model.getPicture())
                    .override(width, height)
                    .placeholder(R.drawable.no_picture)
                    .centerCrop()
                    .into(imPreview);
        }

        /**
         * Uses the model from the last bind, so the event carries the slug of the card currently
         * shown.
         */
        @OnClick(R.id.show)
        void showartist() {
            EventBus.getDefault().post(new OpenVideo(model.getSlug()));
        }

        @OnClick(R.id.btn_info)
        void showPopUp() {
            View popupView = LayoutInflater
                    .from(imInfo.getContext())
                    .inflate(R.layout.popup_description, null);
            PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches dismiss the popup; the background drawable is also set because older
            // platform levels need one for outside taps to dismiss a PopupWindow.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            TextView t = (TextView) popupView.findViewById(R.id.tv_desc);
            t.setText(model.getDescription());

            // 120 by 200 dp in pixels, for example 240 by 400 at density 2. These values only
            // decide placement; the popup itself wraps its content.
            float dencity = imInfo.getContext().getResources().getDisplayMetrics().density;
            int height = (int) (200 * dencity);
            int width = (int) (120 * dencity);
            int totalWidth = imInfo.getContext().getResources().getDisplayMetrics().widthPixels;
            int totalHeigh = imInfo.getContext().getResources().getDisplayMetrics().heightPixels;
            int px;
            int py;
            int[] location = new int[2];
            imInfo.getLocationOnScreen(location);

            // The popup goes right of the icon with a 2 dp gap when the space right of the icon
            // and gap exceeds its width, and to the left otherwise. Example:
            // screen 1080, icon x 900, width 240 leaves under 180, so px = 900 - 4 - 240 = 656.
            if (totalWidth - location[0] - imInfo.getWidth() - (int) (2 * dencity) > width) {
                px = location[0] + imInfo.getWidth() + (int) (2 * dencity);
            } else {
                px = location[0] - (int) (2 * dencity) - width;
            }

            // If more than 200 dp of screen remains below the icon's top, the popup's top lines up
            // with the icon. Otherwise its bottom sits one icon height above the icon's top.
            // Example: screen 1920, icon y 1700 and height 400 leave 220, so with a measured
            // height of 300 and an icon height of 48, py = 1700 - 48 - 300 = 1352.
            if (totalHeigh - location[1] > height) {
                py = location[1];
            } else {
                // The popup view has not been shown yet, so it is measured within the screen
                // bounds to get its wrapped height.
                popupView.measure(View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(totalHeigh, View.MeasureSpec.AT_MOST));
                py = location[1] - imInfo.getHeight() - popupView.getMeasuredHeight();
            }
            popupWindow.showAtLocation(imInfo, Gravity.NO_GRAVITY, px, py);
        }


    }
}
