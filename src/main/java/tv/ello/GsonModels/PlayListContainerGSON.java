package tv.ello.GsonModels;

import java.util.ArrayList;

/**
 * Playlists of a concierge time or decade list.
 */
public class PlayListContainerGSON {

    private ArrayList<PlayListGSON> data;

    public ArrayList<PlayListGSON> getData() {
        return data;
    }
}
