/*
 * Binds RelatedVideo rows into a list and marks one selected row with a playing VU meter and a
 * shadow. On each bind, the adapter passes selectedIndex, the row's data, the thumbnail size and
 * the click listener to ViewHolder.bindView, which decides for each row whether the meter shows.
 * updateSelection moves the mark by refreshing only the old row and the new row. The holder
 * reports row taps to AdapterListener and opens a description popup beside the info icon by
 * itself.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.related_video;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.text.NumberFormat;
import java.util.Locale;

import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.widget.RoundedCornersImageView;

class VideoAdapter extends BaseAdapter<RelatedVideo> {
    /**
     * Thumbnail size in pixels, taken from the two-items dimension resources and passed to Glide
     * so images are decoded at that size.
     */
    int width, height;
    AdapterListener listener;
    /**
     * Index of the highlighted row; -1 means no row is highlighted.
     */
    int selectedIndex = -1;

    public VideoAdapter(Context context, AdapterListener listener) {
        super(context, 144, 90, RelatedVideo.class);
        width = context.getResources().getDimensionPixelOffset(R.dimen.video_select_width_two_items);
        height = context.getResources().getDimensionPixelOffset(R.dimen.video_select_height_two_items);
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_related_video_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), context, width, height, listener, position, selectedIndex);
        }
    }

    /**
     * Rebinds the previous row and the new row so that both redraw. For example, moving from 2 to
     * 5 refreshes rows 2 and 5, while passing -1 refreshes only the old row and leaves no row
     * marked.
     */
    void updateSelection(int i) {
        Log.w("debug", "updateSelection: size: " + mData.size() + " index: " + i);
        int t = selectedIndex;
        selectedIndex = i;
        if (t != -1) {
            notifyItemChanged(t);
        }
        if (selectedIndex != -1) {
            notifyItemChanged(selectedIndex);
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
        @BindView(R.id.imInfo)
        ImageView imInfo;
        @BindView(R.id.imViewCount)
        ImageView imViewCount;
        @BindView(R.id.tvViewCount)
        TextView tvViewCount;
        @BindView(R.id.vPlayAnimation)
        VuMeterView vPlayAnimation;
        @BindView(R.id.vPlayShadow)
        View vPlayShadow;
        AdapterListener listener;
        RelatedVideo model;
        int position;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A new holder starts with its meter paused; bindView resumes the meter only for the
            // selected row.
            vPlayAnimation.pause();
        }

        void bindView(RelatedVideo model, Context context, int width, int height, AdapterListener listener, int position, int selectedIndex) {
            // The position and listener are stored because the click handlers need them; the
            // position is the one given at this bind.
            this.position = position;
            this.listener = listener;
            this.model = model;
            // Both branches set visibility because holders are recycled and may still show the
            // mark left from an earlier row.
            if (position == selectedIndex) {
                vPlayAnimation.setVisibility(View.VISIBLE);
                vPlayShadow.setVisibility(View.VISIBLE);
                vPlayAnimation.resume(true);

            } else {
                vPlayAnimation.setVisibility(View.GONE);
                vPlayShadow.setVisibility(View.GONE);
            }
            tvTitle.setText(model.getTitle());
            tvArtist.setText(model.getArtist());
            // Formats the count with US digit grouping, so "1234567" becomes "1,234,567"; a null
            // or non-numeric count makes Integer.parseInt throw NumberFormatException.
            tvViewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(model.getViewCount())));
            Glide.with(context).load(model.getPicture()).override(width, height).placeholder(R.drawable.placeholder_image).centerCrop().into(imPreview);

        }

        @OnClick(R.id.show)
        void showartist() {
            listener.onItemSelected(model, position);
        }

        @OnClick(R.id.btnInfo)
        void showPopUp() {
            View popupView = LayoutInflater.from(imInfo.getContext()).inflate(R.layout.view_video_popup, null);
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // A non-null background is what lets outside touches dismiss the popup on older
            // platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            TextView t = (TextView) popupView.findViewById(R.id.tvDescription);
            t.setText(model.getDescription());
            float dencity = imInfo.getContext().getResources().getDisplayMetrics().density;
            // The popup itself wraps its content; these 200 dp by 120 dp figures are assumed sizes
            // used only to choose its position.
            int height = (int) (200 * dencity);
            int width = (int) (120 * dencity);
            int totalWidth = imInfo.getContext().getResources().getDisplayMetrics().widthPixels;
            int totalHeigh = imInfo.getContext().getResources().getDisplayMetrics().heightPixels;
            int[] location = new int[2];
            imInfo.getLocationOnScreen(location);
            // Place the popup beside the info icon, switching sides when there is not enough room on screen
            int px, py;
            // If the assumed width fits to the right of the icon and a 2 dp gap, the popup opens
            // right of the icon with that gap. Otherwise it ends 2 dp before the icon.
            if (totalWidth - location[0] - imInfo.getWidth() - (int) (2 * dencity) > width) {
                px = location[0] + imInfo.getWidth() + (int) (2 * dencity);
            } else {
                px = location[0] - (int) (2 * dencity) - width;
            }
            // Opens downward from the icon's top when the assumed height fits below it, and
            // otherwise ends above the icon. For example, at density 2 (height 400 px), with
            // screen height 1920, icon top 1700 and icon height 48, the 220 px left is not more
            // than 400, so py = 1700 - 48 - 400 = 1252.
            if (totalHeigh - location[1] > height) {
                py = location[1];
            } else {
                py = location[1] - imInfo.getHeight() - height;
            }


            popupWindow.showAtLocation(imInfo, Gravity.NO_GRAVITY, px, py);
        }
    }


    interface AdapterListener {
        void onItemSelected(RelatedVideo model, int position);
    }

}
