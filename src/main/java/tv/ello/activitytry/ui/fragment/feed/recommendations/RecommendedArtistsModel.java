/*
 * Holds recommended artists plus a weak reference to their adapter, so the model does not keep the
 * adapter alive.
 */
package tv.ello.activitytry.ui.fragment.feed.recommendations;

import java.lang.ref.WeakReference;
import java.util.List;

import tv.ello.GsonModels.ProfileFollowingGSON;

public class RecommendedArtistsModel {
    private List<ProfileFollowingGSON> artists;
    /**
     * Starts empty, so getAdapter returns null until setAdapter is called and again once the
     * adapter is collected.
     */
    private WeakReference<FeedRecommendedArtistsAdapter> adapter = new WeakReference<>(null);

    public List<ProfileFollowingGSON> getArtists() {
        return artists;
    }

    public void setArtists(List<ProfileFollowingGSON> artists) {
        this.artists = artists;
    }

    public FeedRecommendedArtistsAdapter getAdapter() {
        return adapter.get();
    }

    public void setAdapter(FeedRecommendedArtistsAdapter adapter) {
        this.adapter = new WeakReference<>(adapter);
    }
}
