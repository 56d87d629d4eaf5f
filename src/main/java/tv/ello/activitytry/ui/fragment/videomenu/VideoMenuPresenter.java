/*
 * Drives a video action menu by loading one video's details and caching its id, slug, title,
 * artist slug, like and favourite flags in shared fields. The details come either from the REST
 * client by slug (setupAndOpen) or from a local content provider through a cursor loader. The view
 * state is kept in step with those fields. Playlist, library, like, share and artist actions all
 * read the cached fields, so they act on whatever video was loaded last. onResume and onPause must
 * be called in pairs: they register and unregister this presenter on EventBus and, when withLoader
 * is set, start and destroy the cursor loader.
 */
package tv.ello.activitytry.ui.fragment.videomenu;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.widget.Toast;

import com.arellomobile.mvp.MvpPresenter;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.AddToLibrary;
import tv.ello.GsonModels.ArtistGSON;
import tv.ello.GsonModels.LikeVideoGSON;
import tv.ello.GsonModels.VideoContainerGSON;
import tv.ello.GsonModels.home.SliderResponse;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ElloApp;
import tv.ello.bus.LikeEvent;
import tv.ello.bus.MinimiseVideoHolder;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.data.LoginState;
import tv.ello.database.dragview.body.DragViewVideoObjectContentProvider;
import tv.ello.database.offlinequeue.QueueTable;
import tv.ello.utils.Connection;
import tv.ello.utils.StringResUtils;
import tv.ello.widget.VideoMenu;
import tv.ello.R;

public class VideoMenuPresenter extends MvpPresenter<VideoMenuView> implements VideoMenu.VideoMenuListener {

    /**
     * The application-wide context is used for the loader, connectivity checks, toasts and the
     * offline queue, so it outlives any single screen.
     */
    private Context context = ElloApp.INSTANCE;
    private StringResUtils stringResUtils = StringResUtils.getInstance();
    private boolean videoIsLike = false;
    private boolean videoIsFavorite = false;
    /**
     * Starts empty so that onLike can tell that no video has been loaded yet; library calls send
     * it as it stands.
     */
    private String slug = "";
    private int videoId;
    private String videoTitle;
    private String artistsSlug;
    /**
     * Decides whether onResume and onPause start and destroy the cursor loader.
     */
    private boolean withLoader = true;

    public VideoMenuPresenter(boolean withLoader) {
        getViewState().showProgress(false);
        this.withLoader = withLoader;
    }

    /**
     * The slug is stored before the request, and the menu opens at once without waiting for the
     * response. videoCallBack later fills the remaining fields and hides the progress indicator on
     * every path.
     */
    public void setupAndOpen(SliderResponse sliderResponse) {
        slug = sliderResponse.getSlug();
        getViewState().showProgress(true);
        ElloTvRestClient.get().getVideoData(slug, 0, videoCallBack);
        getViewState().openMenu();
    }

    /**
     * On a true status it shows a confirm dialog if the server reports the video as favourite, or
     * a message otherwise. After either case it sets the local favourite state and closes the
     * menu. A false status or a network failure leaves the state unchanged.
     */
    private Callback<AddToLibrary> addToLibrary = new Callback<AddToLibrary>() {
        @Override
        public void success(AddToLibrary addToLibrary, Response response) {
            if (addToLibrary.getStatus()) {
                if (addToLibrary.getData().getIsFavorite()) {
                    getViewState().showAddToLibraryConfirmDialog();
                } else
                    getViewState().showError(R.string.library_not_changed);
                setFavoriteState(true);
                getViewState().closeMenu();
            } else {
                getViewState().showError(R.string.error_connection);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            getViewState().showError(stringResUtils.getNetworkErrorMessageRes(error));
        }
    };

    /**
     * Mirrors addToLibrary for removal: on a true status it clears the local favourite state and
     * closes the menu.
     */
    private Callback<AddToLibrary> removeFromLibrary = new Callback<AddToLibrary>() {
        @Override
        public void success(AddToLibrary addToLibrary, Response response) {
            if (addToLibrary.getStatus()) {
                if (addToLibrary.getData().getIsFavorite()) {
                    getViewState().showMessage(R.string.library_not_changed);
                }
                setFavoriteState(false);
                getViewState().closeMenu();
            } else {
                getViewState().showError(R.string.error_connection);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            getViewState().showError(stringResUtils.getNetworkErrorMessageRes(error));
        }
    };

    /**
     * Stays null until createSharingIntent runs; onShare checks for null before using it.
     */
    private Intent sharingIntent;
    private LoaderManager.LoaderCallbacks<Cursor> videoLoader = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Only the loader id that onResume starts gets a CursorLoader; any other id returns
            // null.
            CursorLoader loader = null;
            switch (id) {
                case 11110:
                    // The column order matters: onLoadFinished reads item_id, slug and title at
                    // indexes 0 to 2 and is_like at index 7, so reordering the projection breaks
                    // those reads.
                    loader = new CursorLoader(context,
                            DragViewVideoObjectContentProvider.CONTENT_URI,
                            new String[]{"item_id", "slug", "title", "type",
                                    "artist", "description", "view_count", "is_like",
                                    "is_saved_offline", "source", "artist_slug", "country_parent",
                                    "is_favorite", "sources_size", "video_requisites"}, null, null, null);
                    break;
            }
            return loader;
        }


        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            switch (loader.getId()) {
                case 11110:
                    getViewState().closeMenu();
                    // Each row overwrites the cached fields, so with several rows the last one
                    // wins. With no rows the fields keep their previous values, yet the sharing
                    // intent is still rebuilt from them.
                    while (data.moveToNext()) {
                        videoId = data.getInt(0);
                        slug = data.getString(1);
                        videoTitle = data.getString(2);
                        videoIsLike = data.getInt(7) == 1;
                        // These two columns are looked up by name rather than by index.
                        artistsSlug = data.getString(data.getColumnIndex("artist_slug"));
                        videoIsFavorite = data.getInt(data.getColumnIndex("is_favorite")) == 1;
                        setFavoriteState(videoIsFavorite);
                        setLikeState(videoIsLike);
                        getViewState().showLoadedVideo(data);
                    }
                    createSharingIntent();
                    break;
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    private Callback<VideoContainerGSON> videoCallBack = new Callback<VideoContainerGSON>() {
        @Override
        public void success(VideoContainerGSON videoContainerGSON, Response response) {
            // A null body and a false status are handled alike: a toast is shown and the menu is
            // closed.
            if (videoContainerGSON != null && videoContainerGSON.isStatus()) {

                videoId = videoContainerGSON.getData().id;
                slug = videoContainerGSON.getData().slug;
                videoTitle = videoContainerGSON.getData().getTitle();
                // Takes the first artist; an empty list leaves no artist slug.
                artistsSlug = videoContainerGSON.getData().getArtists().isEmpty() ? null
                        : ((ArtistGSON) videoContainerGSON.getData().getArtists().get(0)).getSlug();
                // Both flags go through the setters, so the fields and the view are updated
                // together.
                videoIsLike = videoContainerGSON.getData().is_like();
                videoIsFavorite = videoContainerGSON.getData().is_favorite();
                setFavoriteState(videoIsFavorite);
                setLikeState(videoIsLike);
                createSharingIntent();
            } else {
                if (context != null)
                    Toast.makeText(context, R.string.share_link_error, Toast.LENGTH_SHORT).show();
                getViewState().closeMenu();
            }
            getViewState().showProgress(false);
        }

        @Override
        public void failure(RetrofitError error) {
            if (context != null)
                Toast.makeText(context, R.string.share_link_error, Toast.LENGTH_SHORT).show();
            getViewState().closeMenu();
            getViewState().showProgress(false);
        }
    };

    /**
     * Unregisters before closing the menu, so LikeEvents posted afterwards no longer reach this
     * presenter.
     */
    public void onPause() {
        EventBus.getDefault().unregister(this);
        getViewState().closeMenu();
        if (withLoader)
            getViewState().destroyVideoLoader(11110);
    }

    /**
     * Registration makes onEvent a subscriber; without the matching unregister in onPause it would
     * stay registered.
     */
    public void onResume() {
        EventBus.getDefault().register(this);
        if (withLoader)
            getViewState().startVideoLoader(videoLoader, 11110);
    }

    /**
     * Receives LikeEvents posted by onLike here or by other subscribers. setLikeState does not
     * post again, so this cannot loop.
     */
    public void onEvent(LikeEvent likeEvent) {
        setLikeState(likeEvent.isLiked());
    }

    @Override
    public void onAddToPlaylist() {
        // Connectivity is checked first, then login, so an offline user sees the no-internet error
        // even when logged out.
        if (Connection.check(context)) {
            if (LoginState.INSTANCE.login == 1) {
                Bundle args = new Bundle();
                args.putInt("id", videoId);
                getViewState().showPlaylistChooserDialog(args);
            } else getViewState().performLogin();
        } else getViewState().showError(R.string.no_internet);
    }

    @Override
    public void onAddToLibrary() {
        if (Connection.check(context)) {
            if (LoginState.INSTANCE.login == 1) {
                // Toggles on the cached flag: a video not yet in the library is added, and one
                // already there is removed.
                if (!videoIsFavorite) {
                    ElloTvRestClient.get().addToLibrary(slug, "", addToLibrary);
                } else
                    ElloTvRestClient.get().removeFromLibrary(slug, removeFromLibrary);
            } else getViewState().performLogin();
        } else getViewState().showError(R.string.no_internet);
    }

    @Override
    public void onLike() {
        // Needs a login and a non-empty slug. The slug is empty only until a load or setupAndOpen
        // sets it.
        if (LoginState.INSTANCE.login == 1) {
            if (!slug.isEmpty()) {
                //video is liked: remove like
                if (videoIsLike) {
                    //online
                    if (Connection.check(context))
                        ElloTvRestClient.get().dislikeVideo(slug, new Callback<LikeVideoGSON>() {
                            @Override
                            public void success(LikeVideoGSON likeVideoGSON, Response response) {
                                // Online, the state changes only after the server succeeds. The
                                // LikeEvent broadcast then lets other subscribers sync.
                                setLikeState(false);
                                EventBus.getDefault().post(new LikeEvent(false));
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                getViewState().showError(stringResUtils.getNetworkErrorMessageRes(error));
                            }
                        });
                        //offline
                    else {
                        // Offline, the state flips at once and the slug is queued with code 1. The
                        // like branch below queues with code 0.
                        setLikeState(false);
                        QueueTable q = new QueueTable();
                        q.addToQueue(context, slug, 1);
                    }
                    //video is not liked: like it
                } else {
                    //online
                    if (Connection.check(context))
                        ElloTvRestClient.get().likeVideo("", slug, new Callback<LikeVideoGSON>() {
                            @Override
                            public void success(LikeVideoGSON likeVideoGSON, Response response) {
                                setLikeState(true);
                                EventBus.getDefault().post(new LikeEvent(true));
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                getViewState().showError(stringResUtils.getNetworkErrorMessageRes(error));
                            }
                        });
                        //offline
                    else {
                        setLikeState(true);
                        QueueTable q = new QueueTable();
                        q.addToQueue(context, slug, 0);
                    }
                }
            } else {
                getViewState().showError(R.string.video_not_loaded);
            }
        } else getViewState().performLogin();
    }

    @Override
    public void onShare() {
        // If no intent has been built yet, it shows an error and builds one from the current
        // fields, so a later tap can share.
        if (sharingIntent != null)
            getViewState().startSharingIntent(sharingIntent);
        else {
            getViewState().showError(R.string.share_link_not_ready);
            createSharingIntent();
        }
    }

    @Override
    public void onArtistChannel() {
        // artistsSlug may be null when the loaded video listed no artist.
        EventBus.getDefault().post(new OpenArtistInfo(artistsSlug));
        EventBus.getDefault().post(new MinimiseVideoHolder());
        getViewState().closeMenu();
    }

    /**
     * All like changes go through here so the field and the view never disagree.
     */
    public void setLikeState(boolean likeState) {
        videoIsLike = likeState;
        getViewState().updateLikeState(likeState);
    }

    public void setFavoriteState(boolean isFavorite) {
        videoIsFavorite = isFavorite;
        getViewState().updateFavoriteState(isFavorite);
    }

    /**
     * Builds a plain-text send intent whose subject is the title and whose text is a fixed prefix
     * followed by the slug. With a slug of "abc", the text ends in "/video/abc".
     */
    private void createSharingIntent() {
        sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, videoTitle);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://media-portal.example/video/" + slug);
    }
}
