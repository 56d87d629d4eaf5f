/*
 * Gson model for a library response: a boolean "status" plus a "data" object whose single
 * "isFavorite" flag is exposed through DataEntity. Fields the JSON omits keep Java defaults: false
 * for the flags, null for data.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

public class AddToLibrary {

    @SerializedName("data")
    private DataEntity data;

    @SerializedName("status")
    private boolean status;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public boolean getStatus() {
        return status;
    }
    public DataEntity getData() {
        return data;
    }

    /**
     * Nested object under "data"; callers must null-check getData() before reading
     * getIsFavorite().
     */
    public static class DataEntity {

        @SerializedName("isFavorite")
        private boolean isFavorite;

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }
        public boolean getIsFavorite() {
            return isFavorite;
        }
    }
}
