/*
 * Tells the MVP library how to create and attach the fragment's single presenter.
 * getPresenterFields returns one LOCAL field named "presenter". Its providePresenter asks the
 * fragment's provideAuthPresenter for an instance, and its bind casts that instance and stores it
 * in the fragment's field.
 */
package tv.ello.activitytry.ui.fragment.auth.signin;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AuthFragment$$PresentersBinder extends  PresenterBinder<AuthFragment> {

    public class presenterBinder extends  PresenterField<AuthFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, AuthPresenter.class);
        }

        @Override
        public void bind(AuthFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing back the AuthPresenter built by
            // providePresenter.
            target.presenter = (AuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthFragment delegated) {
            return delegated.provideAuthPresenter();
        }

    }

    @Override
    public List<PresenterField<AuthFragment>> getPresenterFields() {
        List<PresenterField<AuthFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

}
