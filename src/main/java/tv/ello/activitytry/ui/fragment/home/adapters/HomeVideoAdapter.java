/*
 * Lists videos as cards in a RecyclerView. BaseAdapter supplies mData and calls the two Actual
 * hooks, which inflate item_home_video and hand each entry to ViewHolder.bindView along with a
 * card size read once from dimension resources. The holder shows the title, artist name, a
 * US-formatted view count and the preview picture. Tapping the card posts OpenVideo with the
 * entry's slug on the default EventBus. Tapping the info button opens a popup with the
 * description, placed beside the info icon on whichever side has room.
 */
package tv.ello.activitytry.ui.fragment.home.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import tv.ello.GsonModels.home.VideosResponse;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.bus.OpenVideo;
import tv.ello.widget.RoundedCornersImageView;

public class HomeVideoAdapter extends BaseAdapter<VideosResponse.ItemsEntity> {
    int width;
    int height;


    public HomeVideoAdapter(Context context) {
        super(context, 144, 90, VideosResponse.ItemsEntity.class);

        // Read once in pixels and passed to each bind, so Glide decodes at the card's size.
        width = context.getResources().getDimensionPixelOffset(R.dimen.list_item_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.list_item_height);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_video, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's ViewHolder is filled; other holders are skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), context, width, height);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imPreview)
        RoundedCornersImageView imPreview;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvArtist)
        TextView tvArtist;
        @BindView(R.id.btnInfo)
        View btnInfo;
        @BindView(R.id.imInfo) ImageView imInfo;
        @BindView(R.id.imViewCount) ImageView imViewCount;
        @BindView(R.id.tvViewCount) TextView tvViewCount;

        /**
         * Entry last bound; both click handlers read it, so they rely on bindView having run.
         */
        VideosResponse.ItemsEntity model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(VideosResponse.ItemsEntity model, Context context, int width, int height) {
            this.model = model;
            tvTitle.setText(model.getTitle());
            tvArtist.setText(model.getName());
            // Locale.US groups digits with commas whatever the device locale, so 1234567 shows as
            // "1,234,567".
            tvViewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(model.getViewCount()));
            Glide.with(context).load(model.getPicture()).override(width, height).placeholder(R.drawable.placeholder_image).centerCrop().into(imPreview);
        }

        @OnClick(R.id.show)
        void showartist() {
            EventBus.getDefault().post(new OpenVideo(model.getSlug()));
        }

        @OnClick(R.id.btnInfo)
        void showPopUp() {
            // Each tap inflates and shows a new popup; nothing here keeps a reference to earlier
            // ones.
            View popupView = LayoutInflater.from(imInfo.getContext()).inflate(R.layout.popup_video_info, null);
            PopupWindow popupWindow = new PopupWindow(popupView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Outside touches dismiss the popup; the background drawable is set alongside, which
            // older Android versions need before outside touches register.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            TextView t = (TextView) popupView.findViewById(R.id.contentText);
            t.setText(model.getDescription());
            // An assumed popup size of 120 by 200 dp, used only to choose its position; at density
            // 2 this is 240 by 400 px, while the window itself wraps its content.
            float dencity = imInfo.getContext().getResources().getDisplayMetrics().density;
            int height = (int) (200 * dencity);
            int width = (int) (120 * dencity);
            // Screen size in pixels, compared below against the icon's on-screen position.
            int totalWidth = imInfo.getContext().getResources().getDisplayMetrics().widthPixels;
            int totalHeigh = imInfo.getContext().getResources().getDisplayMetrics().heightPixels;
            int[] location = new int[2];
            // location[0] and location[1] receive the icon's x and y on screen, in pixels.
            imInfo.getLocationOnScreen(location);
            // Show the popup to the right of the icon if it fits, otherwise to the left
            int px ;
            // Compares the space right of the icon and its 2 dp gap to the screen edge. On a
            // 1080 px screen with the icon at x=900 and width 240, under 180 remain, so
            // px = 900 - 4 - 240 = 656 (left side).
            if (totalWidth - location[0] - imInfo.getWidth() - (int) (2 * dencity) > width) {
                px = location[0] + imInfo.getWidth() + (int) (2 * dencity);
            } else {
                px = location[0] - (int) (2 * dencity) - width;
            }

            int py ;
            // With enough room below the icon's top, the popup aligns with it. Otherwise it is
            // shifted up by the icon height plus the assumed popup height.
            if (totalHeigh - location[1] > height) {
                py = location[1];
            } else {
                // On a 1920 px tall screen with the icon at y=1700, only 220 px remain, which is
                // below the assumed 400 px; with a 40 px icon, py = 1700 - 40 - 400 = 1260.
                py = location[1] - imInfo.getHeight() - height;
            }


            // With NO_GRAVITY, px and py are offsets from the window's top-left corner; imInfo is
            // passed only to identify the window the popup attaches to.
            popupWindow.showAtLocation(imInfo, Gravity.NO_GRAVITY, px, py);
        }
    }
}
