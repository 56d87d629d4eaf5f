/*
 * Shows a user's library videos as rows in a RecyclerView. The adapter inflates one row per item,
 * and each ViewHolder fills in the title, the artist, a US-formatted view count and a preview
 * loaded with Glide. A tap on the show view posts OpenVideo with the item slug on the EventBus. A
 * tap on the info button opens a popup with the description, placed beside the info icon. A long
 * press passes the slug and a combined title to the optional OnVideoOptionsOpenListener. When the
 * list is empty, a custom empty holder posts OpenDrawerFragment when tapped.
 */
package tv.ello.activitytry.ui.fragment.library.videos;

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
import tv.ello.adapter.base.ElloDefaultHoldersFactory;
import tv.ello.adapter.base.EmptyHolder;
import tv.ello.adapter.base.HoldersFactory;
import tv.ello.bus.OpenDrawerFragment;
import tv.ello.bus.OpenVideo;
import tv.ello.widget.RoundedCornersImageView;

public class HomeVideoAdapter extends BaseAdapter<UserLibraryVideos.DataEntity.ItemsEntity> {

    /**
     * Pixel sizes read from dimension resources in the constructor and passed to every bind as the
     * size Glide decodes to.
     */
    int width;
    int height;
    /**
     * Stays null when the one-argument constructor is used, and long presses are then not
     * consumed.
     */
    private OnVideoOptionsOpenListener onVideoOptionsOpenListener;

    public HomeVideoAdapter(Context context) {
        super(context, 144, 90, UserLibraryVideos.DataEntity.ItemsEntity.class);
        width = context.getResources().getDimensionPixelOffset(R.dimen.home_item_length);
        height = context.getResources().getDimensionPixelOffset(R.dimen.home_item_width);
        // string resource shown when the list is empty
        enableEmptyHolder(R.string.library_videos_empty);
    }

    public HomeVideoAdapter(Context context, OnVideoOptionsOpenListener onVideoOptionsOpenListener) {
        this(context);
        this.onVideoOptionsOpenListener = onVideoOptionsOpenListener;
    }

    @Override
    protected HoldersFactory createHoldersFactory() {
        // Builds the holder factory from the base sizes and substitutes the library_empty layout
        // and HomeVideoEmptyHolder for the empty state.
        return new ElloDefaultHoldersFactory(holderWidth, holderHeight) {
            @Override
            protected int getEmptyViewRes() {
                return R.layout.library_empty;
            }

            @Override
            protected EmptyHolder getEmptyHolder(View view) {
                return new HomeVideoEmptyHolder(view);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.library_video_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only video rows are bound here, and any other holder type is left untouched. position
        // indexes mData directly.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.bindView(mData.get(position), onVideoOptionsOpenListener, width, height);
        }
    }

    static class HomeVideoEmptyHolder extends ElloDefaultHoldersFactory.ElloEmptyHolder {
        public HomeVideoEmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(String emptyMessage) {
            super.bindView(emptyMessage);
            // The listener is set again on every bind, replacing the previous one, so a tap
            // anywhere on the empty row opens the drawer fragment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OpenDrawerFragment(3));
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imVideo)
        RoundedCornersImageView imPreview;

        @BindView(R.id.tvVideoTitle)
        TextView tvTitle;

        @BindView(R.id.tvVideoArtist)
        TextView tvArtist;

        @BindView(R.id.btnVideoInfo)
        View btnInfo;

        @BindView(R.id.imInfoClick)
        ImageView imInfo;

        @BindView(R.id.imContentTypeClick)
        ImageView imViewCount;

        @BindView(R.id.tvViewCount)
        TextView tvViewCount;
        /**
         * Holds the item last passed to bindView. The click handlers read the slug and description
         * from it, so after recycling they act on the row's current item.
         */
        UserLibraryVideos.DataEntity.ItemsEntity model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(final UserLibraryVideos.DataEntity.ItemsEntity model,
                      final OnVideoOptionsOpenListener onVideoOptionsOpenListener, int width, int height) {
            this.model = model;
            tvTitle.setText(model.getTitle());
            tvArtist.setText(model.getName());
            // Locale.US keeps comma grouping whatever the device locale is, so 1234567 becomes
            // 1,234,567.
            tvViewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(model.getViewCount()));
            // override makes Glide decode at width by height pixels, and centerCrop fills the
            // rounded view. The placeholder shows until loading ends.
            Glide.with(itemView.getContext())
                    .load(model.getPicture())
                    .override(width, height)
                    .placeholder(R.drawable.placeholder_video)
                    .centerCrop()
                    .into(imPreview);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false when there is no listener lets the long press fall through
                    // to other handlers. The title passed is the name, a dash, then the title, so
                    // Artist and Song give Artist - Song.
                    boolean consumed= false;
                    if (onVideoOptionsOpenListener != null) {
                        onVideoOptionsOpenListener.onVideoOptionsOpen(model.getSlug(),
                                model.getName() + " - " + model.getTitle());
                        consumed= true;
                    }
                    return consumed;
                }
            });
        }

        @OnClick(R.id.show)
        void showartist() {
            EventBus.getDefault().post(new OpenVideo(model.getSlug()));
        }

        @OnClick(R.id.btnVideoInfo)
        void showPopUp() {
            View popupView = LayoutInflater.from(imInfo.getContext()).inflate(R.layout.popup, null);
            PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Together with the background drawable, this lets a touch outside the popup dismiss
            // it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            TextView t = (TextView) popupView.findViewById(R.id.tvInfoBody);
            t.setText(model.getDescription());
            // For placement the popup is assumed to be 120dp wide and 200dp tall, which at density
            // 2 is 240 by 400 pixels.
            float dencity= imInfo.getContext().getResources().getDisplayMetrics().density;
            int height= (int) (200* dencity);
            int width= (int) (120* dencity);
            int totalWidth=imInfo.getContext().getResources().getDisplayMetrics().widthPixels;
            int totalHeigh=imInfo.getContext().getResources().getDisplayMetrics().heightPixels;

            int[] location = new int[2];
            imInfo.getLocationOnScreen(location);
            int px,py;
            // The popup goes to the right of the icon with a 2dp gap if more than the popup width
            // remains right of the icon and the gap. Otherwise it goes to the left. Example at
            // density 2 on a 1080px screen with the icon at x=900: under 180 remain, fewer than
            // 240, so px = 900 - 4 - 240 = 656.
            if(totalWidth-location[0]-imInfo.getWidth()-(int)(2* dencity)>width)
            {
                px=location[0]+imInfo.getWidth()+(int)(2* dencity);
            }
            else
            {
                px=location[0]-(int)(2* dencity)-width;
            }
            // The top is aligned with the icon when more than the popup height remains below it.
            // Otherwise the popup is shifted up by the icon height plus the popup view's measured
            // height.
            if(totalHeigh-location[1]>height)
            {
               py=location[1];
            }
            else
            {
                // The popup view has not been laid out yet, so it is measured here within the
                // screen bounds; otherwise its measured height would be 0. For example, at density
                // 2 on a screen 1920px tall with the icon at y=1700, 220 pixels remain, which is
                // not over 400, so the popup moves up.
                popupView.measure(View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(totalHeigh, View.MeasureSpec.AT_MOST));
                py=location[1]-imInfo.getHeight()-popupView.getMeasuredHeight();
            }
            // imInfo only supplies the window. With NO_GRAVITY, px and py place the popup's
            // top-left corner.
            popupWindow.showAtLocation(imInfo, Gravity.NO_GRAVITY, px, py);
        }
    }

    /**
     * Receives the item slug and a display title of the form name - title when a row is
     * long-pressed.
     */
    public interface OnVideoOptionsOpenListener {
        void onVideoOptionsOpen(String slug, String title);
    }
}
