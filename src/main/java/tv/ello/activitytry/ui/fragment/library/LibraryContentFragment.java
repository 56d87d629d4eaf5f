/*
 * Shows the signed-in user's library screen: an avatar header plus four RecyclerView lists (recent
 * videos, videos, artists, playlists), each filled by its own connector object. On resume it
 * registers with EventBus and restarts a CursorLoader over the local profile provider. When a
 * profile row exists, it fills the header, keeps the profile fields for the edit-profile button
 * and asks every connector for page 1; either way it tells the parent LibraryFragment whether a
 * profile was found. Option callbacks from the playlist and video adapters open dialogs that lead
 * to delete or rename requests, and a successful delete resets the matching connector. The
 * connectors are built in onCreateView, which runs before onResume, so they exist when the loader
 * delivers.
 */
package tv.ello.activitytry.ui.fragment.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import tv.ello.R;
import tv.ello.GsonModels.AddToLibrary;
import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.fragment.library.artists.ArtistConnector;
import tv.ello.activitytry.ui.fragment.library.playlists.HomePlaylistAdapter;
import tv.ello.activitytry.ui.fragment.library.playlists.PlaylistConnector;
import tv.ello.activitytry.ui.fragment.library.recent.RecentConnector;
import tv.ello.activitytry.ui.fragment.library.videos.HomeVideoAdapter;
import tv.ello.activitytry.ui.fragment.library.videos.VideosConnector;
import tv.ello.bus.ResetUserLibraryPlaylist;
import tv.ello.database.profile.MyProfileContentProvider;
import tv.ello.widget.HolderLibraryAvatar;

/**
 * Serves as the options listener for both adapters; the playlist and video connectors receive this
 * fragment in their constructors and route long-press or menu actions back here.
 */
public class LibraryContentFragment extends Fragment implements HomePlaylistAdapter.OnPlaylistOptionsOpenListener,
                                                                HomeVideoAdapter.OnVideoOptionsOpenListener {

    @BindView(R.id.listRecentVideos)
    RecyclerView listRecentVideos;
    @BindView(R.id.listVideos)
    RecyclerView listVideos;
    @BindView(R.id.listArtist)
    RecyclerView listArtist;
    @BindView(R.id.listPlaylist)
    RecyclerView listPlaylist;
    @BindView(R.id.holderLibraryAvatar)
    HolderLibraryAvatar holderLibraryAvatar;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound view
     * fields.
     */
    private Unbinder unbinder;
    private ArtistConnector artistConnector;
    private PlaylistConnector playlistConnector;
    private VideosConnector videoConnector;
    private RecentConnector recentConnector;

    /**
     * Profile values copied from the loader cursor; they stay null until the first load finishes,
     * and onEditProfileClick forwards them as they are at click time.
     */
    private String username;
    private String firstName;
    private String lastName;
    private String avatar;
    private String email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_content, container, false);
        // Binding must come before the connectors are built, because they are handed the bound
        // RecyclerViews and would otherwise receive null.
        unbinder = ButterKnife.bind(this, view);

        artistConnector = new ArtistConnector(listArtist, getContext());
        playlistConnector = new PlaylistConnector(listPlaylist, getContext(), this);
        videoConnector = new VideosConnector(listVideos, getContext(), this);
        recentConnector = new RecentConnector(listRecentVideos, getContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregistering in onPause, so ResetUserLibraryPlaylist
        // events arrive only while the fragment is resumed.
        EventBus.getDefault().register(this);
        // restartLoader rather than initLoader re-reads the profile on every resume, for example
        // after returning from the edit screen; the id 1356 must match the case in groupLoader's
        // switches.
        getLoaderManager().restartLoader(1356,
                null, groupLoader);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Destroying the loader on pause means onResume always starts a fresh query instead of
        // reusing a cached cursor.
        getLoaderManager().destroyLoader(1356);
    }

    @OnClick(R.id.tvEditProfile)
    public void onEditProfileClick() {
        ((LibraryFragment)getParentFragment()).onEditProfile(username, firstName, lastName, avatar, email);
    }

    /**
     * EventBus finds this handler by its onEvent name and parameter type; it reloads the playlist
     * list from page 1.
     */
    public void onEvent(ResetUserLibraryPlaylist event) {
        if (playlistConnector != null) {
            playlistConnector.loadMore(1);
        }
    }

    @Override
    public void onOpenPlaylistOptions(final Integer playlistId, final String playlistName, final Boolean isUserPlaylist) {
        String[] items;
        // Only user playlists get a Rename entry, so index 0 is always Delete and index 1 exists
        // only for user playlists; a null isUserPlaylist would throw on unboxing.
        if (!isUserPlaylist) {
            items = new String[] { getString(R.string.dialog_menu_item_delete ) };
        } else {
            items = new String[] { getString(R.string.dialog_menu_item_delete ), getString(R.string.dialog_menu_item_rename )};
        }
        new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle(getString(R.string.dialog_over_title_playlist, playlistName))
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position of the tapped entry in items, so 1 can only occur
                        // when Rename was offered.
                        if (which == 0) {
                            onDeletePlaylistAlert(playlistId);
                        } else if (which == 1) {
                            onRenamePlaylist(playlistId, playlistName);
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onVideoOptionsOpen(final String slug, String name) {
        new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle(name)
                .setItems(new String[] { getString(R.string.dialog_menu_item_delete )},  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            onDeleteVideoAlert(slug);
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.e("onActivityResult: %d, %d", requestCode, resultCode);

        // 1234 is the request code given to the rename dialog through setTargetFragment; only
        // RESULT_OK triggers a playlist reset, and any other result leaves the list as it is.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                playlistConnector.reset();
            }
        }
    }

    private void onRenamePlaylist(Integer playlistId, String playlistName) {
        DialogFragment dialogFragment = RenamePlaylistDialog.newInstance(playlistId, playlistName);
        // Setting this fragment as the target with code 1234 lets the rename dialog report back
        // through onActivityResult.
        dialogFragment.setTargetFragment(LibraryContentFragment.this, 1234);
        dialogFragment.show(getChildFragmentManager(), "Rename Dialog");
    }

    private void onDeletePlaylistAlert(final Integer playlistId) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_warning)
                .setMessage(R.string.dialog_message_delete_playlist)
                .setPositiveButton(R.string.dialog_menu_item_delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onDeletePlaylist(playlistId);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    private void onDeletePlaylist(Integer playlistId) {
        ElloTvRestClient.get().deletePlaylist(playlistId, deletePlaylistCallback);
    }

    /**
     * Handles the delete-playlist response: a true status resets the playlist connector, a false
     * status changes nothing and shows nothing, and a network or HTTP failure shows the Retrofit
     * error message as a toast.
     */
    private Callback<SubscribeContainer> deletePlaylistCallback = new Callback<SubscribeContainer>() {
        @Override
        public void success(SubscribeContainer result, Response response) {
            if (result.isStatus()) {
                playlistConnector.reset();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    private void onDeleteVideoAlert(final String slug) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_warning)
                .setMessage(R.string.dialog_message_delete_video)
                .setPositiveButton(R.string.dialog_menu_item_delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onDeleteVideo(slug);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    private void onDeleteVideo(String slug) {
        ElloTvRestClient.get().removeFromLibrary(slug, deleteVideoCallback);
    }

    /**
     * Same pattern as the playlist callback: only a true status resets the video list, and
     * failures surface as a toast.
     */
    private Callback<AddToLibrary> deleteVideoCallback = new Callback<AddToLibrary>() {
        @Override
        public void success(AddToLibrary status, Response response) {
            if (status.getStatus()) {
                videoConnector.reset();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Loads the locally stored profile of the signed-in user and uses its presence as the
     * signed-in test.
     */
    protected final LoaderManager.LoaderCallbacks<Cursor> groupLoader
            = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            Loader<Cursor> loader = null;
            switch (id) {
                case 1356:
                    // Column order matters: onLoadFinished reads the values by position, so index
                    // 0 is nickname through index 4 email.
                    String[] projection = {
                            "nickname",
                            "firstname",
                            "lastname",
                            "avatar",
                            "email",
                    };
                    loader = new CursorLoader(getActivity(), MyProfileContentProvider.CONTENT_URI, projection, null, null, null);
                    break;
            }
            // An unknown id falls through and returns null.
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            switch (loader.getId()) {
                case 1356:

                    boolean authenticated = false;
                    // An empty cursor makes moveToFirst return false, leaving authenticated false,
                    // the header untouched and no lists loaded; only the first row is read.
                    if (data.moveToFirst()) {
                        authenticated = true;
                        //Set Data
                        username = data.getString(0);
                        firstName = data.getString(1);
                        lastName = data.getString(2);
                        avatar = data.getString(3);
                        email = data.getString(4);

                        String fullName = firstName + " " + lastName;

                        holderLibraryAvatar.setUsername(firstName, lastName);
                        holderLibraryAvatar.setAvatar(avatar);

                        // Each connector starts at page 1 on every finished load, so resuming
                        // reloads all four lists.
                        artistConnector.loadMore(1);
                        videoConnector.loadMore(1);
                        recentConnector.loadMore(1);
                        playlistConnector.loadMore(1);
                    }
                    ((LibraryFragment)getParentFragment()).onProfileLoaded(authenticated);
                    break;
            }
        }

        // Nothing to release, because onLoadFinished copies the values it needs into String fields
        // instead of holding on to the cursor.
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };
}
