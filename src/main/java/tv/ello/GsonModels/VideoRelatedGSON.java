/*
 * Holds a related video's summary fields, all starting as empty or zero values, and offers two
 * derived views of its artists. getName builds a display string from non-empty names, while
 * convert copies the fields into a new ArtistVideosGSON and turns the artist list into a String
 * array.
 */
package tv.ello.GsonModels;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class VideoRelatedGSON implements Serializable {
    public int id = 0;
    public String slug = "";
    public String title = "";
    public String picture = "";
    public ArrayList<ArtistGSON> artists = new ArrayList<>();
    public int view_count = 0;
    public boolean is_favorite = false;

    public int getId() {
        return id;
    }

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public ArrayList<ArtistGSON> getArtists() {
        return artists;
    }

    public void setArtists(ArrayList<ArtistGSON> artists) {
        this.artists = artists;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    // Non-empty artist names joined with ", "
    public String getName() {
        // For names A, empty and B, the loop yields "A, B": empty names are skipped and do not set
        // coma, so no double separator appears. artists must be non-null.
        String s = "";
        if (artists.size() > 0) {
            boolean coma = false;
            for (int i = 0; i < artists.size(); i++) {
                if (!TextUtils.isEmpty(artists.get(i).getName())) {
                    if (coma)
                        s += ", ";
                    s += artists.get(i).getName();
                    coma = true;
                }
            }
        }
        return s;
    }

    /**
     * Copies slug, id, title, view count, picture and artist names; is_favorite is not carried
     * over to the result.
     */
    public ArtistVideosGSON convert() {

        ArtistVideosGSON artistVideosGSON = new ArtistVideosGSON();

        artistVideosGSON.setSlug(this.getSlug());
        // The array is sized to the whole list and filled in order, so unlike getName, null or
        // empty names are copied as they are.
        String[] artists = new String[this.getArtists().size()];
        int i = 0;
        for (ArtistGSON artist : this.getArtists())
            artists[i++] = artist.getName();
        artistVideosGSON.setArtists(artists);
        artistVideosGSON.setId(this.getId());
        artistVideosGSON.setTitle(this.getTitle());
        artistVideosGSON.setView_count(this.getView_count());
        artistVideosGSON.setPicture(this.getPicture());
        return artistVideosGSON;
    }
}
