/*
 * Receives the video or artist a user opened from search results, so it can be added to the recent
 * lists.
 */
package tv.ello.activitytry.ui.fragment.search;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.ArtistsListGSON;

public interface RecentInterface {
    void onSearchedVideoOpened(ArtistVideosGSON video);
    void onSearchedArtistOpened(ArtistsListGSON artist);
}
