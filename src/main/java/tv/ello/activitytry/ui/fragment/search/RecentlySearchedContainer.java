/*
 * Holds the parsed recently-searched reply: a status flag and a data object with lists of artists
 * and videos. The presenter reads the data only when status is true. Because the list getters
 * never return null, callers can loop over them without checking.
 */
package tv.ello.activitytry.ui.fragment.search;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.ArtistsListGSON;

public class RecentlySearchedContainer {

    @SerializedName("status")
    private boolean status;
    @SerializedName("data")
    private DataEntity data;

    public boolean isStatus() {
        return status;
    }


    public DataEntity getData() {
        return data;
    }


    /**
     * Gson leaves a list null when its key is absent from the JSON; its getter then gives an empty
     * list.
     */
    public static class DataEntity {
        @SerializedName("artist")
        private List<ArtistsListGSON> artist;
        @SerializedName("video")
        private List<ArtistVideosGSON> video;

        public List<ArtistVideosGSON> getVideo() {
            return video == null ? Collections.<ArtistVideosGSON>emptyList() : video;
        }

        public List<ArtistsListGSON> getArtist() {
            return artist == null ? Collections.<ArtistsListGSON>emptyList() : artist;
        }
    }
}
