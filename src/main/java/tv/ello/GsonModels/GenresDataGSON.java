/*
 * Holds the list of genres inside a genres response; the list starts empty rather than null.
 */
package tv.ello.GsonModels;

import java.io.Serializable;
import java.util.ArrayList;

public class GenresDataGSON implements Serializable {

    private ArrayList<GenresGSON> items = new ArrayList<>();

    public ArrayList<GenresGSON> getItems() {
        return items;
    }

    public void setItems(ArrayList<GenresGSON> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints the items through ArrayList's toString, which calls each GenresGSON's toString.
        return "GenresDataGSON{" +
                "items=" + items +
                '}';
    }
}
