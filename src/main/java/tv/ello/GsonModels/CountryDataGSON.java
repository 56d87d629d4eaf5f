/*
 * Gson holder for the JSON "items" array of countries.
 */
package tv.ello.GsonModels;

import java.util.ArrayList;

public class CountryDataGSON {

    /**
     * Starts as an empty list, so getItems returns an empty list rather than null when "items" is
     * absent.
     */
    private ArrayList<CountryGSON> items = new ArrayList<CountryGSON>();

    /**
     * @return The items
     */
    public ArrayList<CountryGSON> getItems() {
        return items;
    }

    /**
     * @param items The items
     */
    public void setItems(ArrayList<CountryGSON> items) {
        this.items = items;
    }

}
