/*
 * Sits between the gallery presenter and its views. Each GalleryView call is wrapped in a command
 * that holds its arguments, handed to the command queue, and then run on every attached view. When
 * no view is attached, the method returns after queuing, so a view that attaches later can have
 * the queued commands replayed through their apply methods. The strategy class given to each
 * command decides whether it is kept.
 */
package tv.ello.activitytry.ui.fragment.artist_details.gallery;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class GalleryView$$State extends MvpViewState<GalleryView> implements GalleryView {
    @Override
    public void addPictures(List<String> photos) {
        AddPicturesCommand addPicturesCommand = new AddPicturesCommand(photos);
        // The command is queued before the views are checked, so with no view attached the call is
        // still kept for replay.
        mViewCommands.beforeApply(addPicturesCommand);

        // With no view attached, the method returns early and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return;
        for(GalleryView view : mViews) {
            view.addPictures(photos);
        }

        // Called only after every attached view has run the command.
        mViewCommands.afterApply(addPicturesCommand);
    }

    /**
     * Keeps the list reference itself, so later additions to the presenter's list are visible when
     * the command is replayed.
     */
    public class AddPicturesCommand extends ViewCommand<GalleryView> {
        public final List<String> photos;

        AddPicturesCommand(List<String> photos) {
            // AddToEndStrategy appends every call, so repeated calls pile up and all replay in
            // order; for example, startLoading and then addPictures reach a new view in that
            // order.
            super("addPictures", AddToEndStrategy.class);
            this.photos = photos;
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.addPictures(photos);
        }
    }

    @Override
    public void startLoading() {
        StartLoadingCommand startLoadingCommand = new StartLoadingCommand();
        mViewCommands.beforeApply(startLoadingCommand);

        if (mViews == null || mViews.isEmpty()) return;
        for(GalleryView view : mViews) {
            view.startLoading();
        }

        mViewCommands.afterApply(startLoadingCommand);
    }

    public class StartLoadingCommand extends ViewCommand<GalleryView> {
        StartLoadingCommand() {
            super("startLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.startLoading();
        }
    }

    @Override
    public void onError(String error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (mViews == null || mViews.isEmpty()) return;
        for(GalleryView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<GalleryView> {
        public final String error;

        OnErrorCommand(String error) {
            // Both onError overloads use the tag "onError", and their commands differ only in the
            // argument they carry.
            super("onError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onError(@StringRes int errorRes) {
        OnError1Command onError1Command = new OnError1Command(errorRes);
        mViewCommands.beforeApply(onError1Command);

        if (mViews == null || mViews.isEmpty()) return;
        for(GalleryView view : mViews) {
            view.onError(errorRes);
        }

        mViewCommands.afterApply(onError1Command);
    }

    /**
     * Holds a string resource ID, which the view turns into text only when the command is applied.
     */
    public class OnError1Command extends ViewCommand<GalleryView> {
        public final int errorRes;

        OnError1Command(int errorRes) {
            super("onError", AddToEndStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.onError(errorRes);
        }
    }

    @Override
    public void showGalleryViewer(int position, List<String> photos) {
        // Unlike the other commands, this is not kept in the queue and is not replayed to a view
        // that attaches later.
        ShowGalleryViewerCommand showGalleryViewerCommand = new ShowGalleryViewerCommand(position, photos);
        mViewCommands.beforeApply(showGalleryViewerCommand);

        if (mViews == null || mViews.isEmpty()) return;
        for(GalleryView view : mViews) {
            view.showGalleryViewer(position, photos);
        }

        mViewCommands.afterApply(showGalleryViewerCommand);
    }

    public class ShowGalleryViewerCommand extends ViewCommand<GalleryView> {
        public final int position;
        public final List<String> photos;

        ShowGalleryViewerCommand(int position, List<String> photos) {
            super("showGalleryViewer", SkipStrategy.class);
            this.position = position;
            this.photos = photos;
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.showGalleryViewer(position, photos);
        }
    }
}
