package tv.ello.data;

import com.google.gson.annotations.SerializedName;

/**
 * Banner shown on the sign-in and search screens; a click opens the link.
 */
public class AdBanner {

    @SerializedName("image")
    private String image;
    @SerializedName("description")
    private String description;
    @SerializedName("link")
    private String link;

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
