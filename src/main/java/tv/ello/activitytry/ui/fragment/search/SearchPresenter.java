/*
 * Runs the search screen's logic. Each SearchQueryEvent from the EventBus starts a new search, and
 * the presenter then fetches video and artist results page by page through ElloTvRestClient and
 * passes them to the view state. Every search callback is wrapped by forCurrentQuery, and a page
 * counter moves forward only after a successful reply. The presenter also keeps the slugs of
 * recently searched items, so that an item opened from the results is added to the recent lists
 * only once.
 */
package tv.ello.activitytry.ui.fragment.search;

import com.arellomobile.mvp.MvpPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import tv.ello.GsonModels.ArtistVideosContainerGSON;
import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.ArtistsListContainerGSON;
import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bus.SearchQueryEvent;
import tv.ello.data.AdBanner;

public class SearchPresenter extends MvpPresenter<SearchScreenView> implements RecentInterface {

    private AdBanner banner = null;

    /**
     * These hold the next page to request for each list. When the value is 1, the next reply
     * replaces the list instead of adding to it. Both are reset by each new query.
     */
    private int videoPage = 1;
    private int artistsPage = 1;
    private String query = null;
    /**
     * Bumped on every new query. Responses to requests made for an earlier query are dropped.
     */
    private int searchGeneration = 0;
    /**
     * Slugs already in the recent lists. They are filled by loadRecent and by the opened callbacks
     * and checked before an item is added.
     */
    Set<String> recentVideosSlugs = new HashSet<>();
    Set<String> recentArtistSlugs = new HashSet<>();

    @Override
    public void attachView(SearchScreenView view) {
        super.attachView(view);
        // The presenter registers for bus events on attach and unregisters on detach, so queries
        // are handled only while a view is attached. Each attach also requests the banner again.
        EventBus.getDefault().register(this);
        loadBanner();
    }

    @Override
    public void detachView(SearchScreenView view) {
        super.detachView(view);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The generation is bumped before any request goes out, so a reply still pending for the old
     * query fails the check in forCurrentQuery. Both pages are reset to 1, so the first replies
     * replace the lists. The two requests run side by side, and showContent hides the header
     * without waiting for them.
     */
    public void onEvent(SearchQueryEvent searchQueryEvent) {
        query = searchQueryEvent.getQuery();
        searchGeneration++;
        videoPage = 1;
        artistsPage = 1;
        getViewState().showArtistsLoading();
        getViewState().showVideoLoading();
        ElloTvRestClient.get().getSearchVideos(query, videoPage, forCurrentQuery(requestVideosCallback));
        ElloTvRestClient.get().getSearchArtists(query, artistsPage, forCurrentQuery(requestArtistsCallback));
        getViewState().showContent();
    }

    public void loadRecent() {
        // On a successful reply with status true, this replaces both recent lists (firstPage is
        // true) and rebuilds the slug sets from the same data, so the sets match what is shown. A
        // false status or a failed request leaves both unchanged.
        ElloTvRestClient.get().getRecentlySearched(new Callback<RecentlySearchedContainer>() {
            @Override
            public void success(RecentlySearchedContainer container, Response response) {
                if (container != null && container.isStatus()) {
                    getViewState().showRecentVideos(container.getData().getVideo(), true);
                    getViewState().showRecentArtists(container.getData().getArtist(), true);
                    recentArtistSlugs.clear();
                    for (ArtistsListGSON artist : container.getData().getArtist()) {
                        recentArtistSlugs.add(artist.getSlug());
                    }

                    recentVideosSlugs.clear();
                    for (ArtistVideosGSON video : container.getData().getVideo()) {
                        recentVideosSlugs.add(video.getSlug());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Asks for the page that videoPage points to, for the current query. Since the page only
     * advances on success, calling this again after an error retries the same page.
     */
    public void loadMoreVideos() {
        getViewState().showVideoLoading();
        ElloTvRestClient.get().getSearchVideos(query, videoPage, forCurrentQuery(requestVideosCallback));
    }

    public void loadMoreArtists() {
        getViewState().showArtistsLoading();
        ElloTvRestClient.get().getSearchArtists(query, artistsPage, forCurrentQuery(requestArtistsCallback));
    }

    /**
     * Captures the generation when the request is made. For example, a request made at generation
     * 3 whose reply arrives after the next query has set generation 4 is dropped without notice,
     * whether it succeeded or failed.
     */
    private <T> Callback<T> forCurrentQuery(final Callback<T> callback) {
        final int generation = searchGeneration;
        return new Callback<T>() {
            @Override public void success(T t, Response response) {
                if (generation == searchGeneration) {
                    callback.success(t, response);
                }
            }

            @Override public void failure(RetrofitError error) {
                if (generation == searchGeneration) {
                    callback.failure(error);
                }
            }
        };
    }

    public void onBannerClick() {
        // The banner may not have loaded (yet)
        if (banner != null) {
            getViewState().openBanner(banner.getLink());
        }
    }

    private void loadBanner() {
        ElloTvRestClient.get().getSearchBanner(new Callback<BaseResponse<AdBanner>>() {
            @Override public void success(BaseResponse<AdBanner> bannerResponse, Response response) {
                banner = bannerResponse.getData();
                getViewState().hideBannerLoading();
                getViewState().showBanner(banner);
            }

            @Override public void failure(RetrofitError error) {
                Timber.e("failure: %s", error.getMessage());
                getViewState().hideBannerLoading();
                getViewState().showBannerLoadingError();

            }
        });
    }

    /**
     * This callback is shared by first-page and later requests. firstPage is read before
     * videoPage++, so page 1 replaces the list and page 2 onward adds to it. A reply with status
     * false goes through failure, which does not read its error argument.
     */
    private Callback<ArtistVideosContainerGSON> requestVideosCallback = new Callback<ArtistVideosContainerGSON>() {
        @Override public void success(ArtistVideosContainerGSON artistVideosContainerGSON,
                                      Response response) {
            if (artistVideosContainerGSON.isStatus()) {
                boolean firstPage = videoPage == 1;
                List<ArtistVideosGSON> videos = artistVideosContainerGSON.getData().getItems();
                getViewState().showVideos(videos, firstPage);
                videoPage++;

            } else {
                failure(null);
            }
        }

        @Override public void failure(RetrofitError error) {
            getViewState().showVideoLoadingError();
        }
    };

    /**
     * Uses the same paging and status rules as requestVideosCallback, applied to artistsPage and
     * the artists list.
     */
    private Callback<ArtistsListContainerGSON> requestArtistsCallback = new Callback<ArtistsListContainerGSON>() {
        @Override public void success(ArtistsListContainerGSON artistsListContainerGSON,
                                      Response response) {
            if (artistsListContainerGSON.isStatus()) {
                boolean firstPage = artistsPage == 1;
                List<ArtistsListGSON> artists = artistsListContainerGSON.getData().getItems();
                getViewState().showArtists(artists, firstPage);
                artistsPage++;
            } else {
                failure(null);
            }
        }

        @Override public void failure(RetrofitError error) {
            getViewState().showArtistsLoadingError();
        }
    };

    /**
     * The slug set lets each video be added once, so opening it a second time changes nothing.
     * Passing false adds the single item to the recent list instead of replacing it.
     */
    @Override
    public void onSearchedVideoOpened(ArtistVideosGSON video) {
        if (!recentVideosSlugs.contains(video.getSlug())) {
            recentVideosSlugs.add(video.getSlug());
            List<ArtistVideosGSON> list = new ArrayList<>();
            list.add(video);
            getViewState().showRecentVideos(list, false);
        }
    }

    @Override
    public void onSearchedArtistOpened(ArtistsListGSON artist) {
        if (!recentArtistSlugs.contains(artist.getSlug())) {
            recentArtistSlugs.add(artist.getSlug());
            List<ArtistsListGSON> list = new ArrayList<>();
            list.add(artist);
            getViewState().showRecentArtists(list, false);
        }
    }
}
