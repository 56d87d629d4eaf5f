package tv.ello.activitytry.ui.fragment.search;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.data.AdBanner;

/**
 * View contract of the search screen
 */

public interface SearchScreenView extends MvpView {

    /**
     * Show banner and url to open
     * @param banner
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showBanner(AdBanner banner);

    /**
     * Open AdBanner Url
     * @param url
     */
    @StateStrategyType(value = SkipStrategy.class)
    void openBanner(String url);

    /**
     * Show video list
     * @param videos
     * @param firstPage
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showVideos(List<ArtistVideosGSON> videos, boolean firstPage);

    /**
     * Show artists data
     * @param artists
     * @param firstPage
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showArtists(List<ArtistsListGSON> artists, boolean firstPage);

    /**
     * Show recent videos
     * @param videos
     * @param firstPage
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showRecentVideos(List<ArtistVideosGSON> videos, boolean firstPage);

    /**
     * Show recent artists
     * @param artists
     * @param firstPage
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showRecentArtists(List<ArtistsListGSON> artists, boolean firstPage);

    /**
     * Show Video loading state
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showVideoLoading();

    /**
     * Show Video loading error
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showVideoLoadingError();


    /**
     * Show Artist loading state
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showArtistsLoading();

    /**
     * Show Artist loading error
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showArtistsLoadingError();

    /**
     * Hide Banner loading state
     */

    @StateStrategyType(value = AddToEndStrategy.class)
    void hideBannerLoading();

    /**
     * Hide loadings and errors
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showContent();

    /**
     * Show Banner loading error
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showBannerLoadingError();
}
