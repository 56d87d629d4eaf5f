/*
 * Tells the MVP library which presenter fields FeedbackFragment has and how to fill them. There is
 * one such field, and it receives a newly constructed FeedbackPresenter written straight into the
 * fragment's package-visible field.
 */
package tv.ello.activitytry.ui.fragment.settings.feedback;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-generated file. Modifying its contents may cause incorrect program behavior.
 */
public class FeedbackFragment$$PresentersBinder extends PresenterBinder<FeedbackFragment> {

    @Override
    public List<PresenterField<FeedbackFragment>> getPresenterFields() {
        List<PresenterField<FeedbackFragment>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<FeedbackFragment> {
        public presenterBinder() {
            // LOCAL ties the presenter to this fragment's delegate rather than sharing it
            // globally; the last argument is the presenter class the library creates and stores.
            super("presenter", PresenterType.LOCAL, null, FeedbackPresenter.class);
        }

        @Override
        public void bind(FeedbackFragment target, MvpPresenter presenter) {
            target.presenter = (FeedbackPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FeedbackFragment delegated) {
            return new FeedbackPresenter();
        }
    }

}
