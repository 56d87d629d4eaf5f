/*
 * Maps one page of concierge category results from JSON: page counters, a list of items, and a
 * video object held inside a nested wrapper that the outer accessors hide. getVideo unwraps it and
 * returns null when the wrapper itself is absent. setVideo creates the wrapper on its first call
 * and reuses it after that.
 */
package tv.ello.GsonModels.browse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tv.ello.GsonModels.PlaylistAdModel;

public class ConciergeCategoryResponse {

    @SerializedName("count_pages")
    private int countPages;

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("video")
    private VideoWrapper video;

    @SerializedName("items")
    private List<ConciergeItem> items;

    public int getCountPages() {
        return countPages;
    }

    public void setCountPages(int countPages) {
        this.countPages = countPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public PlaylistAdModel getVideo() {
        return video != null ? video.getVideo() : null;
    }

    /**
     * Calling setVideo(null) on a fresh object still creates a wrapper holding null, so getVideo
     * returns null either way.
     */
    public void setVideo(PlaylistAdModel video) {
        if (this.video == null) {
            this.video = new VideoWrapper(video);
        } else {
            this.video.setVideo(video);
        }
    }

    public List<ConciergeItem> getItems() {
        return items;
    }

    public void setItems(List<ConciergeItem> items) {
        this.items = items;
    }

    /**
     * Mirrors the nested JSON object under "video", whose own video field holds the model the
     * outer getters pass through.
     */
    public static class VideoWrapper {

        private PlaylistAdModel video;

        public VideoWrapper(PlaylistAdModel video) {
            this.video = video;
        }

        public PlaylistAdModel getVideo() {
            return video;
        }

        public void setVideo(PlaylistAdModel video) {
            this.video = video;
        }
    }
}
