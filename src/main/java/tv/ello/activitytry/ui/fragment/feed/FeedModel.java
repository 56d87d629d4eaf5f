package tv.ello.activitytry.ui.fragment.feed;

/**
 * One row of the feed list: the holder type FeedAdapter shows it with, and the data that holder
 * casts (FeedGSON, RecommendedArtistsModel or RecommendedPlaylistModel).
 */
public class FeedModel {

    private final int type;
    private final Object data;

    public FeedModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
