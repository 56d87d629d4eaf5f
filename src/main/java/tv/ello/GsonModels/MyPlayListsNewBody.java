package tv.ello.GsonModels;

/**
 * Body of the request that creates a playlist around a video.
 */
public class MyPlayListsNewBody {

    private String title;
    private String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
