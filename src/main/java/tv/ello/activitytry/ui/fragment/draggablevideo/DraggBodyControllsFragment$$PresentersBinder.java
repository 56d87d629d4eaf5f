/*
 * Lets the MVP library create and attach the fragment's videoMenuPresenter field.
 * getPresenterFields hands the library a single field descriptor. The descriptor's
 * providePresenter asks the fragment to build the presenter, and its bind writes the resulting
 * instance back into the fragment.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import tv.ello.activitytry.ui.fragment.videomenu.VideoMenuPresenter;

public class DraggBodyControllsFragment$$PresentersBinder extends PresenterBinder<DraggBodyControllsFragment> {
    @Override
    public List<PresenterField<DraggBodyControllsFragment>> getPresenterFields() {
        // A new list is built on every call, holding one descriptor because the fragment declares
        // one injected presenter.
        List<PresenterField<DraggBodyControllsFragment>> presenters = new ArrayList<>();
        presenters.add(new videoMenuPresenterBinder());
        return presenters;
    }

    public class videoMenuPresenterBinder extends PresenterField<DraggBodyControllsFragment> {

        public videoMenuPresenterBinder() {
            // The tag is the field name. LOCAL scope ties the presenter to this fragment's
            // delegate. The null argument passes no explicit presenter id.
            super("videoMenuPresenter", PresenterType.LOCAL, null, VideoMenuPresenter.class);
        }

        @Override
        public void bind(DraggBodyControllsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter hands back the fragment's
            // VideoMenuPresenter.
            target.videoMenuPresenter = (VideoMenuPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DraggBodyControllsFragment delegated) {
            // Creation goes through the fragment's @ProvidePresenter method rather than a
            // no-argument constructor.
            return delegated.provideVideoMenuPresenter();
        }
    }
}
