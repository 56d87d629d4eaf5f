package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.database.Cursor;

import java.io.Serializable;

/**
 * The sponsor banner of a video ("banner" in the video's data), stored as a fast_banner_table row
 * while the video is open. Serializable, as VideoDataGSON is.
 */
public class Banner implements Serializable {

    private int id;
    private String img;
    private String link;
    /**
     * Written back to the banner's row by DraggBodyControllsFragment on pause.
     */
    private int time;

    /**
     * Reads the fast_banner_table row the cursor stands on.
     */
    public static Banner fromCursor(Cursor cursor) {
        Banner banner = new Banner();
        banner.id = cursor.getInt(cursor.getColumnIndex("item_id"));
        banner.img = cursor.getString(cursor.getColumnIndex("picture"));
        banner.link = cursor.getString(cursor.getColumnIndex("link"));
        banner.time = cursor.getInt(cursor.getColumnIndex("time"));
        return banner;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public int getTime() {
        return time;
    }
}
