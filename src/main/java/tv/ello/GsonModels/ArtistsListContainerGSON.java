/*
 * Maps a paged artist response: a status flag and, under data, the list of ArtistsListGSON items.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of artists (artist list, chart and search).
 */
public class ArtistsListContainerGSON {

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
     * Only items is read from the data object; Gson skips the other keys there, and items is null
     * when its key is missing.
     */
    public static class DataEntity {

        @SerializedName("items")
        private List<ArtistsListGSON> items;

        public List<ArtistsListGSON> getItems() {
            return items;
        }
    }
}
