/*
 * Gson maps one page of a home video row. The "items" array becomes ItemsEntity objects with slug,
 * title, description, picture, view count and an array of artist names. getName flattens that
 * array into one display string.
 */
package tv.ello.GsonModels.home;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of videos for a home video row.
 */
public class VideosResponse {

    @SerializedName("items")
    private List<ItemsEntity> items;

    /**
     * Null when the JSON has no "items" key.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    public static class ItemsEntity {

        @SerializedName("slug")
        private String slug;

        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        @SerializedName("picture")
        private String picture;

        /**
         * Stays 0 when the key is absent.
         */
        @SerializedName("view_count")
        private int viewCount;

        /**
         * Artist names, e.g. ["A", "B"].
         */
        @SerializedName("artists")
        private String[] artists;

        public String getSlug() {
            return slug;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPicture() {
            return picture;
        }

        public int getViewCount() {
            return viewCount;
        }

        /**
         * Artist names joined with ", "; "" when there are none.
         */
        public String getName() {
            // For example, ["A", "B"] gives "A, B" and ["A"] gives "A"; an empty array also gives
            // "".
            return artists == null ? "" : TextUtils.join(", ", artists);
        }
    }
}
