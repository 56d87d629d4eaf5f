/*
 * Shows rows of an Instagram feed read from a Cursor. newView inflates item_feed_source and stores
 * a ViewHolder as the tag, and bindView reads that tag back for each row. bindView fills the row
 * from the current cursor row: user name, avatar and post picture through Glide, and a relative
 * time from parseTime. It shows tags and caption only when they are non-empty. The inflater is
 * created once in the constructor and shared by all rows.
 */
package tv.ello.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

import tv.ello.R;

@Deprecated
public class InstagramFeedCursorAdapter extends CursorAdapter {
    /**
     * Built from the constructor's context; newView uses it for every row.
     */
    LayoutInflater mInflater;

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The tag set here is what bindView casts back, so every row passed to bindView must come
        // from this method.
        View rowView = mInflater.inflate( R.layout.item_feed_source, parent, false );
        ViewHolder holder = new ViewHolder( rowView );
        rowView.setTag( holder );
        return rowView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // Each column name must exist in the cursor; getColumnIndex returns -1 for an unknown
        // name.
        final String fullname = cursor.getString( cursor.getColumnIndex( "username" ) );
        final String tags = cursor.getString( cursor.getColumnIndex( "tags" ) );
        final String userPhoto = cursor.getString( cursor.getColumnIndex( "profile_picture" ) );
        final String messagePhoto = cursor.getString( cursor.getColumnIndex( "message_picture" ) );
        final String caption = cursor.getString( cursor.getColumnIndex( "caption" ) );

        // created is a Unix time in seconds; parseTime multiplies it by 1000.
        final long created = cursor.getLong( cursor.getColumnIndex( "created" ) );

        holder.sourceName.setText( fullname );
        // A failed avatar load shows default_avatar, and a failed post picture shows
        // default_thumb.
        Glide
                .with( context )
                .load( userPhoto )
                .error( R.drawable.default_avatar )
                .into( holder.sourcePhoto );
        Glide
            .with( context )
            .load( messagePhoto )
            .error( R.drawable.default_thumb )
            .into( holder.imPhotoVideo );
        holder.sourceTime.setText( parseTime(created, context) );

        // Tags
        if ( tags != null && !tags.isEmpty() )
        {
            holder.tvTags.setText( tags );
            holder.tvTags.setVisibility( View.VISIBLE );
        } else {
            holder.tvTags.setVisibility( View.GONE );
        }
        // Same rule as tags: a null or empty caption hides the view, anything else is shown.
        if ( caption != null && !caption.isEmpty() )
        {
            holder.tvCaption.setText( caption );
            holder.tvCaption.setVisibility( View.VISIBLE );
        } else {
            holder.tvCaption.setVisibility( View.GONE );
        }
    }

    static class ViewHolder {
        @BindView(R.id.feed_source_photo)
        ImageView sourcePhoto;
        @BindView(R.id.feed_source_photo_holder)
        FrameLayout sourcePhotoHolder;
        @BindView(R.id.feed_source_time)
        TextView sourceTime;
        @BindView(R.id.feed_source_name)
        TextView sourceName;
        @BindView(R.id.feed_source_name_header)
        RelativeLayout sourceHeader;
        @BindView(R.id.item_feed_message_photo_video)
        ImageView imPhotoVideo;
        @BindView(R.id.item_feed_tv_tags)
        TextView tvTags;
        @BindView(R.id.item_feed_tv_message_caption)
        TextView tvCaption;
        @BindView(R.id.feed_source_video_holder)
        LinearLayout sourceVideoHolder;

        ViewHolder(View view) {
            ButterKnife.bind( this, view );
        }
    }

    // Formats the time elapsed since a post timestamp given in seconds
    private String parseTime(long lpostTime, Context context ){
        long tStart = System.currentTimeMillis();
        // Elapsed milliseconds. For example, a post 90 minutes old gives 5,400,000.
        long lTime = tStart - lpostTime *1000;
        String newTime = "";

        // Each unit is truncated toward zero, so 119 minutes gives minutes 119 and hours 1.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(lTime);
        long hours = TimeUnit.MILLISECONDS.toHours(lTime);
        long days = TimeUnit.MILLISECONDS.toDays(lTime);

        // Covers 0 and 1 minute, so anything under two minutes uses the singular minute string.
        if(minutes <= 1){
            newTime = minutes + context.getString(R.string.time_min);
        } else if (minutes < 60){
            newTime = minutes + context.getString(R.string.time_mins);
        } else if (hours <= 1){
            newTime = hours + context.getString(R.string.time_hour);
        } else if (hours <= 24){
            newTime = hours + context.getString(R.string.time_hours);
        } else if (days <= 1){
            newTime = days + context.getString(R.string.time_day);
        } else if (days <= 7){
            newTime = days + context.getString(R.string.time_days);
        } else if (Math.floor(days / 7) == 1){
            newTime = "1"+ context.getString(R.string.time_week);
        } else {
            // Reached from 14 days on. For example, 20 days gives 20 / 7 = 2 and shows "2" plus
            // time_weeks.
            newTime = ((int) Math.floor(days / 7)) + context.getString(R.string.time_weeks);
        }
        return newTime;

    }
    /**
     * Prepares the adapter from a context. newView later inflates every row with the inflater
     * created here.
     */
    public InstagramFeedCursorAdapter(Context context) {

        // Starts with no cursor, so there are no rows until a cursor is supplied.
        super( context, null );
        mInflater = LayoutInflater.from( context );
    }
}
