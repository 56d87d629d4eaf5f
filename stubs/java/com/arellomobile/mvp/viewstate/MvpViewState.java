// Stand-in for Moxy 1.5 (com.arellomobile.mvp.viewstate): base of the checked-in V$$State classes. It
// holds the attached views and the kept commands, and replays those to each view that attaches.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class MvpViewState<View extends MvpView> {
    protected ViewCommands<View> mViewCommands = new ViewCommands<>();
    protected Set<View> mViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    /**
     * The commands each detached view had already received, so that attaching it again applies
     * only those kept since.
     */
    private final Map<View, Set<ViewCommand<View>>> mViewStates = new WeakHashMap<>();

    public void attachView(View view) {
        if (!mViews.add(view)) {
            return;
        }
        Set<ViewCommand<View>> alreadyApplied = mViewStates.remove(view);
        mViewCommands.reapply(view, alreadyApplied != null
                ? alreadyApplied : Collections.<ViewCommand<View>>emptySet());
    }

    public void detachView(View view) {
        if (mViews.remove(view)) {
            mViewStates.put(view, new HashSet<>(mViewCommands.getCurrentState()));
        }
    }

    public void destroyView(View view) {
        mViewStates.remove(view);
    }
}
