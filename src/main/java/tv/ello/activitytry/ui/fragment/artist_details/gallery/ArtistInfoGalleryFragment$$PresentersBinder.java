/*
 * Lists the gallery fragment's presenter fields for Moxy, and there is one: "presenter", of type
 * GalleryPresenter. The presenter is built by calling the fragment's provideGalleryPresenter, so
 * it receives the slug, and bind then stores it in the fragment's presenter field.
 */
package tv.ello.activitytry.ui.fragment.artist_details.gallery;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ArtistInfoGalleryFragment$$PresentersBinder extends PresenterBinder<ArtistInfoGalleryFragment> {

    @Override
    public List<PresenterField<ArtistInfoGalleryFragment>> getPresenterFields() {
        List<PresenterField<ArtistInfoGalleryFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<ArtistInfoGalleryFragment> {

        public presenterBinder() {
            // A LOCAL presenter with no custom tag, typed as GalleryPresenter.
            super("presenter", PresenterType.LOCAL, null, GalleryPresenter.class);
        }

        @Override
        public void bind(ArtistInfoGalleryFragment target, MvpPresenter presenter) {
            target.presenter = (GalleryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ArtistInfoGalleryFragment delegated) {
            return delegated.provideGalleryPresenter();
        }
    }
}
