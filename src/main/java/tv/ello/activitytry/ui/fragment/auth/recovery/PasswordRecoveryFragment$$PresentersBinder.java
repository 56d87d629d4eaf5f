/*
 * Tells the MVP library how to fill the recovery fragment's presenter field. It declares one local
 * presenter field, which is built as a new PasswordRecoveryPresenter and assigned to the fragment
 * after a cast.
 */
package tv.ello.activitytry.ui.fragment.auth.recovery;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PasswordRecoveryFragment$$PresentersBinder extends PresenterBinder<PasswordRecoveryFragment>
{
	@Override
	public List<PresenterField<PasswordRecoveryFragment>> getPresenterFields()
	{
		List<PresenterField<PasswordRecoveryFragment>> presenters = new ArrayList<>();
		presenters.add(new presenterBinder());
		return presenters;
	}
	
	public class presenterBinder extends PresenterField<PasswordRecoveryFragment>
	{
		public presenterBinder()
		{
			super("presenter", PresenterType.LOCAL, null, PasswordRecoveryPresenter.class);
		}
		
		@Override
		public void bind(PasswordRecoveryFragment target, MvpPresenter presenter)
		{
			// The cast relies on the presenter coming from providePresenter below, which only
			// builds PasswordRecoveryPresenter.
			target.presenter = (PasswordRecoveryPresenter) presenter;
		}
		
		@Override
		public MvpPresenter<?> providePresenter(PasswordRecoveryFragment delegated)
		{
			// Returns a fresh instance on each request; the delegated fragment is not used.
			return new PasswordRecoveryPresenter();
		}
	}
}
