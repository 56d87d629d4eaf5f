/*
 * Gives the MVP library a new SearchScreenView$$State on each call. SearchPresenter sends its view
 * commands to that object.
 */
package tv.ello.activitytry.ui.fragment.search;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SearchPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SearchScreenView$$State();
  }
}
