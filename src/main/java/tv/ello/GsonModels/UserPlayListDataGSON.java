package tv.ello.GsonModels;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist: its title, author, whether the user follows it, and its videos in order.
 */
public class UserPlayListDataGSON {

    private int id;
    private String title;
    private String authorNickname;
    private boolean subscribe;
    /**
     * Starts empty, so getVideos returns a list even when the key is absent.
     */
    private List<UserPlayListSlugsGSON> videos = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorNickname() {
        return authorNickname;
    }

    public boolean getSubscribe() {
        return subscribe;
    }

    public List<UserPlayListSlugsGSON> getVideos() {
        return videos;
    }
}
