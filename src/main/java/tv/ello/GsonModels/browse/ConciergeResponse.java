/*
 * Top-level concierge response that maps the JSON "items" object into ConciergeItems; getItems
 * returns null when that key is absent.
 */
package tv.ello.GsonModels.browse;

import com.google.gson.annotations.SerializedName;

public class ConciergeResponse {

    @SerializedName("items")
    private ConciergeItems items;

    public ConciergeItems getItems() {
        return items;
    }

    public void setItems(ConciergeItems items) {
        this.items = items;
    }

}
