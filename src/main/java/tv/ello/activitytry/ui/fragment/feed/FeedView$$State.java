/*
 * Stands between the presenter and its attached FeedView instances: each view call becomes a
 * command object that is recorded and then forwarded to every attached view. Recording happens
 * before the views are checked, so calls made while no view is attached are still kept, and each
 * command's apply method can later re-run the call on a view.
 */
package tv.ello.activitytry.ui.fragment.feed;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class FeedView$$State extends MvpViewState<FeedView> implements FeedView {
  @Override public void setFeedItems(List<FeedModel> feedModels) {
    SetFeedItemsCommand setFeedItemsCommand = new SetFeedItemsCommand(feedModels);
    // Recording first is what keeps the command when the early return below fires; afterApply then
    // runs only once the call has reached every attached view.
    mViewCommands.beforeApply(setFeedItemsCommand);


    if(mViews == null || mViews.isEmpty()) {
      return;
    }

    // Every attached view gets the same list instance.
    for(FeedView view : mViews) {
      view.setFeedItems(feedModels);
    }

    mViewCommands.afterApply(setFeedItemsCommand);
  }

  @Override public void showError(int errorRes) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorRes);
    mViewCommands.beforeApply(showErrorCommand);


    if(mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FeedView view : mViews) {
      view.showError(errorRes);
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  /**
   * Both showError overloads use the tag showError, so commands from either overload share one tag
   * while keeping their own argument type.
   */
  @Override public void showError(String error) {
    ShowError1Command showError1Command = new ShowError1Command(error);
    mViewCommands.beforeApply(showError1Command);


    if(mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FeedView view : mViews) {
      view.showError(error);
    }

    mViewCommands.afterApply(showError1Command);
  }

  @Override public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    mViewCommands.beforeApply(showLoadingCommand);


    if(mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FeedView view : mViews) {
      view.showLoading();
    }

    mViewCommands.afterApply(showLoadingCommand);
  }

  @Override public void stopSwipeLoading() {
    StopSwipeLoadingCommand stopSwipeLoadingCommand = new StopSwipeLoadingCommand();
    mViewCommands.beforeApply(stopSwipeLoadingCommand);


    if(mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FeedView view : mViews) {
      view.stopSwipeLoading();
    }

    mViewCommands.afterApply(stopSwipeLoadingCommand);
  }

  /**
   * Holds the list passed to setFeedItems so apply can hand it to a view that attaches later.
   * AddToEndStrategy appends each new command instead of replacing earlier ones.
   */
  public class SetFeedItemsCommand extends ViewCommand<FeedView> {
    public final List<FeedModel> feedModels;

    SetFeedItemsCommand(List<FeedModel> feedModels) {
      super("setFeedItems", AddToEndStrategy.class);
      this.feedModels = feedModels;
    }

    @Override public void apply(FeedView mvpView) {
      mvpView.setFeedItems(feedModels);
    }
  }

  public class ShowErrorCommand extends ViewCommand<FeedView> {
    public final int errorRes;

    ShowErrorCommand(int errorRes) {
      super("showError", AddToEndStrategy.class);
      this.errorRes = errorRes;
    }

    @Override public void apply(FeedView mvpView) {
      mvpView.showError(errorRes);
    }
  }

  public class ShowError1Command extends ViewCommand<FeedView> {
    public final String error;

    ShowError1Command(String error) {
      super("showError", AddToEndStrategy.class);
      this.error = error;
    }

    @Override public void apply(FeedView mvpView) {
      mvpView.showError(error);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<FeedView> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndStrategy.class);
    }

    @Override public void apply(FeedView mvpView) {
      mvpView.showLoading();
    }
  }

  public class StopSwipeLoadingCommand extends ViewCommand<FeedView> {
    StopSwipeLoadingCommand() {
      super("stopSwipeLoading", AddToEndStrategy.class);
    }

    @Override public void apply(FeedView mvpView) {
      mvpView.stopSwipeLoading();
    }
  }
}
