/*
 * Tells the MVP library how to fill NewHomeFragment's single presenter field. getPresenterFields
 * returns one field binder; the library gets the presenter from it through the fragment's
 * provideVideoMenuPresenter and then assigns it back to the fragment's videoMenuPresenter field
 * through bind.
 */
package tv.ello.activitytry.ui.fragment.home;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import tv.ello.activitytry.ui.fragment.videomenu.VideoMenuPresenter;

/**
 * DON'T CHANGE THIS CLASS. FILE IS AUTO GENERATED
 */
public class NewHomeFragment$$PresentersBinder extends PresenterBinder<NewHomeFragment> {
    @Override
    public List<PresenterField<NewHomeFragment>> getPresenterFields() {
        List<PresenterField<NewHomeFragment>> presenters = new ArrayList<>();
        presenters.add(new videoMenuPresenterBinder());
        return presenters;
    }

    public class videoMenuPresenterBinder extends PresenterField<NewHomeFragment> {
        public videoMenuPresenterBinder() {
            // Field name, LOCAL scope, no fixed tag (null) and the presenter class; the library
            // uses these to find or create the presenter.
            super("videoMenuPresenter",
                    PresenterType.LOCAL,
                    null,
                    VideoMenuPresenter.class);
        }

        @Override
        public void bind(NewHomeFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter being the VideoMenuPresenter made by
            // providePresenter. The fragment field must stay non-private so this assignment
            // compiles.
            target.videoMenuPresenter = (VideoMenuPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewHomeFragment delegated) {
            return delegated.provideVideoMenuPresenter();
        }
    }
}
