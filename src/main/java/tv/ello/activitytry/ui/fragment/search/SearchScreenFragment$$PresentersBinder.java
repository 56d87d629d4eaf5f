/*
 * Describes the fragment's presenter field to the MVP library. The single entry declares a local
 * SearchPresenter tagged "presenter", creates a new one when the library asks and writes it into
 * SearchScreenFragment.presenter. onCreateView reads that field, so binding must have happened
 * before the view is created.
 */
package tv.ello.activitytry.ui.fragment.search;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SearchScreenFragment$$PresentersBinder extends PresenterBinder<SearchScreenFragment> {
  @Override
  public List<PresenterField<SearchScreenFragment>> getPresenterFields() {
    List<PresenterField<SearchScreenFragment>> presenters = new ArrayList<>();
    presenters.add(new presenterBinder());
    return presenters;
  }

  public class presenterBinder extends PresenterField<SearchScreenFragment> {
    public presenterBinder() {
      super("presenter", PresenterType.LOCAL, null, SearchPresenter.class);
    }

    @Override
    public void bind(SearchScreenFragment target, MvpPresenter presenter) {
      target.presenter = (SearchPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SearchScreenFragment delegated) {
      return new SearchPresenter();
    }
  }
}
