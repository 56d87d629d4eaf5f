// Stand-in for Moxy 1.5 app-compat (com.arellomobile.mvp.MvpAppCompatFragment): a support fragment
// whose presenters are made through its checked-in X$$PresentersBinder classes (found by name, for
// the class and its superclasses), attached to it while it is started, and kept across a
// recreation under a tag saved in its state.
package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class MvpAppCompatFragment extends Fragment {
    private static final String KEY_TAG = "MvpAppCompatFragment.tag";
    /** Presenters of fragments whose state was saved, until those fragments are made again. */
    private static final Map<String, Map<String, MvpPresenter<?>>> sKeptPresenters = new HashMap<>();

    private String mTag;
    private final Map<String, MvpPresenter<?>> mPresenters = new LinkedHashMap<>();
    private boolean mIsStateSaved;
    private boolean mIsAttached;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = savedInstanceState != null ? savedInstanceState.getString(KEY_TAG) : null;
        if (mTag == null) {
            mTag = UUID.randomUUID().toString();
        }
        Map<String, MvpPresenter<?>> kept;
        synchronized (sKeptPresenters) {
            kept = sKeptPresenters.remove(mTag);
        }
        bindPresenters(kept);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bindPresenters(Map<String, MvpPresenter<?>> kept) {
        for (Class<?> containerClass = getClass(); containerClass != MvpAppCompatFragment.class;
             containerClass = containerClass.getSuperclass()) {
            PresenterBinder binder;
            try {
                binder = (PresenterBinder) Class.forName(containerClass.getName() + "$$PresentersBinder",
                        true, containerClass.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the presenters binder of " + containerClass, e);
            }
            for (PresenterField field : (Iterable<PresenterField>) binder.getPresenterFields()) {
                String key = binder.getClass().getName() + "." + field.getTag();
                MvpPresenter<?> presenter = kept != null ? kept.get(key) : null;
                if (presenter == null) {
                    presenter = field.providePresenter(this);
                }
                field.bind(this, presenter);
                mPresenters.put(key, presenter);
            }
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onStart() {
        super.onStart();
        mIsStateSaved = false;
        if (!mIsAttached) {
            mIsAttached = true;
            for (MvpPresenter presenter : mPresenters.values()) {
                presenter.attachView((MvpView) this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unlike Moxy's own fragment, which also detaches its presenters' views when saving state
        // and attaches them again in onResume, this stub only marks the state as saved and stores
        // the tag, so the views stay attached until onStop.
        mIsStateSaved = true;
        outState.putString(KEY_TAG, mTag);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onStop() {
        super.onStop();
        if (mIsAttached) {
            mIsAttached = false;
            for (MvpPresenter presenter : mPresenters.values()) {
                presenter.detachView((MvpView) this);
            }
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onDestroyView() {
        super.onDestroyView();
        for (MvpPresenter presenter : mPresenters.values()) {
            presenter.destroyView((MvpView) this);
        }
    }

    /**
     * Presenters outlive a fragment that is destroyed after saving its state to be made again
     * (a configuration change); otherwise they end with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean recreated = mIsStateSaved && !isRemoving()
                && getActivity() != null && !getActivity().isFinishing();
        if (recreated) {
            synchronized (sKeptPresenters) {
                sKeptPresenters.put(mTag, new HashMap<>(mPresenters));
            }
        } else {
            for (MvpPresenter<?> presenter : mPresenters.values()) {
                presenter.onDestroy();
            }
        }
        mPresenters.clear();
    }
}
