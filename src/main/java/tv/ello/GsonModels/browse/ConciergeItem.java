/*
 * Gson bean mapped from "id", "title" and "poster". Unlike the home models it has setters, so the
 * same object can also be built or changed in code.
 */
package tv.ello.GsonModels.browse;

import com.google.gson.annotations.SerializedName;

/**
 * One playlist entry of the concierge lists (genres, artists, moods and category pages).
 */
public class ConciergeItem {

    /**
     * Stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("poster")
    private String poster;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
}
