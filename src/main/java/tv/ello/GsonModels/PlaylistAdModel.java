package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

/**
 * The featured video shown at the end of a concierge category page.
 */
public class PlaylistAdModel {

    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    /**
     * The artist name.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("preview")
    private String preview;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPreview() {
        return preview;
    }
}
