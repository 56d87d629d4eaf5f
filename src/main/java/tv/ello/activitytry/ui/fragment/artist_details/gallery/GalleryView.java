package tv.ello.activitytry.ui.fragment.artist_details.gallery;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * Commands use AddToEndStrategy, so each call stays queued and is replayed in order to a
 * view that attaches; the gallery viewer uses SkipStrategy and is not replayed.
 */
@StateStrategyType(AddToEndStrategy.class)
public interface GalleryView extends MvpView {

    void addPictures(List<String> photos);

    void startLoading();

    void onError(String error);

    void onError(@StringRes int errorRes);

    @StateStrategyType(SkipStrategy.class)
    void showGalleryViewer(int position, List<String> photos);
}
