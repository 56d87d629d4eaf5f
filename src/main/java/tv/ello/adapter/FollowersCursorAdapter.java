/*
 * Lists followed artists and playlists from a cursor, with a photo, title, play count and follow
 * toggle per row. newView inflates a row and wires its follow button to start FollowService.
 * bindView sets the text, image and button look from the cursor and refreshes a FollowHolder kept
 * in the ViewHolder. That FollowHolder is stored as the button's tag, so the click listener reads
 * the current row's data from it rather than from the cursor.
 */
package tv.ello.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import tv.ello.data.FollowHolder;
import tv.ello.database.profile.FollowService;
import tv.ello.R;

/**
 * Adapter for lists of followed artists and playlists
 */
public class FollowersCursorAdapter extends CursorAdapter {

    final LayoutInflater mInflater;
    /**
     * Forwarded unchanged to FollowService as the adapter_type extra.
     */
    final String adapterType;

    public FollowersCursorAdapter(Context context, String adapterType) {
        super(context, null, 0);
        mInflater = LayoutInflater.from(context);
        this.adapterType = adapterType;
    }

    @Override
    public View newView(final Context context, Cursor cursor, ViewGroup parent) {
        // when the view will be created for first time,
        // we need to tell the adapters, how each item will look
        View rowView = mInflater.inflate(R.layout.item_follower, parent, false);

        //view holder
        final ViewHolder viewHolder = new ViewHolder(rowView);
        // The listener is attached once per inflated row. Because it reads the FollowHolder from
        // the button's tag at click time, it stays correct when the row is recycled for another
        // cursor position.
        viewHolder.ibtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //disable click listener
                v.setClickable(false);
                //show progress bar
                viewHolder.progressFollow.setVisibility(View.VISIBLE);
                //get follow data from tag
                FollowHolder holder = (FollowHolder) v.getTag();

                //start the follow service
                Intent i = new Intent(context, FollowService.class);
                // The extras mirror the FollowHolder fields that bindView fills from cursor
                // columns 0, 1, 4, 6 and 7.
                i.putExtra("type", holder.getType());
                i.putExtra("subscribe", holder.getSubscribe());
                i.putExtra("slug", holder.getSlug());
                i.putExtra("itemId", holder.getItemId());
                i.putExtra("adapter_type", adapterType);
                i.putExtra("id", holder.getId());
                context.startService(i);
            }
        });

        rowView.setTag(viewHolder);
        return rowView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        //get holder
        final ViewHolder holder = (ViewHolder) view.getTag();

        //set title
        holder.title.setText(cursor.getString(2));
        //get % plays count
        holder.artist.setText(context.getResources().getQuantityString(R.plurals.plays, cursor.getInt(5), cursor.getInt(5)));

        //get image url and setToImageview
        String url = cursor.getString(3);
        //Title for indicator if is is artist or playlist
        String title = cursor.getString(6);
        //get subscribe state
        int state = cursor.getInt(4);

        // Progress and clickability are reset on every bind because a recycled row may still show
        // the in-progress state of its previous item.
        holder.progressFollow.setVisibility(View.GONE);
        holder.ibtnFollow.setClickable(true);
        // Column 6 picks the icon set: "artist" rows show the favourite indicator and
        // playlist-style icons, all other types use user-follow icons, and state 1 picks the
        // followed variant.
        if (title.equals("artist")) {
            holder.imFavoriteIndicator.setVisibility(View.VISIBLE);
            if (state == 1) {
                holder.ibtnFollow.setImageResource(R.drawable.ic_followed_playlist);
            } else {
                holder.ibtnFollow.setImageResource(R.drawable.ic_follow_playlist);
            }
        } else {
            holder.imFavoriteIndicator.setVisibility(View.GONE);
            if (state == 1) {
                holder.ibtnFollow.setImageResource(R.drawable.ic_user_following);
            } else {
                holder.ibtnFollow.setImageResource(R.drawable.ic_user_follow);
            }
        }

        //check state
        if (state == 2) {
            //show progress bar and disable click
            holder.progressFollow.setVisibility(View.VISIBLE);
            // State 2 overrides the reset above; e.g. state 2 on an artist row shows the
            // not-followed icon with the spinner visible, and clicks stay blocked until a later
            // bind sees another state.
            holder.ibtnFollow.setClickable(false);
        }

        //Load to image view
        Glide
                .with(context)
                .load(url)
                .error(R.drawable.default_avatar)
                .into(holder.photo);

        // The same FollowHolder instance is refilled on each bind, so the tag set below reflects
        // this row's cursor position, id, item id, state, type and slug.
        if (holder.followHolder == null) {
            holder.followHolder = new FollowHolder(cursor.getPosition(), cursor.getInt(0), cursor.getString(1), cursor.getInt(4), cursor.getString(6), cursor.getString(7));
        } else {
            //update holder
            holder.followHolder.setListPosition(cursor.getPosition());
            holder.followHolder.setId(cursor.getInt(0));
            holder.followHolder.setItemId(cursor.getString(1));
            holder.followHolder.setSubscribe(cursor.getInt(4));
            holder.followHolder.setType(cursor.getString(6));
            holder.followHolder.setSlug(cursor.getString(7));
        }

        holder.ibtnFollow.setTag(holder.followHolder);
    }


    public static class ViewHolder {
        @BindView(R.id.imPhoto)
        ImageView photo;
        @BindView(R.id.imFavoriteIndicator)
        ImageView imFavoriteIndicator;
        @BindView(R.id.tvTitle)
        TextView title;
        @BindView(R.id.tvArtist)
        TextView artist;
        @BindView(R.id.ibtnFollow)
        ImageView ibtnFollow;
        @BindView(R.id.progress_follow)
        ProgressBar progressFollow;
        /**
         * Starts as an empty FollowHolder and is filled with cursor data in bindView.
         */
        FollowHolder followHolder = new FollowHolder();

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public FollowHolder getFollowHolder() {
            return followHolder;
        }
    }
}
