package tv.ello.GsonModels.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tv.ello.GsonModels.ArtistsListGSON;

/**
 * One page of the home "artists by country" row: the artists and the country they were picked
 * for.
 */
public class ArtistsResponse {

    @SerializedName("country")
    private CountryEntity country;

    @SerializedName("items")
    private List<ItemsEntity> items;

    public CountryEntity getCountry() {
        return country;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /** The country fields of an artist list's artist. */
    public static class CountryEntity extends ArtistsListGSON.CountryEntity {
    }

    public static class ItemsEntity {

        @SerializedName("slug")
        private String slug;

        @SerializedName("title")
        private String title;

        @SerializedName("picture")
        private String picture;

        @SerializedName("thumb")
        private String thumb;

        public String getSlug() {
            return slug;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
