// Stand-in for Moxy 1.5 (com.arellomobile.mvp.viewstate): one call on a view, kept so that it can be
// applied again to a view that attaches later.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class ViewCommand<View extends MvpView> {
    private final Class<? extends StateStrategy> mStateStrategyType;

    /**
     * The tag only matters to strategies that replace commands by tag; none of those is used.
     */
    protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
        mStateStrategyType = stateStrategyType;
    }

    Class<? extends StateStrategy> getStrategyType() {
        return mStateStrategyType;
    }

    public abstract void apply(View view);
}
