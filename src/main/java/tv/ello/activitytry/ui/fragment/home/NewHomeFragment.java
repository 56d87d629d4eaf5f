/*
 * Runs the home screen. It binds the layout, then fills three horizontal lists (playlists,
 * artists, music playlists), a three-tab video pager and an endless slider from REST calls. Paged
 * lists go through BaseConnector: each loadMore records its page number, and the matching Retrofit
 * callback reads it to choose between replacing and appending items. Callbacks touch bound views
 * only while getView() is non-null, because onDestroyView unbinds them. The customize button's
 * listener triggers a full reload, and the VideoMenuView methods mostly forward to the vVideoMenu
 * widget.
 */
package tv.ello.activitytry.ui.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.facebook.R;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.GsonModels.home.ArtistsResponse;
import tv.ello.GsonModels.home.PlaylistResponse;
import tv.ello.GsonModels.home.SliderResponse;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.home.adapters.HomeArtistAdapter;
import tv.ello.activitytry.ui.fragment.home.adapters.HomeMusicPlaylistAdapter;
import tv.ello.activitytry.ui.fragment.home.adapters.HomePlaylistAdapter;
import tv.ello.activitytry.ui.fragment.videomenu.VideoMenuPresenter;
import tv.ello.activitytry.ui.fragment.videomenu.VideoMenuView;
import tv.ello.adapter.base.BaseConnector;
import tv.ello.data.MusicPlaylistResponse;
import tv.ello.dialogs.AuthentiationRequest;
import tv.ello.dialogs.LibraryAddCheckDialog;
import tv.ello.dialogs.create_playlist.PlayListChooserDialog;
import tv.ello.utils.FlagU;
import tv.ello.widget.CustomizeButton;
import tv.ello.widget.MyTabs;
import tv.ello.widget.StillViewPager;
import tv.ello.widget.VideoMenu;

/**
 * Acts as the view for VideoMenuPresenter. Menu state, dialogs and toasts are handled here, while
 * the three video-loader methods throw UnsupportedOperationException.
 */
public class NewHomeFragment extends MvpAppCompatFragment implements VideoMenuView {

    Unbinder unbinder;
    @BindView(R.id.holder_slider)
    LinearLayout holderSlider;
    @BindView(R.id.slider)
    ViewPager sliderPager;
    @BindView(R.id.video_pager)
    StillViewPager videoPager;
    @BindView(R.id.tabs)
    MyTabs tabs;

    @BindView(R.id.btn_customize)
    CustomizeButton btnCustomize;
    @BindView(R.id.holder_video)
    LinearLayout holderVideo;
    @BindView(R.id.holder_error)
    LinearLayout holderError;
    @BindView(R.id.holder_flag)
    LinearLayout holderFlag;
    @BindView(R.id.holder_viewpager)
    RelativeLayout holderViewpager;

    @BindView(R.id.v_video_menu)
    VideoMenu vVideoMenu;
    @BindView(R.id.holder_see_mode_artists)
    LinearLayout holderSeeModeArtists;
    @BindView(R.id.holder_see_more_playlists)
    LinearLayout holderSeeMorePlaylists;
    @BindView(R.id.holder_see_more_videos)
    LinearLayout holderSeeMoreVideos;
    /**
     * Country id sent with every artist page request. It starts at 0 and is overwritten whenever
     * an artist response carries a country, so later pages use the server's country.
     */
    int countryCode = 0;
    @BindView(R.id.holder_network_error)
    FrameLayout holderNetworkError;
    @BindView(R.id.scrollView)
    android.support.v4.widget.NestedScrollView scrollView;

    @InjectPresenter
    VideoMenuPresenter videoMenuPresenter;

    @BindView(R.id.list_playlist)
    RecyclerView listPlaylist;
    @BindView(R.id.list_artist)
    RecyclerView listArtist;
    @BindView(R.id.im_flag)
    ImageView imFlag;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.tv_made_in)
    TextView tvMadeIn;
    @BindView(R.id.tv_artist_promo)
    TextView tvArtistPromo;
    @BindView(R.id.tv_all_artists)
    TextView tvAllArtists;
    @BindView(R.id.tv_all_playlists)
    TextView tvAllPlaylists;
    @BindView(R.id.tv_all_videos)
    TextView tvAllVideos;

    @BindView(R.id.list_music_playlist)
    RecyclerView listMusicPlaylist;
    /**
     * Unlike the playlist and artist lists, this adapter is filled directly without a
     * BaseConnector. It gets one result set with no paging.
     */
    HomeMusicPlaylistAdapter musicPlaylistAdapter;

    @ProvidePresenter
    public VideoMenuPresenter provideVideoMenuPresenter() {
        // The presenter binder calls this to create the presenter, passing false to its
        // constructor.
        return new VideoMenuPresenter(false);
    }

    public NewHomeFragment() {
        // Required empty public constructor
    }

    public static NewHomeFragment newInstance() {
        NewHomeFragment fragment = new NewHomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_new, container, false);
        // Binding must happen before any view field is used below. The returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        btnCustomize.setUp(getChildFragmentManager(),
                getString(R.string.video_change_language), onCustomizeChange);
        vVideoMenu.setHome(true);
        // Menu actions from the widget go straight to the presenter, which answers through the
        // VideoMenuView methods of this fragment.
        vVideoMenu.setMenuListener(videoMenuPresenter);
        // Scrolling closes the menu only while it is open. openMenu clears ignoreScroll and
        // closeMenu sets it again, so later scroll events do nothing until the menu reopens.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!ignoreScroll)
                    closeMenu();
            }
        });
        holderNetworkError.setVisibility(View.GONE);
        // Runtime permission checks exist only from API 23; below that, nothing is requested here.
        // Request code 14 is never checked in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 14);
            }
        }
        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("mcheck", "onRequestPermissionsResult:  ");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (btnCustomize != null) {
            btnCustomize.sendingContentSelection = false;
            reloadBasePage();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters and connectors are built here, after onCreateView has bound the lists. They
        // must exist before loadWithreset calls loadMore on them.
        playlistAdater = new HomePlaylistAdapter(getContext());
        playlistAdater.enableEmptyHolder(R.string.empty_layout);
        LinearLayoutManager playlistManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        playlistConnector = new BaseConnector<PlaylistResponse.ItemsEntity>
                (listPlaylist, playlistAdater, playlistManager) {
            @Override
            public void loadMore(int page) {
                // The page is stored before the request so playlistResponse can tell page 1, which
                // replaces the items, from later pages, which append.
                playlistsPage = page;
                playlistAdater.startLoading();
                ElloTvRestClient.get().getHomePlaylist(page, playlistResponse);
            }
        };

        artistAdapter = new HomeArtistAdapter(getActivity());
        artistAdapter.enableEmptyHolder(R.string.empty_layout_artists);
        LinearLayoutManager artistManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        artistConnector = new BaseConnector<ArtistsResponse.ItemsEntity>
                (listArtist, artistAdapter, artistManager) {
            @Override
            public void loadMore(int page) {
                artistPage = page;
                artistAdapter.startLoading();
                // Sends the current countryCode, which is 0 until some artist response has set it.
                ElloTvRestClient.get().getHomeArtists(page, countryCode, artistResponse);
            }
        };

        musicPlaylistAdapter = new HomeMusicPlaylistAdapter(getContext());
        musicPlaylistAdapter.enableEmptyHolder(R.string.empty_layout);
        musicPlaylistAdapter.setRetryListener(new BaseConnector.BaseAdapterListener() {
            @Override
            public void onRetryClicked() {
                // Retry reloads only the music playlists; the other sections are left alone.
                loadMusicPlaylists();
            }
        });
        LinearLayoutManager musicPlaylistLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        listMusicPlaylist.setLayoutManager(musicPlaylistLayoutManager);
        listMusicPlaylist.setAdapter(musicPlaylistAdapter);
        // Music playlists load once per view. loadWithreset does not reload them when settings
        // change.
        loadMusicPlaylists();
        loadWithreset();

    }

    /**
     * Reloads page 1 of playlists and artists, the video tabs and the slider. The slider stays
     * hidden until new slider data arrives. It does nothing without a view, since the bound fields
     * would be unset.
     */
    private void loadWithreset() {
        Timber.e("loadWithreset: ");
        if (NewHomeFragment.this.getView() != null) {
            holderSlider.setVisibility(View.GONE);
            holderNetworkError.setVisibility(View.GONE);
            playlistConnector.loadMore(1);
            artistConnector.loadMore(1);
            setUpVideoPager();
            setUpSlider();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Timber.e("onResume: ");
        // Hides any error panel left from earlier, each time the fragment resumes.
        holderNetworkError.setVisibility(View.GONE);
        videoMenuPresenter.onResume();
        ((NavigationDrawerActivity) getActivity()).onSectionAttached(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoMenuPresenter.onPause();
    }

    /**
     * Kept so setUpSlider can remove the previous listener; otherwise every reload would add
     * another one.
     */
    private ViewPager.OnPageChangeListener sliderPageListener;

    /**
     * Attaches the loop and menu listener, then sizes the pager and requests slides after layout.
     */
    private void setUpSlider() {
        Timber.e("setUpSlider: ");
        if (sliderPageListener != null)
            sliderPager.removeOnPageChangeListener(sliderPageListener);
        sliderPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Changing slides closes any open video menu.
                closeMenu();
            }

            // Endless loop: the first and last pages jump to their real counterparts
            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a swipe settles, with a count of 7, landing on page 0 jumps to page 5 and
                // landing on page 6 jumps to page 1. Both jumps skip the animation.
                if (state == ViewPager.SCROLL_STATE_IDLE && sliderPager.getCurrentItem() == 0)
                    sliderPager.setCurrentItem(sliderPager.getAdapter().getCount() - 2, false);
                if (state == ViewPager.SCROLL_STATE_IDLE && sliderPager.getCurrentItem() == sliderPager.getAdapter().getCount() - 1)
                    sliderPager.setCurrentItem(1, false);
            }
        };
        sliderPager.addOnPageChangeListener(sliderPageListener);
        // Posted so it runs after the current layout pass. If the fragment is no longer resumed by
        // then, neither the sizing nor the slider request happens.
        sliderPager.post(new Runnable() {
            @Override
            public void run() {
                if (isResumed()) {
                    // 56 dp converted to pixels, added below the 16:9 image area.
                    final int meta = (int) (56 * getResources().getDisplayMetrics().density);
                    final int margin = getResources().getDimensionPixelOffset(R.dimen.default_padding);
                    final int width = getResources().getDisplayMetrics().widthPixels;
                    // Page width is the screen minus both side paddings and half a margin, rounded
                    // down to a multiple of 16 before scaling to 16:9. For example, width 1080 and
                    // margin 48 give (1080-96-24)/16 = 60, so height = 540.
                    final int height = ((width - margin * 2 - (margin / 2)) / 16) * 9;

                    ViewGroup.LayoutParams params = sliderPager.getLayoutParams();
                    params.height = height + meta;
                    sliderPager.setLayoutParams(params);
                    // Side padding with clipToPadding off lets neighbouring slides peek in at the
                    // edges.
                    sliderPager.setPadding(margin, 0, margin, 0);
                    sliderPager.setClipToPadding(false);
                    sliderPager.setPageMargin(margin / 4);
                    ElloTvRestClient.get().getHomeSlider(sliderResponse);
                }
            }
        });
    }


    Callback<ArrayList<SliderResponse>> sliderResponse = new retrofit.Callback<ArrayList<SliderResponse>>() {
        @Override
        public void success(ArrayList<SliderResponse> sliderResponses, Response response) {
            // Responses are dropped once the view is gone, since the bound views are then
            // unbound.
            if (sliderResponses != null && getView() != null) {
                Timber.e("success: slider response");
                // A new adapter is created for every response, which replaces the previous slides.
                sliderPager.setAdapter(new SliderPagerAdapter(getChildFragmentManager(), sliderResponses));
                // Posted so the start page and visibility are set after the new adapter is in
                // place.
                sliderPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sliderPager != null) {
                            // Starts on page 1, the same page the loop jumps to when passing the
                            // last page.
                            sliderPager.setCurrentItem(1, false);
                            if (sliderPager.getAdapter() != null && sliderPager.getAdapter().getCount() > 0)
                                holderSlider.setVisibility(View.VISIBLE);
                            else
                                holderSlider.setVisibility(View.GONE);
                        }
                    }
                });
                Timber.e("success: end slider response");
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // A failed slider load hides the whole slider section.
            if (getView() != null)
                holderSlider.setVisibility(View.GONE);
        }
    };

    HomeArtistAdapter artistAdapter;

    BaseConnector<ArtistsResponse.ItemsEntity> artistConnector;

    /**
     * Page of the most recent artist request, read by artistResponse.
     */
    private int artistPage;

    Callback<BaseResponse<ArtistsResponse>> artistResponse = new Callback<BaseResponse<ArtistsResponse>>() {
        @Override
        public void success(BaseResponse<ArtistsResponse> data, Response response) {
            if (data != null && getView() != null) {
                if (data.getData() != null && data.getData().getItems() != null) {
                    ArtistsResponse.CountryEntity country = data.getData().getCountry();
                    // The country is optional. Without it, the flag, code, name and countryCode
                    // keep their previous values.
                    if (country != null) {
                        FlagU.setFlag(imFlag, country.getCode());
                        countryCode = country.getId();
                        tvCountryCode.setText(country.getCode());
                        tvMadeIn.setText(country.getName());
                    }
                    // Page 1 replaces the list, because loadWithreset always starts from page 1;
                    // other pages append.
                    if (artistPage == 1)
                        artistConnector.onLoadedWithReset(data.getData().getItems());
                    else
                        artistConnector.onLoaded(data.getData().getItems());
                } else
                    artistConnector.showError(getString(R.string.error_loading_unknown));
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (getView() != null)
                artistConnector.showError(error);
        }
    };


    HomePlaylistAdapter playlistAdater;

    BaseConnector<PlaylistResponse.ItemsEntity> playlistConnector;

    /**
     * Page of the most recent playlist request, read by playlistResponse.
     */
    private int playlistsPage;

    Callback<BaseResponse<PlaylistResponse>> playlistResponse = new Callback<BaseResponse<PlaylistResponse>>() {
        @Override
        public void success(BaseResponse<PlaylistResponse> data, Response response) {
            if (getView() != null) {
                Timber.e("success: playlist response");
                if (data != null && data.getData() != null && data.getData().getItems() != null) {
                    // Same reset-or-append rule as the artist list.
                    if (playlistsPage == 1)
                        playlistConnector.onLoadedWithReset(data.getData().getItems());
                    else
                        playlistConnector.onLoaded(data.getData().getItems());
                } else
                    playlistConnector.showError(getString(R.string.error_loading_unknown));
            }
            Timber.e("success: end playlist response");
        }

        @Override
        public void failure(RetrofitError error) {
            if (getView() != null)
                playlistConnector.showError(error);
        }
    };

    Callback<BaseResponse<MusicPlaylistResponse>> musicPlaylistResponse = new Callback<BaseResponse<MusicPlaylistResponse>>() {
        @Override
        public void success(BaseResponse<MusicPlaylistResponse> data, Response response) {
            // Success updates the adapter without checking getView(); only failure checks
            // isResumed() before showing the error.
            if (data != null && data.getData() != null && data.getData().getItems() != null)
                musicPlaylistAdapter.setItems(data.getData().getItems());
            else {
                musicPlaylistAdapter.showError(getString(R.string.error_loading_unknown));
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed())
                musicPlaylistAdapter.showError(error);
        }
    };

    /**
     * Starts true, so scrolling closes nothing until openMenu is first called.
     */
    private boolean ignoreScroll = true;

    /**
     * Receives results from the customize button. Both branches run only while the fragment is
     * resumed.
     */
    CustomizeButton.CustomizeButtonListener onCustomizeChange =
            new CustomizeButton.CustomizeButtonListener() {
                @Override
                public void onSettingsChanged() {
                    Log.e("mcheck", "onSettingsChanged:  ");
                    if (NewHomeFragment.this.isResumed()) {
                        // A settings change reloads every section except the music playlists.
                        loadWithreset();
                    }
                }

                @Override
                public void onSettingsError() {
                    if (NewHomeFragment.this.isResumed()) {
                        // Shows the error panel; tapping it calls reloadBasePage to try again.
                        NewHomeFragment.this.holderNetworkError.setVisibility(View.VISIBLE);
                    }
                }
            };


    private void setUpVideoPager() {
        Log.e("mcheck", "setUpVideoPager:  ");
        // Tabs are cleared first so repeated resets do not add duplicate tabs. The first tab is
        // added as selected.
        tabs.removeAllTabs();
        tabs.addTab(getString(R.string.tab_videos), true);
        tabs.addTab(getString(R.string.tab_favorites));
        tabs.addTab(getString(R.string.tab_playlists));
        // A fresh adapter is created on every reset, built on the child fragment manager.
        videoPager.setAdapter(new VideoPagerAdapter(getChildFragmentManager()));
        // A limit of 2 on each side keeps all three tab pages alive, whichever one is shown.
        videoPager.setOffscreenPageLimit(2);
        videoPager.setPageTransformer(false, new CubeOutTransformer());
        videoPager.setScrollDurationFactor(3);
        tabs.setupWithViewPager(videoPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; from here on, callbacks must see a null getView() and skip
        // view work.
        unbinder.unbind();
    }

    private void loadMusicPlaylists() {
        // Shows the loading state before the request. The result arrives in musicPlaylistResponse.
        musicPlaylistAdapter.startLoading();
        ElloTvRestClient.get().getMusicPlaylists(musicPlaylistResponse);
    }

    @OnClick(R.id.holder_network_error)
    void reloadBasePage() {
        // Asks the customize button to send the selection again; the outcome comes back through
        // onCustomizeChange.
        btnCustomize.updateContentSelection();
    }

    @OnClick(R.id.holder_see_more_videos)
    void openAllVideos() {
        // The selected tab index is passed on so the full list opens in the same category.
        int videoPagePosition = tabs.getSelectedTabPosition();
        Timber.e("openAllVideos: %d", videoPagePosition);
        ((NavigationDrawerActivity) getActivity()).getNavigationDelegate()
                .navigate(3, videoPagePosition, true, getActivity());
    }

    @OnClick(R.id.holder_see_mode_artists)
    void openAllArtists() {
        ((NavigationDrawerActivity) getActivity()).getNavigationDelegate()
                .navigate(4, true, getActivity());
    }

    @OnClick(R.id.holder_see_more_playlists)
    void openAllPlaylists() {
        ((NavigationDrawerActivity) getActivity()).getNavigationDelegate()
                .navigate(1, true, getActivity());
    }

    @Override
    public void performLogin() {
        AuthentiationRequest dialog = new AuthentiationRequest();
        // Shown on the fragment manager, unlike the playlist chooser, which uses the child
        // fragment manager.
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void showError(int error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadedVideo(Cursor cursor) {
        // This view cannot show a loaded video; any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void showAddToLibraryConfirmDialog() {
        DialogFragment dialogFragment = new LibraryAddCheckDialog();
        dialogFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public void showPlaylistChooserDialog(Bundle args) {
        PlayListChooserDialog dialog = new PlayListChooserDialog();
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void showProgress(boolean show) {
        vVideoMenu.showProgress(show);
    }

    @Override
    public void closeMenu() {
        // Setting ignoreScroll first stops later scroll events from trying to close the menu
        // again.
        ignoreScroll = true;
        vVideoMenu.closeMenu();
    }

    @Override
    public void openMenu() {
        // Clearing ignoreScroll lets the next scroll of scrollView close the menu.
        ignoreScroll = false;
        vVideoMenu.openMenu();
    }

    @Override
    public void updateFavoriteState(boolean isFavorite) {
        vVideoMenu.setFavorite(isFavorite);
    }

    @Override
    public void updateLikeState(boolean isLike) {
        vVideoMenu.setLiked(isLike);
    }

    @Override
    public void startSharingIntent(Intent sharingIntent) {
        // Wraps the presenter's intent in a system chooser titled with the send_to string.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.send_to)));
    }

    @Override
    public void startVideoLoader(LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks, int id) {
        // Video loaders are not supported on this screen; any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void destroyVideoLoader(int id) {
        // Like startVideoLoader, this always throws.
        throw new UnsupportedOperationException();
    }
}
