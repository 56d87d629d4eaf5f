/*
 * Sits between the presenter and any attached search screens. Each SearchScreenView call is
 * wrapped in a command object that holds its arguments, is passed to mViewCommands.beforeApply,
 * and is then delivered directly to every view in mViews. afterApply runs only when at least one
 * view received the call. With no view attached, the command still goes through beforeApply but
 * nothing is delivered at that moment. The nested command classes pair a method name with a
 * strategy class and repeat the call through apply; mViews and mViewCommands are inherited from
 * MvpViewState and shared by all methods.
 */
package tv.ello.activitytry.ui.fragment.search;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.data.AdBanner;

/**
 * View state for SearchScreenView. Each call is recorded as a command and forwarded to every
 * attached view, so a view that attaches later is replayed the stored commands. Every command except
 * openBanner uses AddToEndStrategy, so each call is appended to the queue and does not replace an
 * earlier call of the same name.
 */
public class SearchScreenView$$State extends MvpViewState<tv.ello.activitytry.ui.fragment.search.SearchScreenView> implements tv.ello.activitytry.ui.fragment.search.SearchScreenView {
  @Override
  public void showBannerLoadingError() {
    ShowBannerLoadingErrorCommand showBannerLoadingErrorCommand = new ShowBannerLoadingErrorCommand();
    mViewCommands.beforeApply(showBannerLoadingErrorCommand);

    // The null check covers mViews not being set yet; an empty set skips both delivery and
    // afterApply.
    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showBannerLoadingError();
      }
      // afterApply sits inside the if, so it runs once per call and only after every attached view
      // has handled it.
      mViewCommands.afterApply(showBannerLoadingErrorCommand);
    }
  }

  @Override
  public void hideBannerLoading() {
    HideBannerLoadingCommand hideBannerLoadingCommand = new HideBannerLoadingCommand();
    mViewCommands.beforeApply(hideBannerLoadingCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.hideBannerLoading();
      }
      mViewCommands.afterApply(hideBannerLoadingCommand);
    }
  }

  @Override
  public void showContent() {
    ShowContentCommand showContentCommand = new ShowContentCommand();
    mViewCommands.beforeApply(showContentCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showContent();
      }
      mViewCommands.afterApply(showContentCommand);
    }
  }

  @Override
  public void showVideos(List<ArtistVideosGSON> videos, boolean firstPage) {
    // firstPage is kept with the list so a replay keeps the first-page versus later-page
    // distinction. For example, showVideos(page1, true) then showVideos(page2, false) are stored
    // as two commands in that order.
    ShowVideosCommand showVideosCommand = new ShowVideosCommand(videos, firstPage);
    mViewCommands.beforeApply(showVideosCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showVideos(videos, firstPage);
      }
      mViewCommands.afterApply(showVideosCommand);
    }
  }

  @Override
  public void showArtists(List<ArtistsListGSON> artists, boolean firstPage) {
    ShowArtistsCommand showArtistsCommand = new ShowArtistsCommand(artists, firstPage);
    mViewCommands.beforeApply(showArtistsCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showArtists(artists, firstPage);
      }
      mViewCommands.afterApply(showArtistsCommand);
    }
  }

  @Override
  public void showRecentVideos(List<ArtistVideosGSON> videos, boolean firstPage) {
    ShowRecentVideosCommand showRecentVideosCommand = new ShowRecentVideosCommand(videos, firstPage);
    mViewCommands.beforeApply(showRecentVideosCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showRecentVideos(videos, firstPage);
      }
      mViewCommands.afterApply(showRecentVideosCommand);
    }
  }

  @Override
  public void showRecentArtists(List<ArtistsListGSON> artists, boolean firstPage) {
    ShowRecentArtistsCommand showRecentArtistsCommand = new ShowRecentArtistsCommand(artists, firstPage);
    mViewCommands.beforeApply(showRecentArtistsCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showRecentArtists(artists, firstPage);
      }
      mViewCommands.afterApply(showRecentArtistsCommand);
    }
  }

  @Override
  public void showVideoLoadingError() {
    ShowVideoLoadingErrorCommand showVideoLoadingErrorCommand = new ShowVideoLoadingErrorCommand();
    mViewCommands.beforeApply(showVideoLoadingErrorCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showVideoLoadingError();
      }
      mViewCommands.afterApply(showVideoLoadingErrorCommand);
    }
  }

  @Override
  public void showArtistsLoadingError() {
    ShowArtistsLoadingErrorCommand showArtistsLoadingErrorCommand = new ShowArtistsLoadingErrorCommand();
    mViewCommands.beforeApply(showArtistsLoadingErrorCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showArtistsLoadingError();
      }
      mViewCommands.afterApply(showArtistsLoadingErrorCommand);
    }
  }

  @Override
  public void showArtistsLoading() {
    ShowArtistsLoadingCommand showArtistsLoadingCommand = new ShowArtistsLoadingCommand();
    mViewCommands.beforeApply(showArtistsLoadingCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showArtistsLoading();
      }
      mViewCommands.afterApply(showArtistsLoadingCommand);
    }
  }

  @Override
  public void showVideoLoading() {
    ShowVideoLoadingCommand showVideoLoadingCommand = new ShowVideoLoadingCommand();
    mViewCommands.beforeApply(showVideoLoadingCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showVideoLoading();
      }
      mViewCommands.afterApply(showVideoLoadingCommand);
    }
  }

  @Override
  public void showBanner(AdBanner banner) {
    ShowBannerCommand showBannerCommand = new ShowBannerCommand(banner);
    mViewCommands.beforeApply(showBannerCommand);

    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.showBanner(banner);
      }
      mViewCommands.afterApply(showBannerCommand);
    }
  }

  @Override
  public void openBanner(String url) {
    // openBanner is not queued, so a view that attaches later is not sent openBanner(url) again.
    OpenBannerCommand openBannerCommand = new OpenBannerCommand(url);
    mViewCommands.beforeApply(openBannerCommand);

    // Only views attached at this moment receive the url.
    if (mViews != null && !mViews.isEmpty()) {
      for(tv.ello.activitytry.ui.fragment.search.SearchScreenView view : mViews) {
        view.openBanner(url);
      }
      mViewCommands.afterApply(openBannerCommand);
    }
  }

  /**
   * Command for openBanner. The url is fixed at construction; the command is never replayed.
   */
  public class OpenBannerCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    public final String url;

    OpenBannerCommand(String url) {
      // SkipStrategy keeps this command out of the stored queue; with AddToEndStrategy the url
      // would be opened again each time the queue is replayed to a view.
      super("openBanner", SkipStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.openBanner(url);
    }
  }

  public class ShowBannerCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Final, so every replay of this command shows exactly the banner from the original call.
     */
    public final AdBanner banner;

    ShowBannerCommand(AdBanner banner) {
      super("showBanner", AddToEndStrategy.class);
      this.banner = banner;
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showBanner(banner);
    }
  }

  public class ShowVideoLoadingCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Argument-free commands such as this one only carry a name and a strategy class.
     */
    ShowVideoLoadingCommand() {
      super("showVideoLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showVideoLoading();
    }
  }

  public class ShowArtistsLoadingCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Recorded with AddToEndStrategy, like every command in this class except OpenBannerCommand.
     */
    ShowArtistsLoadingCommand() {
      super("showArtistsLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showArtistsLoading();
    }
  }

  public class ShowArtistsLoadingErrorCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Paired with ShowArtistsLoadingCommand. Both are kept, so a replay shows the loading state
     * first and then the error.
     */
    ShowArtistsLoadingErrorCommand() {
      super("showArtistsLoadingError", AddToEndStrategy.class);
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showArtistsLoadingError();
    }
  }

  public class ShowVideoLoadingErrorCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Counterpart of ShowArtistsLoadingErrorCommand for the video list.
     */
    ShowVideoLoadingErrorCommand() {
      super("showVideoLoadingError", AddToEndStrategy.class);
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showVideoLoadingError();
    }
  }

  public class ShowRecentArtistsCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Both fields are final and set once in the constructor, so apply always passes the arguments
     * of the original call.
     */
    public final List<ArtistsListGSON> artists;

    public final boolean firstPage;

    ShowRecentArtistsCommand(List<ArtistsListGSON> artists, boolean firstPage) {
      super("showRecentArtists", AddToEndStrategy.class);
      this.artists = artists;

      this.firstPage = firstPage;
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showRecentArtists(artists, firstPage);
    }
  }

  public class ShowRecentVideosCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Holds the same list reference given to showRecentVideos.
     */
    public final List<ArtistVideosGSON> videos;

    public final boolean firstPage;

    ShowRecentVideosCommand(List<ArtistVideosGSON> videos, boolean firstPage) {
      super("showRecentVideos", AddToEndStrategy.class);
      this.videos = videos;

      this.firstPage = firstPage;
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showRecentVideos(videos, firstPage);
    }
  }

  public class ShowArtistsCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Fields match the showArtists parameters one to one, and apply passes them back in that
     * order.
     */
    public final List<ArtistsListGSON> artists;

    public final boolean firstPage;

    ShowArtistsCommand(List<ArtistsListGSON> artists, boolean firstPage) {
      super("showArtists", AddToEndStrategy.class);
      this.artists = artists;

      this.firstPage = firstPage;
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showArtists(artists, firstPage);
    }
  }

  public class ShowVideosCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Keeps the page list and the firstPage flag together so a replay can tell a fresh list from
     * an appended page.
     */
    public final List<ArtistVideosGSON> videos;

    public final boolean firstPage;

    ShowVideosCommand(List<ArtistVideosGSON> videos, boolean firstPage) {
      super("showVideos", AddToEndStrategy.class);
      this.videos = videos;

      this.firstPage = firstPage;
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showVideos(videos, firstPage);
    }
  }

  public class ShowContentCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Replayed in its queued position relative to the loading and error commands.
     */
    ShowContentCommand() {
      super("showContent", AddToEndStrategy.class);
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showContent();
    }
  }

  public class HideBannerLoadingCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Carries no data; repeating it reproduces the hidden banner-loading state.
     */
    HideBannerLoadingCommand() {
      super("hideBannerLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.hideBannerLoading();
    }
  }

  public class ShowBannerLoadingErrorCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.search.SearchScreenView> {
    /**
     * Last of the argument-free commands; apply makes the same single call.
     */
    ShowBannerLoadingErrorCommand() {
      super("showBannerLoadingError", AddToEndStrategy.class);
    }

    @Override
    public void apply(tv.ello.activitytry.ui.fragment.search.SearchScreenView mvpView) {
      mvpView.showBannerLoadingError();
    }
  }
}
