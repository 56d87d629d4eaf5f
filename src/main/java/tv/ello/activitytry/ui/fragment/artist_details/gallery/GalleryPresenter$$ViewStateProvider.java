/*
 * Gives Moxy a new GalleryView$$State, the command queue that the gallery presenter's getViewState
 * returns.
 */
package tv.ello.activitytry.ui.fragment.artist_details.gallery;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GalleryPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GalleryView$$State();
    }
}
