// Stand-in for Moxy 1.5 (com.arellomobile.mvp.presenter): one presenter field of a container, as the
// checked-in X$$PresentersBinder classes describe it.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

public abstract class PresenterField<PresentersContainer> {
    private final String mTag;

    /**
     * LOCAL is the only type the binders name, and the presenter itself comes from
     * providePresenter, so only the tag is kept.
     */
    protected PresenterField(String tag, PresenterType presenterType, String presenterId,
                             Class<? extends MvpPresenter<?>> presenterClass) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public abstract void bind(PresentersContainer container, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);
}
