/*
 * Gson maps the "items" array to ItemsEntity objects, each holding a playlist id, title and
 * poster. Nothing here pages, filters or checks the values.
 */
package tv.ello.GsonModels.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of playlists for the home playlist row and the related playlists.
 */
public class PlaylistResponse {

    @SerializedName("items")
    private List<ItemsEntity> items;

    /**
     * Null, not an empty list, when the JSON has no "items" key.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    public static class ItemsEntity {

        /**
         * Stays 0 when the key is absent.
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

        public String getTitle() {
            return title;
        }

        public String getPoster() {
            return poster;
        }
    }
}
