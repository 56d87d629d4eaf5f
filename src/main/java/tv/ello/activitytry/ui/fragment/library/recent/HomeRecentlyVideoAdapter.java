/*
 * Shows the user's recent library videos in RecyclerView rows via BaseAdapter. Each bound row
 * shows the title, a name line, a view count formatted with US digit grouping, and a picture
 * loaded by Glide at a size from dimension resources. Tapping the action area posts OpenVideo with
 * the video's slug. Tapping the info button opens a popup with the description beside the info
 * icon, on the right or left and starting at the icon's top or above it, depending on the screen
 * room. An empty list shows a fixed "No Recent Videos" text.
 */
package tv.ello.activitytry.ui.fragment.library.recent;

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

import tv.ello.GsonModels.UserLibraryVideos;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.bus.OpenVideo;
import tv.ello.widget.RoundedCornersImageView;

/**
 * Adapter for the horizontal list of the user's recent library videos.
 */

public class HomeRecentlyVideoAdapter extends BaseAdapter<UserLibraryVideos.DataEntity.ItemsEntity> {
    /**
     * Pixel size from dimension resources that each bind passes to Glide.
     */
    int width, height;

    public HomeRecentlyVideoAdapter(Context context) {
        super(context, 144, 90, UserLibraryVideos.DataEntity.ItemsEntity.class);
        width = context.getResources().getDimensionPixelOffset(R.dimen.home_list_image_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.home_list_image_height);
        enableEmptyHolder("No Recent Videos");
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_recently, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders other than the video row, such as an empty holder, are skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), context, width, height);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_text)
        TextView tvTitle;
        @BindView(R.id.tv_subline_text)
        TextView tvArtist;
        @BindView(R.id.btn_info)
        View btnInfo;
        @BindView(R.id.im_info)
        ImageView imInfo;
        @BindView(R.id.im_preview)
        RoundedCornersImageView imPreview;
        @BindView(R.id.im_view_count)
        ImageView imViewCount;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        /**
         * Kept so both click handlers can read the slug and description of the row they were last
         * bound to.
         */
        UserLibraryVideos.DataEntity.ItemsEntity model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(final UserLibraryVideos.DataEntity.ItemsEntity model, final Context context, int width, int height) {
            this.model = model;
            tvTitle.setText(model.getTitle());
            tvArtist.setText(model.getName());
            // Formatting is fixed to US grouping regardless of device locale, so 1234567 shows as
            // "1,234,567".
            tvViewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(model.getViewCount()));
            Glide.with(context).load(model.getPicture()).override(width, height).placeholder(R.drawable.placeholder_portrait_min).centerCrop().into(imPreview);
        }

        @OnClick(R.id.action_area)
        void showartist() {
            EventBus.getDefault().post(new OpenVideo(model.getSlug()));
        }

        @OnClick(R.id.btn_info)
        void showPopUp() {


            // A new popup is built on each tap and not stored, so it is only dismissed by an
            // outside touch or back press.
            LayoutInflater inflater = LayoutInflater.from(imInfo.getContext());
            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.popup_description, null);

            // Initialize a new instance of popup window
            final PopupWindow mPopupWindow = new PopupWindow(
                    customView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );


            // Make outside touchable so the popup window closes
            mPopupWindow.setOutsideTouchable(true);
            // Set a background, required to close the popup on back button press
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            TextView t = (TextView) customView.findViewById(R.id.tv_popup_text);
            t.setText(model.getDescription());



            // Screen density converts the dp sizes below to pixels; at density 3.0 the 200 by 120
            // dp estimate becomes 600 by 360 px.
            float dencity = imInfo.getContext().getResources().getDisplayMetrics().density;

            // The popup is only measured for upward placement. These fixed sizes only decide on which side it is placed.
            int height = (int) ((200) * dencity);
            int width = (int) ((120) * dencity);

            int totalWidth = imInfo.getContext().getResources().getDisplayMetrics().widthPixels;
            int totalHeigh = imInfo.getContext().getResources().getDisplayMetrics().heightPixels;

            int[] location = new int[2];
            // location[0] is the icon's left edge and location[1] its top edge, both in screen
            // pixels.
            imInfo.getLocationOnScreen(location);
            int px = 0;
            int py = 0;
            // Place the popup to the right of the info icon if it fits, otherwise to the left
            if (totalWidth - location[0] - imInfo.getWidth() - (int) (2 * dencity) > width) {
                px = location[0] + imInfo.getWidth() + (int) ((2) * dencity);
            } else {
                // Example at density 3 on a 1080 px wide screen with a 60 px icon at x 900: the
                // room is 1080-900-60-6=114, which is not over 360, so px = 900-6-360 = 534.
                px = location[0] - ((int) ((2) * dencity)) - width;
            }

            // Place the popup below the icon's top if it fits, otherwise above
            if (totalHeigh - location[1] > height) {
                // The popup starts at the icon's top; on a 1920 px tall screen an icon at y 1000
                // leaves 920 px, which is over 600.
                py = location[1];
            } else {
                // The popup has not been laid out yet, so it is measured within screen bounds to
                // learn its real height before placing it above.
                customView.measure(View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(totalHeigh, View.MeasureSpec.AT_MOST));
                // Example with the icon at y 1800, a height of 60 and a measured popup of 300: py
                // = 1800-60-300 = 1440.
                py = location[1] - imInfo.getHeight() - customView.getMeasuredHeight();
            }

            // With NO_GRAVITY, px and py are applied as offsets from the top-left of the window
            // that holds the icon.
            mPopupWindow.showAtLocation(imInfo, Gravity.NO_GRAVITY, px, py);
        }
    }
}
