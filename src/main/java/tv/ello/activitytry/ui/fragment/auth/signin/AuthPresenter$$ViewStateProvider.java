/*
 * Supplies the presenter's view state: each call builds a new AuthView$$State, which the framework
 * uses to pass commands to AuthView.
 */
package tv.ello.activitytry.ui.fragment.auth.signin;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AuthPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        AuthView$$State state = new AuthView$$State();
        return state;
    }
}
