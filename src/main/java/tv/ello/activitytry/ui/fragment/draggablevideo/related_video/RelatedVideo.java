/*
 * Holds one related-video row read from a Cursor and exposes its fields through getters for the
 * adapter and for the fragment's tap handler, which opens the video by its slug.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.related_video;

import android.database.Cursor;

public class RelatedVideo {
    String title;
    String artist;
    String viewCount;
    String picture;
    String videoSlug;
    String artistSlug;
    String description;

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getPicture() {
        return picture;
    }

    public String getVideoSlug() {
        return videoSlug;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Reads title and artist by the fixed column positions 3 and 5, so it depends on the
     * provider's column order, while picture, slug and view_count are looked up by name. The
     * cursor must already sit on a row, because this constructor does not move it.
     */
    RelatedVideo(Cursor c) {
        this.title = c.getString(3);
        this.artist = c.getString(5);
        this.picture = c.getString(c.getColumnIndex("picture"));
        this.videoSlug = c.getString(c.getColumnIndex("slug"));
        this.viewCount = c.getString(c.getColumnIndex("view_count"));
    }

    @Override
    public String toString() {
        return "RelatedVideo{" +
                "title='" + title + '\'' +
                ", artist='" + artist + '\'' +
                ", viewCount='" + viewCount + '\'' +
                ", picture='" + picture + '\'' +
                ", videoSlug='" + videoSlug + '\'' +
                ", artistSlug='" + artistSlug + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
