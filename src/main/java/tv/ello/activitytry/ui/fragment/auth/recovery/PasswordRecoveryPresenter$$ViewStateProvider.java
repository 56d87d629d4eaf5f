/*
 * Gives the MVP library a new command-recording view state for the recovery presenter, returned by
 * its getViewState().
 */
package tv.ello.activitytry.ui.fragment.auth.recovery;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PasswordRecoveryPresenter$$ViewStateProvider extends ViewStateProvider
{
	
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new PasswordRecoveryView$$State();
	}
}
