/*
 * Tells the MVP library how to fill the settingsPresenter field of NewSettingsFragment.
 * getPresenterFields returns one field description. Its providePresenter creates a new
 * SettingsPresenter, and its bind casts the presenter the library hands back and stores it in the
 * fragment.
 */
package tv.ello.activitytry.ui.fragment.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class NewSettingsFragment$$PresentersBinder extends PresenterBinder<NewSettingsFragment>{

  @Override
  public List<PresenterField<NewSettingsFragment>> getPresenterFields() {
    List<PresenterField<NewSettingsFragment>> presenters = new ArrayList<>();
presenters.add(new settingsPresenterBinder());
    return presenters;
  }

  public class settingsPresenterBinder extends PresenterField<NewSettingsFragment> {

    public settingsPresenterBinder() {
      // Passes the field name, the LOCAL presenter type, no tag and the presenter class.
      super("settingsPresenter", PresenterType.LOCAL, null, SettingsPresenter.class);
    }

    @Override
    public void bind(NewSettingsFragment target, MvpPresenter presenter) {
      target.settingsPresenter = (SettingsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(NewSettingsFragment delegated) {
      return new SettingsPresenter();
    }
  }
}
