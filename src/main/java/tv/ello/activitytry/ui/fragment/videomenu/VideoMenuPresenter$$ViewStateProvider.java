/*
 * Returns a new VideoMenuView$$State as the view state behind VideoMenuPresenter, so each call to
 * getViewState here yields a separate state object.
 */
package tv.ello.activitytry.ui.fragment.videomenu;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class VideoMenuPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new tv.ello.activitytry.ui.fragment.videomenu.VideoMenuView$$State();
	}
}
