/*
 * Maps the pagination part of an Instagram response; nextUrl is null when the response gives no
 * next page.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstagramPagination {

    @Expose
    @SerializedName("next_url")
    private String nextUrl;

    public String getNextUrl() {
        return nextUrl;
    }
}
