/*
 * Holds one playlist: id, title, category, artwork, sponsor details, description, subscription
 * flag and its videos, and is marked deprecated. Fields have defaults of 0, "" or false and an
 * empty video list, and the class is Serializable for passing between screens. Its getters return
 * fields directly, except getPoster, which prefers image over poster, and getSlug, which returns
 * the video list.
 */
package tv.ello.GsonModels;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

@Deprecated
public class PlayListGSON implements Serializable {

    int id = 0;
    String title = "";
    int category = 0;
    String poster = "";
    /**
     * No setter writes image, so only deserialization fills it, yet it takes precedence in
     * getPoster.
     */
    String image = "";
    String sponsorName = "";
    String sponsorLink = "";
    String sponsorPoster = "";
    String description = "";
    boolean subscribe = false;

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getSponsorLink() {
        return sponsorLink;
    }

    public void setSponsorLink(String sponsorLink) {
        this.sponsorLink = sponsorLink;
    }

    public String getSponsorPoster() {
        return sponsorPoster;
    }

    public void setSponsorPoster(String sponsorPoster) {
        this.sponsorPoster = sponsorPoster;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    ArrayList<PlayListVideoGSON> videos = new ArrayList<>();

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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getPoster() {
        // Returns image when it is non-empty, otherwise poster; for example, image "" and poster
        // "a.jpg" give "a.jpg". Because setPoster writes only poster, a non-empty image hides any
        // value set here.
        return TextUtils.isEmpty(image) ? poster : image;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     * Returns and replaces the videos list itself, not a slug string.
     */
    public ArrayList<PlayListVideoGSON> getSlug() {
        return videos;
    }

    public void setSlug(ArrayList<PlayListVideoGSON> slug) {
        this.videos = slug;
    }
}
