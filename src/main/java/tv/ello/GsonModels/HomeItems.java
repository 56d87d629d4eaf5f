/*
 * Holds the list of video items for a home response; the list starts empty and is returned without
 * copying.
 */
package tv.ello.GsonModels;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeItems implements Serializable {

    ArrayList<VideoDataGSON> items = new ArrayList<>();

    public ArrayList<VideoDataGSON> getItems() {
        return items;
    }

    public void setItems(ArrayList<VideoDataGSON> items) {
        this.items = items;
    }
}
