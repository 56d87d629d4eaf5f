/*
 * Maps a paged video response: status and message at the top, and under data the page number and
 * that page's items, each an ArtistVideosGSON.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of videos (artist, chart, genre, search and author lists).
 */
public class ArtistVideosContainerGSON {

    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataEntity data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Nested object of the data key; items is null, not empty, when its key is absent.
     */
    public static class DataEntity {

        /**
         * 0 when the key is absent, as Gson leaves the int at its default.
         */
        @SerializedName("currentPage")
        private int currentPage;
        @SerializedName("items")
        private List<ArtistVideosGSON> items;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<ArtistVideosGSON> getItems() {
            return items;
        }
    }
}
