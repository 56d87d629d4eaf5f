package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

/**
 * One artist of an artist list.
 */
public class ArtistsListGSON {

    @SerializedName("slug")
    private String slug;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("subscribe")
    private boolean subscribed;
    /**
     * The server may send something other than an object here (e.g. []); CountryEntityDeserializer
     * then gives a wrapper holding null.
     */
    @SerializedName("country")
    private CountryEntityWrapper country;

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Null when the response had no country object.
     */
    public CountryEntity getCountry() {
        return country != null ? country.getCountry() : null;
    }

    public static class CountryEntity {

        @SerializedName("id")
        private int id;
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class CountryEntityWrapper {

        private CountryEntity country;

        public CountryEntityWrapper(CountryEntity country) {
            this.country = country;
        }

        public CountryEntity getCountry() {
            return country;
        }
    }
}
