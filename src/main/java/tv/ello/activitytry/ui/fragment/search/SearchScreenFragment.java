/*
 * Search screen view. It inflates fragment_search, sets up four horizontal lists (search videos,
 * search artists, recent videos and recent artists) and asks the presenter for the recent items.
 * The presenter, which is bound before onCreateView uses it, calls back through the
 * SearchScreenView methods to fill the lists, show loading or error rows, and show or hide the
 * banner and header. Paging for the two search lists goes through BaseScrollListener, which calls
 * the presenter's loadMore methods; after each page the listener is told onLoaded or onError.
 */
package tv.ello.activitytry.ui.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.List;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.R;
import tv.ello.adapter.base.BaseConnector;
import tv.ello.adapter.base.BaseScrollListener;
import tv.ello.bus.OpenBannerWebView;
import tv.ello.data.AdBanner;

public class SearchScreenFragment extends MvpAppCompatFragment implements SearchScreenView {
    /**
     * Assigned by SearchScreenFragment$$PresentersBinder, which needs package access to this
     * field.
     */
    SearchPresenter presenter;

    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;
    @BindView(R.id.rvArtists)
    RecyclerView rvArtists;
    @BindView(R.id.rvRecentVideos)
    RecyclerView rvRecentVideos;
    @BindView(R.id.rvRecentArtists)
    RecyclerView rvRecentArtists;
    @BindView(R.id.holderBanner)
    FrameLayout holderBanner;
    @BindView(R.id.imBanner)
    ImageView imBanner;
    @BindView(R.id.tvBanner)
    TextView tvBanner;
    @BindView(R.id.bannerLoading)
    View bannerLoading;
    @BindView(R.id.holderArtistsList)
    View holderArtistsList;
    @BindView(R.id.holderVideoList)
    View holderVideoList;
    @BindView(R.id.holderRecentArtistList)
    LinearLayout holderRecentArtistList;
    @BindView(R.id.holderRecentVideoList)
    LinearLayout holderRecentVideoList;
    @BindView(R.id.holderHeader)
    View holderHeader;
    @BindView(R.id.swipeContainer)
    ScrollView swipeContainer;

    Unbinder unbinder;

    private VideoAdapter videoAdapter;
    private ArtistsAdapter artistsAdapter;
    private VideoAdapter recentVideoAdapter;
    private ArtistsAdapter recentArtistsAdapter;
    private BaseScrollListener videosScrollListener;
    private BaseScrollListener artistsScrollListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The bind must come first because the init methods below use the bound RecyclerViews,
        // which are null before this call.
        unbinder = ButterKnife.bind(this, view);

        initVideoList();
        initRecentVideoList();
        initArtistList();
        initRecentArtistList();
        // This runs on every view creation, so the recent lists are fetched again each time the
        // view is rebuilt, and the reply replaces them.
        presenter.loadRecent();

        return view;
    }

    private void initVideoList() {
        videoAdapter = new VideoAdapter(getContext(), presenter);
        videoAdapter.setRetryListener(new BaseConnector.BaseAdapterListener() {
            @Override
            public void onRetryClicked() {
                presenter.loadMoreVideos();
            }
        });
        videoAdapter.enableEmptyHolder("No videos for you request");
        RecyclerView.LayoutManager videoLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);

        // The page number passed in is ignored, because the presenter keeps its own page counter.
        videosScrollListener = new BaseScrollListener() {
            @Override
            public void loadMore(int page) {
                presenter.loadMoreVideos();
            }
        };
        rvVideos.setAdapter(videoAdapter);
        rvVideos.setLayoutManager(videoLayoutManager);
        rvVideos.addOnScrollListener(videosScrollListener);
    }

    private void initRecentVideoList() {
        recentVideoAdapter = new VideoAdapter(getContext(), null);
        recentVideoAdapter.setRetryListener(new BaseConnector.BaseAdapterListener() {
            @Override
            public void onRetryClicked() {
                presenter.loadMoreVideos();
            }
        });
        recentVideoAdapter.enableEmptyHolder("No videos for you request");

        RecyclerView.LayoutManager videoLayoutManager =  new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);

        rvRecentVideos.setAdapter(recentVideoAdapter);
        rvRecentVideos.setLayoutManager(videoLayoutManager);
    }

    private void initArtistList() {
        // The presenter is the listener here, so an artist opened from the results reaches
        // onSearchedArtistOpened and goes into the recent list once.
        artistsAdapter = new ArtistsAdapter(getActivity(), presenter);
        artistsAdapter.setRetryListener(new BaseConnector.BaseAdapterListener() {
            @Override
            public void onRetryClicked() {
                presenter.loadMoreArtists();
            }
        });
        artistsAdapter.enableEmptyHolder("No artists for you request");
        RecyclerView.LayoutManager artistsLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        artistsScrollListener = new BaseScrollListener() {
            @Override
            public void loadMore(int page) {
                presenter.loadMoreArtists();
            }
        };
        rvArtists.setAdapter(artistsAdapter);
        rvArtists.setLayoutManager(artistsLayoutManager);
        rvArtists.addOnScrollListener(artistsScrollListener);
    }

    private void initRecentArtistList() {
        // Built with a null listener, so opening an artist from this list posts OpenArtistInfo but
        // does not call onSearchedArtistOpened.
        recentArtistsAdapter = new ArtistsAdapter(getActivity(), null);
        recentArtistsAdapter.setRetryListener(new BaseConnector.BaseAdapterListener() {
            @Override
            public void onRetryClicked() {
                presenter.loadMoreArtists();
            }
        });
        recentArtistsAdapter.enableEmptyHolder("No artists for you request");
        RecyclerView.LayoutManager artistsLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        rvRecentArtists.setAdapter(recentArtistsAdapter);
        rvRecentArtists.setLayoutManager(artistsLayoutManager);
    }

    @OnClick(R.id.holderBanner)
    void onBannerClick() {
        presenter.onBannerClick();
    }

    @Override
    public void showBannerLoadingError() {
        Toast.makeText(getContext(), R.string.error_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideBannerLoading() {
        bannerLoading.setVisibility(View.GONE);
    }

    /**
     * Hides the header. It is called when a search starts and whenever a recent list ends up with
     * items.
     */
    @Override
    public void showContent() {
        holderHeader.setVisibility(View.GONE);
    }

    @Override
    public void showVideos(List<ArtistVideosGSON> videos, boolean firstPage) {
        // firstPage replaces the items and later pages add to them. The scroll listener is then
        // told the page has arrived, and the list holder is made visible.
        if (firstPage) {
            videoAdapter.setItems(videos);
        } else {
            videoAdapter.addItems(videos);
        }
        videosScrollListener.onLoaded();
        holderVideoList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showArtists(List<ArtistsListGSON> artists, boolean firstPage) {
        if (firstPage) {
            artistsAdapter.setItems(artists);
        } else {
            artistsAdapter.addItems(artists);
        }
        artistsScrollListener.onLoaded();
        holderArtistsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecentVideos(List<ArtistVideosGSON> videos, boolean firstPage) {
        // loadRecent passes firstPage true, which clears the list before adding, while a single
        // opened item arrives with false and is added to the end. The section is shown, and the
        // header hidden, only when the list ends up non-empty. For example, a recent reply with no
        // videos hides this section.
        if (firstPage) {
            recentVideoAdapter.getData().clear();
        }
        recentVideoAdapter.addItems(videos, true);
        if (!recentVideoAdapter.getData().isEmpty()) {
            holderRecentVideoList.setVisibility(View.VISIBLE);
            showContent();
        } else {
            holderRecentVideoList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecentArtists(List<ArtistsListGSON> artists, boolean firstPage) {
        if (firstPage) {
            recentArtistsAdapter.getData().clear();
        }
        recentArtistsAdapter.addItems(artists, true);
        if (!recentArtistsAdapter.getData().isEmpty()) {
            holderRecentArtistList.setVisibility(View.VISIBLE);
            showContent();
        } else {
            holderRecentArtistList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideoLoadingError() {
        // Shows the adapter's error row and reports the error to the scroll listener. The holder
        // is made visible so the error can be seen even if no page has loaded yet.
        videoAdapter.showError();
        videosScrollListener.onError();
        holderVideoList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showArtistsLoadingError() {
        artistsAdapter.showError();
        artistsScrollListener.onError();
        holderArtistsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showArtistsLoading() {
        artistsAdapter.startLoading();
    }

    @Override
    public void showVideoLoading() {
        videoAdapter.startLoading();
    }

    @Override
    public void showBanner(AdBanner banner) {
        // A null banner, meaning the reply carried no data, hides the whole banner holder. In
        // either case the loading indicator is hidden.
        if (banner != null) {
            Glide.with(getContext())
                    .load(banner.getImage())
                    .centerCrop()
                    .into(imBanner);
            tvBanner.setText(banner.getDescription());
        } else {
            holderBanner.setVisibility(View.GONE);
        }
        bannerLoading.setVisibility(View.GONE);
    }

    @Override
    public void openBanner(String url) {
        // Opening the link is left to whatever subscribes to OpenBannerWebView on the EventBus.
        EventBus.getDefault().post(new OpenBannerWebView(url));
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView. A new set is made the next time
        // the view is created.
        super.onDestroyView();
        unbinder.unbind();
    }
}
