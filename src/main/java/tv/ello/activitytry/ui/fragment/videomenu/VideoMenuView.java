/*
 * Declares the calls a presenter can make on the video menu screen: errors and messages, dialogs,
 * opening and closing the menu, like and favorite state, sharing, progress, and loader control.
 */
package tv.ello.activitytry.ui.fragment.videomenu;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import com.arellomobile.mvp.MvpView;

/**
 * Extending MvpView lets the companion state class implement this interface and relay every call.
 */
public interface VideoMenuView extends MvpView {

    void performLogin();

    void showError(int error);

    void showMessage(int message);

    void showLoadedVideo(Cursor cursor);

    void showAddToLibraryConfirmDialog();

    void showPlaylistChooserDialog(Bundle args);

    void closeMenu();

    void openMenu();

    void updateFavoriteState(boolean isFavorite);

    void updateLikeState(boolean isLike);

    void startSharingIntent(Intent sharingIntent);

    void startVideoLoader(LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks, int id);

    void destroyVideoLoader(int id);

    void showProgress(boolean show);
}
