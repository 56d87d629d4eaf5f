/*
 * Turns cursor rows into list rows showing a title, an artist line, a view count and a picture.
 * newView inflates a row, attaches a ViewHolder as its tag and sets up the buttons once per row.
 * bindView then reads cursor columns into that holder each time the row is reused. When type is 9,
 * the row also shows a download state taken from the is_saved_offline column and puts item id,
 * title and download id on the overflow button's tag. Otherwise only the picture from column 4 is
 * loaded.
 */
package tv.ello.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;

import tv.ello.R;

@Deprecated
public class ListItemCursorAdapter extends CursorAdapter {

    /**
     * Resource id of the row layout that newView inflates.
     */
    private int layoutId;
    LayoutInflater mInflater;
    /**
     * List passed to the first newView call. Later calls keep that first one.
     */
    private AbsListView parent;
    /**
     * Mode switch. The value 9 selects the download row set-up in both newView and bindView.
     */
    private int type;

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The inflater is built from the parent's context on the first call and reused after that.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        View v = mInflater.inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(v);
        if (this.parent == null) {
            this.parent = (AbsListView) parent;
        }
        // Runs once per inflated row. In mode 9 it shows the indicator and spinner, makes the
        // download icon unclickable and puts a drag-handle image on the overflow button. Otherwise
        // it hides the overflow button.
        if (type == 9){
            holder.indicator_container.setVisibility(View.VISIBLE);
            holder.ibtnDownload.setImageResource(R.drawable.ic_action_av_downloading);
            holder.downloadProgressBar.setVisibility(View.VISIBLE);
            holder.ibtnDownload.setClickable(false);
            holder.ibtnOverflow.setVisibility(View.VISIBLE);
            holder.ibtnOverflow.setImageResource(R.drawable.ic_drag_handle);
        } else {
            holder.ibtnOverflow.setVisibility(View.GONE);
            holder.ibtnOverflow.setImageResource(R.drawable.ic_more_vert_white);
        }
        // bindView reads this tag back, so it must be set before the view is returned.
        v.setTag(holder);
        return v;
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        // If the cursor is closed, nothing is bound, and a reused view keeps whatever it showed
        // last.
        if (!cursor.isClosed()) {
            holder.title.setText(cursor.getString(3));
            holder.artist.setText(cursor.getString(5));
            // Uses US grouping whatever the device locale, so 1234567 becomes 1,234,567.
            holder.viewCount.setText(NumberFormat.getNumberInstance(Locale.US).format(cursor.getInt(6)));
            String value = cursor.getString(4);
            // An empty artist string hides the artist view and a non-empty one shows it again.
            // Both branches are needed because views are reused.
            if (cursor.getString(5).isEmpty()) {
                holder.artist.setVisibility(View.GONE);
            } else {
                holder.artist.setVisibility(View.VISIBLE);
            }
            if (type == 9){
                // This column is looked up by name. Values 0 to 3 pick the icon and the progress
                // bar visibility. Any other value leaves the previous row's state in place.
                int dStatus = cursor.getInt(cursor.getColumnIndex("is_saved_offline"));
                switch (dStatus) {
                    case 0:
                        holder.ibtnDownload.setImageResource(R.drawable.ic_file_download_white);
                        holder.downloadProgressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.ibtnDownload.setImageResource(R.drawable.ic_pause_white);
                        holder.downloadProgressBar.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.ibtnDownload.setImageResource(R.drawable.ic_action_av_downloading);
                        holder.downloadProgressBar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.ibtnDownload.setImageResource(R.drawable.ic_play_arrow_white);
                        holder.downloadProgressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // The row's single BaseHolder is overwritten on each bind and set as the overflow
                // button's tag, so a click reads the item currently shown.
                holder.baseHolder.title = cursor.getString(3);
                holder.baseHolder.itemId = cursor.getInt(cursor.getColumnIndex("item_id"));
                holder.baseHolder.downloadId = cursor.getInt(cursor.getColumnIndex("downloading_id"));
                holder.ibtnOverflow.setTag(holder.baseHolder);
                value = cursor.getString(cursor.getColumnIndex("picture_offline"));
                Glide.with(context)
                        .load(value)
                        .error(R.drawable.ello_placeholder)
                        .into(holder.photo);

                Glide.with(context)
                        .load(new File(value))
                        .error(R.drawable.ello_placeholder)
                        .into(holder.photo);
            } else {
                // Outside mode 9, column 4 supplies the picture address.
                Glide.with(context)
                        .load(value)
                        .error(R.drawable.ello_placeholder)
                        .into(holder.photo);
            }
        }

    }


    /**
     * With no context and no cursor, the adapter reports zero rows until a cursor is supplied.
     */
    protected ListItemCursorAdapter() {
        super(null, null);
    }

    /**
     * Holds a row's bound views plus one BaseHolder that is reused for every bind of that row.
     */
    static final class ViewHolder {
        String sTitle = "";
        public BaseHolder baseHolder;

        /**
         * Per-row item data that mode 9 places on the overflow button tag.
         */
        class BaseHolder {
            public int itemId;
            public String title;
            public int downloadId;
        }

        @BindView(R.id.ibtnOverflow)
        ImageButton ibtnOverflow;
        @BindView(R.id.ibtnDownload)
        ImageView ibtnDownload;
        @BindView(R.id.downloadProgressBar)
        ProgressBar downloadProgressBar;
        @BindView(R.id.indicator_container)
        RelativeLayout indicator_container;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.artist)
        TextView artist;
        @BindView(R.id.view_count)
        TextView viewCount;
        @BindView(R.id.photo)
        ImageView photo;

        /**
         * Binding must come first, because the holder's view fields are empty until
         * ButterKnife.bind fills them from the row view.
         */
        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
            baseHolder = new BaseHolder();
        }
    }

}
