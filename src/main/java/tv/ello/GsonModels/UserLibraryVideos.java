/*
 * Models a paged list of videos as Gson parses it: a status flag and a data block holding the
 * current page, the number of pages as an int and the items. Each item carries ids, text, a
 * picture, a source code, YouTube data, counters and a list of artists, whose names getName folds
 * into one display string. innerPosition has no @SerializedName key, so Gson only matches it by
 * its own field name and it otherwise stays 0 until set.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class UserLibraryVideos {

    @SerializedName("status")
    private boolean status;
    @SerializedName("data")
    private DataEntity data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public boolean getStatus() {
        return this.status;
    }

    public DataEntity getData() {
        return this.data;
    }

    public static class DataEntity {

        @SerializedName("currentPage")
        private int currentPage;
        /**
         * Unlike the playlist model, numPages is an int here, so a non-numeric value in the JSON
         * makes Gson throw while parsing.
         */
        @SerializedName("numPages")
        private int numPages;
        @SerializedName("items")
        private List<ItemsEntity> items;

        public void setNumPages(int numPages) {
            this.numPages = numPages;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public int getNumPages() {
            return this.numPages;
        }

        public int getCurrentPage() {
            return this.currentPage;
        }

        public List<ItemsEntity> getItems() {
            return this.items;
        }

        public static class ItemsEntity {

            @SerializedName("id")
            private int id;
            @SerializedName("slug")
            private String slug;
            @SerializedName("title")
            private String title;
            @SerializedName("description")
            private String description;
            @SerializedName("picture")
            private String picture;
            /**
             * Kept as the raw int from the JSON; this model does not interpret it.
             */
            @SerializedName("source")
            private int source;
            @SerializedName("youtube_id")
            private String youtubeId;
            /**
             * Typed as Object, so Gson builds whatever generic structure the JSON holds (maps,
             * lists, strings, numbers or booleans) and callers must cast it.
             */
            @SerializedName("youtube_manifest")
            private Object youtubeManifest;
            @SerializedName("view_count")
            private int viewCount;
            @SerializedName("like_count")
            private int likeCount;
            /**
             * May be null when the key is missing; getName guards against that, getArtists does
             * not.
             */
            @SerializedName("artists")
            private List<ArtistsEntity> artists;
            private int innerPosition;


            public String getDescription() {
                return description;
            }

            public int getInnerPosition() {
                return innerPosition;
            }

            public void setInnerPosition(int innerPosition) {
                this.innerPosition = innerPosition;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSlug(String slug) {
                this.slug = slug;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            // Artist names joined with ", "
            public String getName() {

                // Built by concatenation starting from empty; for artists A and B the loop yields
                // "A" then "A, B". A null or empty list returns "". Names are not checked for
                // emptiness, so an empty name still gets a separator, e.g. A and "" give "A, ".
                String name = "";
                if (artists != null && artists.size() > 0) {
                    // coma turns true after the first name, so the separator goes before each
                    // later name and never leads.
                    boolean coma = false;
                    for (ArtistsEntity artist : artists) {
                        if (coma)
                            name = name + ", ";
                        name += artist.getName();
                        coma = true;
                    }
                }
                return name;
            }


            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setYoutubeId(String youtubeId) {
                this.youtubeId = youtubeId;
            }

            public void setYoutubeManifest(Object youtubeManifest) {
                this.youtubeManifest = youtubeManifest;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setArtists(List<ArtistsEntity> artists) {
                this.artists = artists;
            }


            public int getId() {
                return this.id;
            }

            public String getSlug() {
                return this.slug;
            }

            public String getTitle() {
                return this.title;
            }

            public String getPicture() {
                return this.picture;
            }

            public int getSource() {
                return this.source;
            }

            public String getYoutubeId() {
                return this.youtubeId;
            }

            public Object getYoutubeManifest() {
                return this.youtubeManifest;
            }

            public int getViewCount() {
                return this.viewCount;
            }

            public int getLikeCount() {
                return this.likeCount;
            }

            public List<ArtistsEntity> getArtists() {
                return this.artists;
            }

            public static class ArtistsEntity {

                /**
                 * Only the name key is read for each artist; Gson ignores any other keys in the
                 * artist objects.
                 */
                @SerializedName("name")
                private String name;

                public void setName(String name) {
                    this.name = name;
                }

                public String getName() {
                    return this.name;
                }
            }
        }
    }
}
