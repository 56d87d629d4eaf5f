// Stand-in for Moxy 1.5 (com.arellomobile.mvp): a presenter whose commands go through the view
// state that its checked-in P$$ViewStateProvider makes.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class MvpPresenter<View extends MvpView> {
    private final MvpViewState<View> mViewState;
    private boolean mFirstLaunch = true;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        MvpViewState<? extends MvpView> viewState = null;
        // The provider is named after the presenter class, or after a superclass for subclasses.
        for (Class<?> presenterClass = getClass();
             viewState == null && presenterClass != MvpPresenter.class;
             presenterClass = presenterClass.getSuperclass()) {
            try {
                Class<?> providerClass = Class.forName(presenterClass.getName() + "$$ViewStateProvider",
                        true, presenterClass.getClassLoader());
                viewState = ((ViewStateProvider) providerClass.newInstance()).getViewState();
            } catch (ClassNotFoundException e) {
                // no view state generated for this class
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the view state of " + getClass(), e);
            }
        }
        mViewState = (MvpViewState<View>) viewState;
    }

    public void attachView(View view) {
        if (mViewState != null) {
            mViewState.attachView(view);
        }
        if (mFirstLaunch) {
            mFirstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        if (mViewState != null) {
            mViewState.detachView(view);
        }
    }

    /**
     * The view is gone for good (its fragment's views were destroyed): a later attach of the same
     * object gets every kept command again.
     */
    public void destroyView(View view) {
        if (mViewState != null) {
            mViewState.destroyView(view);
        }
    }

    @SuppressWarnings("unchecked")
    public View getViewState() {
        return (View) mViewState;
    }

    protected void onFirstViewAttach() {
    }

    public void onDestroy() {
    }
}
