/*
 * Records each call on the video menu view as a command object and forwards it to every attached
 * view, so the calls can be replayed to a view that attaches later. All fourteen interface methods
 * follow one pattern: build the matching command with its arguments, pass it to
 * mViewCommands.beforeApply so the queue keeps it, stop if no view is attached, otherwise call the
 * same method on each view, then call afterApply. Every command uses AddToEndStrategy, so each
 * call is appended to the queue instead of replacing an earlier call with the same name.
 */
package tv.ello.activitytry.ui.fragment.videomenu;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

// Generated code from Moxy. Do not modify!
public class VideoMenuView$$State extends MvpViewState<VideoMenuView> implements VideoMenuView {
    public void performLogin() {
        PerformLoginCommand command = new PerformLoginCommand();
        // The command is recorded before the attached-view check, so a login request made with no
        // view attached is still queued for a view that attaches later.
        mViewCommands.beforeApply(command);

        // A null or empty view set is not an error: the call simply waits in the queue, and
        // afterApply is skipped for it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the same call, in the iteration order of mViews.
        for (VideoMenuView view : mViews) {
            view.performLogin();
        }

        // afterApply runs only after every attached view has handled the command, which lets the
        // strategy adjust the queue after delivery.
        mViewCommands.afterApply(command);
    }

    public void showError(int error) {
        // The int is captured in the command, so a call such as showError(5) is replayed later as
        // showError(5).
        ShowErrorCommand command = new ShowErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    public void showMessage(int message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    public void showLoadedVideo(Cursor cursor) {
        // The command holds a reference to this Cursor rather than its rows, so a replay hands the
        // same object to a later view, and anything done to that cursor in the meantime shows up
        // there.
        ShowLoadedVideoCommand command = new ShowLoadedVideoCommand(cursor);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.showLoadedVideo(cursor);
        }

        mViewCommands.afterApply(command);
    }

    public void showAddToLibraryConfirmDialog() {
        ShowAddToLibraryConfirmDialogCommand command = new ShowAddToLibraryConfirmDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.showAddToLibraryConfirmDialog();
        }

        mViewCommands.afterApply(command);
    }

    public void showPlaylistChooserDialog(Bundle args) {
        // As with the cursor, the Bundle reference is stored, so a replayed dialog receives
        // whatever the bundle holds at replay time.
        ShowPlaylistChooserDialogCommand command = new ShowPlaylistChooserDialogCommand(args);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.showPlaylistChooserDialog(args);
        }

        mViewCommands.afterApply(command);
    }

    public void closeMenu() {
        // Close and open are separate commands appended in call order, so a replay reproduces the
        // sequence; for example, openMenu then closeMenu replays both and ends with the menu
        // closed.
        CloseMenuCommand command = new CloseMenuCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.closeMenu();
        }

        mViewCommands.afterApply(command);
    }

    public void openMenu() {
        OpenMenuCommand command = new OpenMenuCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.openMenu();
        }

        mViewCommands.afterApply(command);
    }

    public void updateFavoriteState(boolean isFavorite) {
        // Toggles accumulate instead of overwriting: calls with true, false and true all stay
        // queued and replay in that order, ending on true.
        UpdateFavoriteStateCommand command = new UpdateFavoriteStateCommand(isFavorite);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.updateFavoriteState(isFavorite);
        }

        mViewCommands.afterApply(command);
    }

    public void updateLikeState(boolean isLike) {
        UpdateLikeStateCommand command = new UpdateLikeStateCommand(isLike);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.updateLikeState(isLike);
        }

        mViewCommands.afterApply(command);
    }

    public void startSharingIntent(Intent sharingIntent) {
        // Because AddToEndStrategy keeps the command, the same Intent is handed to every view that
        // later receives the replayed queue.
        StartSharingIntentCommand command = new StartSharingIntentCommand(sharingIntent);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.startSharingIntent(sharingIntent);
        }

        mViewCommands.afterApply(command);
    }

    public void startVideoLoader(LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks, int id) {
        // The callbacks and the loader id travel together in one command so a replay starts the
        // loader with the same pair.
        StartVideoLoaderCommand command = new StartVideoLoaderCommand(loaderCallbacks, id);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.startVideoLoader(loaderCallbacks, id);
        }

        mViewCommands.afterApply(command);
    }

    public void destroyVideoLoader(int id) {
        // A destroy does not remove the matching start from the queue; it is appended as its own
        // command, so a replay runs start and then destroy in the original order.
        DestroyVideoLoaderCommand command = new DestroyVideoLoaderCommand(id);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.destroyVideoLoader(id);
        }

        mViewCommands.afterApply(command);
    }

    public void showProgress(boolean show) {
        // Each show or hide call is appended, so the last one queued decides the progress state a
        // replaying view ends with.
        ShowProgressCommand command = new ShowProgressCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VideoMenuView view : mViews) {
            view.showProgress(show);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each nested command passes its method name and strategy class to ViewCommand and stores its
     * arguments; apply repeats the original view call with them.
     */
    public class PerformLoginCommand extends ViewCommand<VideoMenuView> {
        PerformLoginCommand() {
            super("performLogin", AddToEndStrategy.class);
        }

        /**
         * apply is the entry point for replaying the queued call onto a single view.
         */
        public void apply(VideoMenuView mvpView) {
            mvpView.performLogin();
        }
    }

    public class ShowErrorCommand extends ViewCommand<VideoMenuView> {
        /**
         * Public final fields fix the argument when the command is built, so every replay uses the
         * value from the original call.
         */
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", AddToEndStrategy.class);
            this.error = error;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowMessageCommand extends ViewCommand<VideoMenuView> {
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowLoadedVideoCommand extends ViewCommand<VideoMenuView> {
        /**
         * Only the reference is kept here, so the cursor must still be usable whenever this
         * command is applied.
         */
        public final Cursor cursor;

        ShowLoadedVideoCommand(Cursor cursor) {
            super("showLoadedVideo", AddToEndStrategy.class);
            this.cursor = cursor;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.showLoadedVideo(cursor);
        }
    }

    public class ShowAddToLibraryConfirmDialogCommand extends ViewCommand<VideoMenuView> {
        ShowAddToLibraryConfirmDialogCommand() {
            super("showAddToLibraryConfirmDialog", AddToEndStrategy.class);
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.showAddToLibraryConfirmDialog();
        }
    }

    public class ShowPlaylistChooserDialogCommand extends ViewCommand<VideoMenuView> {
        /**
         * May hold whatever Bundle the caller passed, including null, and it is forwarded
         * unchanged.
         */
        public final Bundle args;

        ShowPlaylistChooserDialogCommand(Bundle args) {
            super("showPlaylistChooserDialog", AddToEndStrategy.class);
            this.args = args;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.showPlaylistChooserDialog(args);
        }
    }

    public class CloseMenuCommand extends ViewCommand<VideoMenuView> {
        CloseMenuCommand() {
            super("closeMenu", AddToEndStrategy.class);
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.closeMenu();
        }
    }

    public class OpenMenuCommand extends ViewCommand<VideoMenuView> {
        OpenMenuCommand() {
            super("openMenu", AddToEndStrategy.class);
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.openMenu();
        }
    }

    public class UpdateFavoriteStateCommand extends ViewCommand<VideoMenuView> {
        public final boolean isFavorite;

        UpdateFavoriteStateCommand(boolean isFavorite) {
            super("updateFavoriteState", AddToEndStrategy.class);
            this.isFavorite = isFavorite;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.updateFavoriteState(isFavorite);
        }
    }

    public class UpdateLikeStateCommand extends ViewCommand<VideoMenuView> {
        public final boolean isLike;

        UpdateLikeStateCommand(boolean isLike) {
            super("updateLikeState", AddToEndStrategy.class);
            this.isLike = isLike;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.updateLikeState(isLike);
        }
    }

    public class StartSharingIntentCommand extends ViewCommand<VideoMenuView> {
        /**
         * The Intent is forwarded as stored, with no copy made in this class.
         */
        public final Intent sharingIntent;

        StartSharingIntentCommand(Intent sharingIntent) {
            super("startSharingIntent", AddToEndStrategy.class);
            this.sharingIntent = sharingIntent;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.startSharingIntent(sharingIntent);
        }
    }

    public class StartVideoLoaderCommand extends ViewCommand<VideoMenuView> {
        /**
         * The callbacks are stored with the id below so apply can restart the loader with the same
         * pair.
         */
        public final LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks;
        public final int id;

        StartVideoLoaderCommand(LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks, int id) {
            super("startVideoLoader", AddToEndStrategy.class);
            this.loaderCallbacks = loaderCallbacks;
            this.id = id;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.startVideoLoader(loaderCallbacks, id);
        }
    }

    public class DestroyVideoLoaderCommand extends ViewCommand<VideoMenuView> {
        /**
         * This is the same kind of int id that startVideoLoader receives; apply forwards it
         * unchanged.
         */
        public final int id;

        DestroyVideoLoaderCommand(int id) {
            super("destroyVideoLoader", AddToEndStrategy.class);
            this.id = id;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.destroyVideoLoader(id);
        }
    }

    public class ShowProgressCommand extends ViewCommand<VideoMenuView> {
        /**
         * true and false are forwarded as given, so a later command in the queue overrides this
         * one only through replay order.
         */
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndStrategy.class);
            this.show = show;
        }

        public void apply(VideoMenuView mvpView) {
            mvpView.showProgress(show);
        }
    }
}
