/*
 * Holds one video item, filled either by Gson from the JSON keys or field by field through its
 * setters, and turns its artist names into one display string through getName.
 */
package tv.ello.GsonModels;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a video list. Also built from VideoRelatedGSON.convert().
 */
@SuppressWarnings("WeakerAccess")
public class ArtistVideosGSON {

    @SerializedName("id")
    private int id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("picture")
    private String picture;
    /**
     * Named after the JSON key, so the getter and setter carry the underscore too; 0 when the key
     * is absent.
     */
    @SerializedName("view_count")
    private int view_count;
    /**
     * Artist names, e.g. ["A", "B"].
     */
    @SerializedName("artists")
    private String[] artists;

    public void setId(int id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    /**
     * Stores the array as given, so later changes to the caller's array show up in getName.
     */
    public void setArtists(String[] artists) {
        this.artists = artists;
    }

    /**
     * Artist names joined with ", "; "" when there are none.
     */
    public String getName() {
        // TextUtils.join calls toString on each element and puts the separator only between
        // elements: ["A", "B"] gives "A, B", ["A"] gives "A", and an empty array gives "". A null
        // element appears as "null".
        return artists == null ? "" : TextUtils.join(", ", artists);
    }
}
