/*
 * Maps the recommended users or artists response: a status flag and the list holder under data.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

/**
 * Recommended artists or users.
 */
public class RecommendationsUserContainerGSON {

    @Expose
    private boolean status;
    /**
     * Null when the key is absent.
     */
    @Expose
    private RecommendationsUserDataGSON data;

    public boolean isStatus() {
        return status;
    }

    public RecommendationsUserDataGSON getData() {
        return data;
    }
}
