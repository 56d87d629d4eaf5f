/*
 * Models a response carrying a success flag and a nested block of four counts: playlists, artists,
 * videos and shows. Gson fills the fields through the @SerializedName keys, and the getters return
 * them unchanged.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class UserLibrarySizes {

    @SerializedName("success")
    private boolean success;
    /**
     * The JSON key is literally library_sizeL; a different annotation value would leave this null
     * after parsing.
     */
    @SerializedName("library_sizeL")
    private LibrarySizeLEntity librarySizeL;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setLibrarySizeL(LibrarySizeLEntity librarySizeL) {
        this.librarySizeL = librarySizeL;
    }

    /**
     * Gson leaves this false when the key is missing, the same value as a reported failure.
     */
    public boolean getSuccess() {
        return this.success;
    }

    public LibrarySizeLEntity getLibrarySizeL() {
        return this.librarySizeL;
    }

    public static class LibrarySizeLEntity {

        /**
         * Each count stays 0 when its key is absent, so 0 can mean either empty or not sent.
         */
        @SerializedName("playlists_size")
        private int playlistsSize;
        @SerializedName("artists_size")
        private int artistsSize;
        @SerializedName("videos_size")
        private int videosSize;
        @SerializedName("shows_size")
        private int showsSize;

        public void setPlaylistsSize(int playlistsSize) {
            this.playlistsSize = playlistsSize;
        }

        public void setArtistsSize(int artistsSize) {
            this.artistsSize = artistsSize;
        }

        public void setVideosSize(int videosSize) {
            this.videosSize = videosSize;
        }

        public void setShowsSize(int showsSize) {
            this.showsSize = showsSize;
        }

        public int getPlaylistsSize() {
            return this.playlistsSize;
        }

        public int getArtistsSize() {
            return this.artistsSize;
        }

        public int getVideosSize() {
            return this.videosSize;
        }

        public int getShowsSize() {
            return this.showsSize;
        }
    }
}
