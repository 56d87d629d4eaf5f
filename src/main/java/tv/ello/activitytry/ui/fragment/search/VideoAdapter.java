/*
 * Supplies RecyclerView rows for lists of ArtistVideosGSON items and relies on BaseAdapter for
 * mData and context. Each row's ViewHolder shows the title, name, formatted view count and a
 * preview image sized from dimension resources. The row handles two taps: a tap on the row posts
 * an OpenVideo event and then notifies the optional RecentInterface listener, and a tap on the
 * info button opens a popup with the description placed next to the info icon.
 */
package tv.ello.activitytry.ui.fragment.search;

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

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.bus.OpenVideo;
import tv.ello.widget.RoundedCornersImageView;

/**
 * This class provide Adapter for videos list(Recent and from server)
 */
class VideoAdapter extends BaseAdapter<ArtistVideosGSON> {

    /**
     * Preview size in pixels, read once per adapter and passed to every bind so Glide loads each
     * image at that size.
     */
    private int width,height;
    RecentInterface listener;
    public VideoAdapter(Context context,RecentInterface listener) {
        super(context,144,90,ArtistVideosGSON.class);
        // getDimensionPixelOffset converts the dimension to an integer pixel count by truncating
        // it.
        width = context.getResources().getDimensionPixelOffset(R.dimen.video_preview_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.video_preview_height);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout parameters are applied.
        View v = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if(holder instanceof ViewHolder){
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position),context,width,height,listener);
        }
    }

    /**
     * This class provide representation data on screen
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reassigned on every bind, so the click handlers act on the item this recycled holder
         * currently shows.
         */
        ArtistVideosGSON model;
        @BindView(R.id.imPreview)
        RoundedCornersImageView imPreview;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvArtist)
        TextView tvArtist;
        @BindView(R.id.btnInfo)
        View btnInfo;
        @BindView(R.id.imInfo)
        ImageView imInfo;
        @BindView(R.id.imViewCount)
        ImageView imViewCount;
        @BindView(R.id.tvViewCount)
        TextView tvViewCount;
        /**
         * May be null; showartist checks it before calling.
         */
        RecentInterface listener;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(ArtistVideosGSON model, Context context,int width,int height,RecentInterface listener){
            this.model = model;
            this.listener = listener;
            tvTitle.setText(model.getTitle());
            tvArtist.setText(model.getName());
            // Locale.US grouping means 1234567 views are shown as 1,234,567 whatever the device
            // locale is.
            tvViewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(model.getView_count()));
            // override makes Glide load the image at the preview size, the placeholder is shown
            // until the image arrives, and centerCrop fills the view.
            Glide.with(context).load(model.getPicture())
                    .override(width,height)
                    .placeholder(R.drawable.video_list_placeholder)
                    .centerCrop()
                    .into(imPreview);
        }

        /**
         * goto play video
         */
        @OnClick(R.id.holder_item)
        void showartist(){
             // The event is posted before the listener is checked, so subscribers receive it even
             // when no listener is set.
             EventBus.getDefault().post(new OpenVideo(model.getSlug(), false, true));
            if(listener!=null){
                listener.onSearchedVideoOpened(model);
            }
        }

        /**
         * Show pop up whith description of video
         */
        @OnClick(R.id.btnInfo)
        void showPopUp(){
            // Inflated with a null parent, so the layout parameters of the pop_up root are not
            // applied and the window's WRAP_CONTENT sizes decide the popup size.
            View popupView = LayoutInflater.from(imInfo.getContext()).inflate(R.layout.pop_up, null);
            final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            TextView t = (TextView) popupView.findViewById(R.id.tvDescription);
            t.setText(model.getDescription());

            // The 120dp by 200dp figures below are used only for placement; the popup itself keeps
            // its wrap-content size.
            float dencity = imInfo.getContext().getResources().getDisplayMetrics().density;
            int height = (int)(200 * dencity);
            int width = (int)(120 * dencity);
            int totalWidth = imInfo.getContext().getResources().getDisplayMetrics().widthPixels;
            int totalHeigh = imInfo.getContext().getResources().getDisplayMetrics().heightPixels;
            final int[] location = new int[2];
            imInfo.getLocationOnScreen(location);
            int px;
            // The popup goes right of the icon with a 2dp gap when 120dp fit between the gap and
            // the screen's right edge. Otherwise it goes to the left of the icon.
            // For example, with screen width 1080, icon x 900 and density 2, under 180 px remain,
            // so px = 900 - 4 - 240 = 656.
            if(totalWidth-location[0]-imInfo.getWidth()-(int)(2*dencity)> width){
                px = location[0] + imInfo.getWidth() + (int)(2*dencity);
            }else {
                 px = location[0]  - (int)(2*dencity) - width;
            }
            int py;
            // With more than 200dp between the icon's top and the bottom of the screen, the popup
            // top lines up with the icon; otherwise the popup is measured and placed above. For
            // example, with density 2, screen height 1920, icon y 1700, icon height 48 and a
            // measured height of 300, only 220 px remain, so py = 1700 - 48 - 300 = 1352.
            if(totalHeigh-location[1]> height){
                py = location[1];
            }else {
                 popupView.measure(View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.AT_MOST),
                         View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                 py = location[1] - imInfo.getHeight() - popupView.getMeasuredHeight();
            }

            // With NO_GRAVITY, px and py are taken as the screen position of the popup's top-left
            // corner.
            popupWindow.showAtLocation(imInfo, Gravity.NO_GRAVITY, px, py);
        }
    }
}
