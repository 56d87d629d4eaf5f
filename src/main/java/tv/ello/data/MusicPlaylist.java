package tv.ello.data;

import com.google.gson.annotations.SerializedName;

/**
 * A playlist in an outside music store: its cover, the store's badge and the link that opens it.
 */
public class MusicPlaylist {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("store_image")
    private String storeImage;
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getLink() {
        return link;
    }
}
