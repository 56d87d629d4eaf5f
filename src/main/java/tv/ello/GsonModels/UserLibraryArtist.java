/*
 * Gson fills these nested classes from the user-library artists response. The top level holds a
 * message and a DataEntity, and DataEntity's items list holds one ItemsEntity per artist.
 * innerPosition has no @SerializedName, so Gson maps it by its field name. It is also the one
 * value callers can write.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the artists in the user's library. message explains a response without data.
 */
@SuppressWarnings("WeakerAccess")
public class UserLibraryArtist {

    @SerializedName("message")
    public String message;
    @SerializedName("data")
    private DataEntity data;

    /**
     * Null when the JSON has no "data" key, since the field has no initializer.
     */
    public DataEntity getData() {
        return this.data;
    }

    public static class DataEntity {

        @SerializedName("items")
        private List<ItemsEntity> items;

        /**
         * Null, not an empty list, when "items" is missing; unlike UserPlayListDataGSON.videos,
         * nothing starts it empty.
         */
        public List<ItemsEntity> getItems() {
            return this.items;
        }

        public static class ItemsEntity {

            /**
             * Stays 0 when the JSON has no "id".
             */
            @SerializedName("id")
            private int id;
            @SerializedName("slug")
            private String slug;
            @SerializedName("name")
            private String name;
            @SerializedName("picture")
            private String picture;
            /**
             * Index within the loaded list, set by the screens after loading.
             */
            private int innerPosition;

            public int getId() {
                return this.id;
            }

            public String getSlug() {
                return this.slug;
            }

            public String getName() {
                return this.name;
            }

            public String getPicture() {
                return this.picture;
            }

            /**
             * Stays 0 until setInnerPosition is called, so a freshly parsed item reports 0.
             */
            public int getInnerPosition() {
                return innerPosition;
            }

            public void setInnerPosition(int innerPosition) {
                this.innerPosition = innerPosition;
            }
        }
    }
}
