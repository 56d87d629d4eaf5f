/*
 * Renders an author's videos as rows and reacts to taps on them. bindView fills in the title, the
 * artist and a US-formatted view count, and loads the preview through Glide at the dp144 by dp81
 * pixel size. Tapping the show view posts OpenVideo with the video slug on the default EventBus.
 * Tapping the info button opens a popup with the description beside the info icon.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.author_video;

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
     * Pixel size of the preview, read from the dp144 and dp81 dimensions and passed to every
     * bindView as Glide's override size.
     */
    int width, height;

    VideoAdapter(Context context) {
        super(context, 144, 90, ArtistVideosGSON.class);
        width = context.getResources().getDimensionPixelOffset(R.dimen.dp144);
        height = context.getResources().getDimensionPixelOffset(R.dimen.dp81);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_video_from_authtor, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindView(mData.get(position), context, width, height);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Model of the row currently shown; both click handlers read it, and it is replaced each
         * time the recycled row is rebound.
         */
        ArtistVideosGSON model;
        @BindView(R.id.imPreview)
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void bindView(ArtistVideosGSON model, Context context, int width, int height) {
            this.model = model;
            tvTitle.setText(model.getTitle());
            tvArtist.setText(model.getName());
            // The US format groups digits the same way in every locale; for example, 1234567 shows
            // as 1,234,567.
            tvViewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(model.getView_count()));

            Glide.with(context).load(model.getPicture()).override(width, height).placeholder(R.drawable.bg_palceholder).centerCrop().into(imPreview);

        }

        @OnClick(R.id.show)
        void showartist() {
            EventBus.getDefault().post(new OpenVideo(model.getSlug()));
        }

        @OnClick(R.id.btn_info)
        void showPopUp() {

            View popupView = LayoutInflater.from(imInfo.getContext()).inflate(R.layout.popup_description, null);

            PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            popupWindow.setOutsideTouchable(true);
            // Outside touches close the popup; on older Android versions this needs a background
            // drawable, so an empty one is set.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            TextView t = (TextView) popupView.findViewById(R.id.tv_description);


            t.setText(model.getDescription());


            // The popup is assumed to be 120 dp wide and 200 dp tall; at density 2 that is 240 by
            // 400 px, used only to choose its position.
            float dencity = imInfo.getContext().getResources().getDisplayMetrics().density;

            int height = (int) (dencity * 200);
            int width = (int) (dencity * 120);

            int totalWidth = imInfo.getContext().getResources().getDisplayMetrics().widthPixels;
            int totalHeigh = imInfo.getContext().getResources().getDisplayMetrics().heightPixels;

            int[] location = new int[2];

            imInfo.getLocationOnScreen(location);

            int px, py;

            // Place the popup to the right of the icon if it fits, otherwise to the left
            if (totalWidth - location[0] - imInfo.getWidth() - (int) (dencity * 2) > width) {
                px = location[0] + imInfo.getWidth() + (int) (dencity * 2);
            } else {
                // Example: an icon at x 1000, 60 px wide, on a 1080 px screen at density 2 leaves
                // 1080-1000-60-4 = 16 px, which is not over 240, so the popup goes left at
                // 1000-4-240 = 756.
                px = location[0] - (int) (dencity * 2) - width;
            }
            // With the icon's top at y 1500 on a 1920 px screen, 420 px remain, more than 400, so
            // the popup starts level with the icon; at y 1600 only 320 px remain, and it is raised
            // by the icon height plus 400.
            if (totalHeigh - location[1] > height) {
                py = location[1];
            } else {
                py = location[1] - imInfo.getHeight() - height;
            }

            popupWindow.showAtLocation(imInfo, Gravity.NO_GRAVITY, px, py);
        }
    }

}
