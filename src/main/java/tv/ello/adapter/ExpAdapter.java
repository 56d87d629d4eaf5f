/*
 * Shows cursor rows as video items with a title, artist, formatted view count and thumbnail, and
 * opens a HomeControlFragment from each row's overflow button. newView inflates a row and attaches
 * a ViewHolder as its tag. bindView copies the cursor into that holder and stores the row's key
 * string on the overflow button, which openOveflow reads back when clicked.
 */
package tv.ello.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.Locale;

import tv.ello.activitytry.ui.fragment.userprofile.HomeControlFragment;
import tv.ello.R;

@Deprecated
public class ExpAdapter extends CursorAdapter {
    /**
     * Target size passed to Glide when loading thumbnails.
     */
    int width, height;
    LayoutInflater mInflater;
    private FragmentActivity context;


    protected ExpAdapter() {
        super(null, null);
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // when the view will be created for first time,
        // we need to tell the adapters, how each item will look
        if (mInflater == null) {
            // The inflater is created lazily from the parent's context on the first row and reused
            // afterwards.
            mInflater = LayoutInflater.from(parent.getContext());
        }
        View rowView = mInflater.inflate(R.layout.item_exp_video, parent, false);

        //view holder
        ViewHolder viewHolder = new ViewHolder(rowView);

        rowView.setTag(viewHolder);
        return rowView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        // Columns are read by position: 3 is the title, 5 the artist, 4 the thumbnail URL and 2
        // the tag for the overflow button; only view_count is found by name.
        viewHolder.tvTitle.setText(cursor.getString(3));
        viewHolder.tvArtist.setText(cursor.getString(5));
        // Locale.US grouping turns, for example, 1234567 into "1,234,567" regardless of the device
        // locale.
        viewHolder.tvCount.setText(NumberFormat.getNumberInstance(Locale.US).format(cursor.getInt(cursor.getColumnIndex("view_count"))));

        String url = cursor.getString(4);
        String tag = cursor.getString(2);
        viewHolder.ibtnOverflow.setTag(tag);

        Glide
                .with(context)
                .load(url)
                .error(R.drawable.placeholder_playlist)
                .override(width, height)
                .centerCrop()
                .into(viewHolder.imBack);
    }

    final class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvArtist)
        TextView tvArtist;
        @BindView(R.id.im_back)
        ImageView imBack;
        @BindView(R.id.ibtnOverflow)
        ImageButton ibtnOverflow;

        @OnClick(R.id.ibtnOverflow)
        public void openOveflow(View v){
            // Added over container R.id.container_over_body and put on the back stack, so Back removes it again.
            HomeControlFragment homeControlFragment = HomeControlFragment.newInstance((String) v.getTag());
            // The clicked view supplies the activity, stored in the context field, whose fragment
            // manager runs the transaction.
            context = (FragmentActivity) v.getContext();
            context.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_over_body, homeControlFragment)
                    .addToBackStack(null)
                    .commit();
        }

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
