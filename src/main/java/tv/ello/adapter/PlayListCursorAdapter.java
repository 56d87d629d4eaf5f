package tv.ello.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Grid of the signed-in user's playlists from the my_playlist table, by title.
 */
public class PlayListCursorAdapter extends CursorAdapter {

    final LayoutInflater mInflater;

    public PlayListCursorAdapter(Context context) {
        // Starts with no cursor and flags 0; rows appear once a cursor is swapped in.
        super(context, null, 0);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1))
                .setText(cursor.getString(cursor.getColumnIndex("title")));
    }
}
