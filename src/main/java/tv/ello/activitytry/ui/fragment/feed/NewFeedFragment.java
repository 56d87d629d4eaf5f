/*
 * Shows the home feed as a swipe-to-refresh list with a slide-out video menu. Presenters reach the
 * annotated fields through the provide methods, and views are bound in onCreateView. FeedPresenter
 * handles refresh gestures and answers through the FeedView methods, most of which forward to
 * FeedAdapter. An adapter's menu request goes to VideoMenuPresenter, which drives the menu through
 * the VideoMenuView methods. The ignoreScroll flag lets a list scroll close the menu only while it
 * is open.
 */
package tv.ello.activitytry.ui.fragment.feed;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

import tv.ello.R;
import tv.ello.GsonModels.home.SliderResponse;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.videomenu.VideoMenuPresenter;
import tv.ello.activitytry.ui.fragment.videomenu.VideoMenuView;
import tv.ello.dialogs.AuthentiationRequest;
import tv.ello.dialogs.LibraryAddCheckDialog;
import tv.ello.dialogs.create_playlist.PlayListChooserDialog;
import tv.ello.widget.FollowArtistButton;
import tv.ello.widget.VideoMenu;

/**
 * Represents gui of new home(feed) fragment.
 */

public class NewFeedFragment extends MvpAppCompatFragment
        implements FeedAdapter.SetupVideoMenuListener, FeedView, VideoMenuView, FollowArtistButton.OnAuthRequestListener {

    /**
     * Package-private so the presenter binder in this package can assign it.
     */
    @InjectPresenter
    FeedPresenter feedPresenter;

    @BindView(R.id.rv_feed)
    RecyclerView rvFeed;

    @BindView(R.id.v_root)
    SwipeRefreshLayout vRoot;

    @BindView(R.id.v_video_menu)
    VideoMenu vVideoMenu;

    @InjectPresenter
    VideoMenuPresenter videoMenuPresenter;

    private FeedAdapter feedAdapter;
    private String userId;
    /**
     * Starts true because the menu starts closed; openMenu clears it and closeMenu sets it again,
     * so only the first scroll event after opening calls closeMenu.
     */
    private boolean ignoreScroll = true;

    private Unbinder unbinder;

    @ProvidePresenter
    FeedPresenter provideFeedPresenter() {
        return new FeedPresenter(userId);
    }

    @ProvidePresenter
    VideoMenuPresenter provideVideoMenuPresenter() {
        return new VideoMenuPresenter(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.new_fragment_feed, container, false);
        // Binding must happen before any view field below is touched; the Unbinder is kept to
        // release those fields in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        feedAdapter = new FeedAdapter(getContext());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFeed.setLayoutManager(layoutManager);
        rvFeed.setAdapter(feedAdapter);
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!ignoreScroll) {
                    closeMenu();
                }
            }
        });

        // The presenter receives pull-to-refresh gestures directly, so it must already be injected
        // when the view is created.
        vRoot.setOnRefreshListener(feedPresenter);

        vVideoMenu.setHome(true);
        vVideoMenu.setMenuListener(videoMenuPresenter);

        feedAdapter.setOnAuthRequestListener(this);
        feedAdapter.setSetupVideoMenuListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards the view fields are null and must not be used until onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationDrawerActivity) getActivity()).onSectionAttached(getArguments().getString("title"));
    };

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void setFeedItems(List<FeedModel> feedModels) {
        feedAdapter.setItems(feedModels);
    }

    @Override
    public void performLogin() {
        final AuthentiationRequest dialog = new AuthentiationRequest();
        // Same authentication dialog and tag as onAuthRequest, shown through the activity-level
        // fragment manager.
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void showError(int errorRes) {
        // Resolves the resource and goes through the String overload, so errors show inside the
        // list through the adapter rather than as a toast.
        showError(getString(errorRes));
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadedVideo(Cursor cursor) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void showAddToLibraryConfirmDialog() {
        final DialogFragment dialogFragment = new LibraryAddCheckDialog();
        dialogFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public void showPlaylistChooserDialog(Bundle args) {
        final PlayListChooserDialog dialog = new PlayListChooserDialog();
        dialog.setArguments(args);
        // Uses the child fragment manager, so this dialog belongs to this fragment rather than to
        // the activity like the other dialogs here.
        dialog.show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void closeMenu() {
        ignoreScroll = true;
        vVideoMenu.closeMenu();
    }

    @Override
    public void openMenu() {
        // Cleared before opening so that the next scroll of the list closes the menu again.
        ignoreScroll = false;
        vVideoMenu.openMenu();
    }

    @Override
    public void updateFavoriteState(final boolean isFavorite) {
        vVideoMenu.setFavorite(isFavorite);

    }

    @Override
    public void updateLikeState(final boolean isLike) {
        vVideoMenu.setLiked(isLike);
    }

    @Override
    public void startSharingIntent(final Intent sharingIntent) {
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_sub)));
    }

    @Override
    public void startVideoLoader(final LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks, final int id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void destroyVideoLoader(final int id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void showError(String e) {
        feedAdapter.showError(e);
    }

    @Override
    public void showLoading() {
        feedAdapter.startLoading();
    }

    @Override
    public void stopSwipeLoading() {
        // Only hides the pull-to-refresh spinner; list loading is shown separately through
        // showLoading.
        vRoot.setRefreshing(false);
    }

    @Override
    public void onSetupMenu(final SliderResponse sliderResponse) {
        // Hands the item whose menu was requested to the video menu presenter, which also receives
        // the menu's own events through setMenuListener.
        videoMenuPresenter.setupAndOpen(sliderResponse);
    }

    @Override
    public void onAuthRequest() {
        final AuthentiationRequest dialog = new AuthentiationRequest();
        dialog.show(getFragmentManager(), "dialog");
    }
}
