/*
 * Fills SignUpFragment's presenter field for the presenter library: getPresenterFields returns one
 * descriptor, which builds a new SignUpPresenter when asked and stores the presenter it is handed
 * into the fragment.
 */
package tv.ello.activitytry.ui.fragment.auth.signup;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SignUpFragment$$PresentersBinder extends PresenterBinder<SignUpFragment> {
    @Override
    public List<PresenterField<SignUpFragment>> getPresenterFields() {
        List<PresenterField<SignUpFragment>> presenters = new ArrayList<PresenterField<SignUpFragment>>();
        presenters.add(new presenterBinder());
        return presenters;
    }


    public class presenterBinder extends PresenterField<SignUpFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, SignUpPresenter.class);
        }

        @Override
        public void bind(SignUpFragment target, MvpPresenter presenter) {
            // The cast expects a SignUpPresenter, which is the type providePresenter builds.
            target.presenter = (SignUpPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SignUpFragment delegated) {
            return new SignUpPresenter();
        }
    }
}
