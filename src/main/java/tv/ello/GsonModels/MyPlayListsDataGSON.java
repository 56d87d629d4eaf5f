/*
 * Holds a list of playlists; it has no initializer, so it stays null when absent.
 */
package tv.ello.GsonModels;

import java.util.ArrayList;

public class MyPlayListsDataGSON {
    ArrayList<MyPlayListsGSON> items;

    public ArrayList<MyPlayListsGSON> getItems() {
        return items;
    }
}
