/*
 * Models a paged response as Gson reads it: a status flag, then a data block with the current
 * page, the page count and a list of items. numPages is a String here, while the matching video
 * model stores it as an int, so callers must parse it before doing page math. Each item carries
 * its ids, counts, a boolean flag and three picture fields, and getPoster picks one of those for
 * display. innerPosition has no @SerializedName key; Gson still matches it by its own field name,
 * and otherwise it stays 0 until setInnerPosition is called.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class UserLibraryPlaylists {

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
         * Arrives as a string; for example "3" must go through Integer.parseInt before it is
         * compared with currentPage.
         */
        @SerializedName("numPages")
        private String numPages;
        @SerializedName("items")
        private List<ItemsEntity> items;

        public void setNumPages(String numPages) {
            this.numPages = numPages;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public String getNumPages() {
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
            @SerializedName("title")
            private String title;
            @SerializedName("poster")
            private String poster;
            @SerializedName("image")
            private String image;
            @SerializedName("picture")
            private String picture;
            /**
             * video_count and view_count map to separate ints; each stays 0 when its key is absent
             * from the JSON.
             */
            @SerializedName("video_count")
            private int videoCount;
            @SerializedName("view_count")
            private int viewCount;
            /**
             * A missing is_my key leaves this false, so an absent flag reads the same as an
             * explicit false.
             */
            @SerializedName("is_my")
            private boolean isMy;
            private int innerPosition;


            public int getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(int videoCount) {
                this.videoCount = videoCount;
            }

            public boolean isMy() {
                return isMy;
            }

            public void setMy(boolean my) {
                isMy = my;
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


            public void setTitle(String title) {
                this.title = title;
            }


            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }


            public int getId() {
                return this.id;
            }

            public String getTitle() {
                return this.title;
            }


            // Falls back to picture, then image, when no poster is set
            public String getPoster() {
                // Only null triggers the fallback: an empty poster string is returned as is rather
                // than passing on to picture.
                if (poster != null)
                    return this.poster;
                else if (picture != null)
                    return picture;
                else return image;
            }


            public int getViewCount() {
                return this.viewCount;
            }


        }
    }
}
