/*
 * Maps the three concierge category lists (genres, artists, moods) from JSON. Each getter replaces
 * a null field with Collections.emptyList() and stores it, so after a get call the field is never
 * null. That stored empty list is immutable, and adding to it throws
 * UnsupportedOperationException.
 */
package tv.ello.GsonModels.browse;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ConciergeItems {

    @SerializedName("genres")
    private List<ConciergeItem> genres;

    @SerializedName("artists")
    private List<ConciergeItem> artists;

    @SerializedName("moods")
    private List<ConciergeItem> moods;

    /**
     * Lazy default: a response with no "genres" key yields an empty, unmodifiable list here
     * instead of null; the other two getters repeat this pattern.
     */
    public List<ConciergeItem> getGenres() {
        if (genres == null) {
            this.genres = Collections.emptyList();
        }
        return genres;
    }

    public void setGenres(List<ConciergeItem> genres) {
        this.genres = genres;
    }

    public List<ConciergeItem> getArtists() {
        if (artists == null) {
            this.artists = Collections.emptyList();
        }
        return artists;
    }

    public void setArtists(List<ConciergeItem> artists) {
        this.artists = artists;
    }

    public List<ConciergeItem> getMoods() {
        if (moods == null) {
            this.moods = Collections.emptyList();
        }
        return moods;
    }

    public void setMoods(List<ConciergeItem> moods) {
        this.moods = moods;
    }
}
