package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An artist credited on a video. Serializable, as the video models holding it are.
 */
public class ArtistGSON implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("slug")
    private String slug;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * The name, so that TextUtils.join over a list of artists lists their names.
     */
    @Override
    public String toString() {
        return name;
    }
}
