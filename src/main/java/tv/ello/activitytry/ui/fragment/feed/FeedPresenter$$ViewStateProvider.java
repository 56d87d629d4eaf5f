/*
 * Supplies the presenter's view state: each call builds a new FeedView$$State, which records view
 * commands and forwards them to the views.
 */
package tv.ello.activitytry.ui.fragment.feed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeedPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new FeedView$$State();
  }
}
