/*
 * Supplies the MVP library with the view-state object for the sign-up presenter: a new
 * SignUpView$$State on every call.
 */
package tv.ello.activitytry.ui.fragment.auth.signup;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SignUpPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SignUpView$$State();
  }
}
