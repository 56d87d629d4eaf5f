package tv.ello.activitytry.ui.fragment.settings.feedback;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Auto-generated file. Modifying its contents may cause incorrect program behavior.
 */
public class FeedbackPresenter$$ViewStateProvider extends ViewStateProvider {

    /**
     * Supplies FeedbackView$$State, through which every getViewState() call in the presenter
     * passes.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeedbackView$$State();
    }

}
