package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user found by the Instagram user search.
 */
public class InstagramSearchData {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
