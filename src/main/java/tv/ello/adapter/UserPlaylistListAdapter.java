/*
 * Shows playlist rows from a database Cursor, building each row view once in newView and filling
 * it from the current cursor row in bindView. bindView stores the playlist id, title and poster in
 * a Bundle on the overflow button, and the button's click handler reads the id back to open
 * UserPlaylistOverflowDialog. mInflater and fragmentManager are package fields that must be set
 * before rows are built or clicked.
 */
package tv.ello.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import tv.ello.R;
import tv.ello.data.PlaylistOwner;
import tv.ello.data.PlaylistType;
import tv.ello.dialogs.UserPlaylistOverflowDialog;

@Deprecated
public class UserPlaylistListAdapter extends CursorAdapter{


    LayoutInflater mInflater;


    /**
     * Passes a null context and cursor to CursorAdapter, so the list stays empty until a cursor is
     * swapped in.
     */
    protected UserPlaylistListAdapter(){
        super(null, null);
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View rowView;

        // mInflater is not set in this class; it must be assigned before the first row is built.
        rowView = mInflater.inflate(R.layout.listrow_playlist, parent, false);

        ViewHolder v = new ViewHolder(rowView);
        v.ibtnOverflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // bindView tags the button with a Bundle holding the playlist data
                int id = ((Bundle) v.getTag()).getInt("object_id");
                UserPlaylistOverflowDialog dialog = new UserPlaylistOverflowDialog();
                Bundle b = new Bundle();
                b.putInt("object_id", id);
                dialog.setArguments(b);
                // Shows the dialog through fragmentManager, which must also be set by this point.
                dialog.show(fragmentManager, "dialog");
            }
        });
        rowView.setTag(v);
        return rowView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        ViewHolder holder = (ViewHolder) view.getTag();


        int id = cursor.getInt(cursor.getColumnIndex("item_id"));
        Bundle b = new Bundle();
        b.putInt("object_id", id);
        b.putString("title", cursor.getString(cursor.getColumnIndex("title")));
        b.putString("photo", cursor.getString(cursor.getColumnIndex("poster")));
        holder.ibtnOverflow.setTag(b);

        // Title, description and picture are read by fixed column index, while the Bundle uses
        // column names, so the cursor's column order must match these indices.
        holder.tvTitle.setText(cursor.getString(2));
        holder.tvDescription.setText(cursor.getString(8));

        // The check reads back the text just set; visibility is set both ways because rows are
        // recycled.
        if (holder.tvDescription.getText().length() == 0) {
            holder.tvDescription.setVisibility(View.GONE);
        } else { holder.tvDescription.setVisibility(View.VISIBLE); }

        Glide.with(context)
                .load(cursor.getString(4))
                .error(R.drawable.poster_error)
                .into(holder.imPhoto);


        // The button appears only when the shared PlaylistType.I owner is MY, so every row shows
        // or hides it alike.
        if (PlaylistType.I.owner == PlaylistOwner.MY) {
            holder.ibtnOverflow.setVisibility(View.VISIBLE);
        } else {
            holder.ibtnOverflow.setVisibility(View.GONE);
        }

        holder.holderViews.setVisibility(View.GONE);

    }



    static class ViewHolder {


        @BindView(R.id.holder_views)
        LinearLayout holderViews;

        @BindView(R.id.iv_photo)
        ImageView imPhoto;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_description)
        TextView tvDescription;

        @BindView(R.id.ib_overflow)
        ImageButton ibtnOverflow;


        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    /**
     * The overflow click handler uses this to show the dialog.
     */
    FragmentManager fragmentManager;
}
