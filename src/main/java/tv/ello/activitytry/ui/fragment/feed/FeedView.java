/*
 * Operations the feed presenter drives: show rows, show an error by resource id or text, show
 * loading, stop the swipe indicator.
 */
package tv.ello.activitytry.ui.fragment.feed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface FeedView extends MvpView {

  void setFeedItems(List<FeedModel> feedModels);

  void showError(int errorRes);

  void showError(String error);

  void showLoading();

  void stopSwipeLoading();
}
