// Stand-in for Moxy 1.5 (com.arellomobile.mvp): base of the checked-in X$$PresentersBinder classes.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

public abstract class PresenterBinder<PresentersContainer> {
    public abstract List<PresenterField<PresentersContainer>> getPresenterFields();
}
