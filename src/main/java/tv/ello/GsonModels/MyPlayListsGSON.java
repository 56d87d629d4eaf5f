package tv.ello.GsonModels;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the user's own playlists, offered when adding a video to a playlist.
 */
public class MyPlayListsGSON {

    private int id;
    private String title;
    /**
     * Starts empty, so getVideos returns a list even when the key is absent.
     */
    private List<PlayListVideoGSON> videos = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<PlayListVideoGSON> getVideos() {
        return videos;
    }
}
