// Stand-in for Moxy 1.5 (com.arellomobile.mvp.viewstate): the commands a view state keeps, as their
// strategies decide.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ViewCommands<View extends MvpView> {
    private static final Map<Class<? extends StateStrategy>, StateStrategy> sStrategies = new HashMap<>();

    private final List<ViewCommand<View>> mState = new ArrayList<>();

    public void beforeApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).beforeApply(mState, viewCommand);
    }

    public void afterApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).afterApply(mState, viewCommand);
    }

    List<ViewCommand<View>> getCurrentState() {
        return new ArrayList<>(mState);
    }

    /**
     * Applies the kept commands, in order, to a view that attaches, except those it already had.
     * A copy is walked, since applying a command may add new ones.
     */
    void reapply(View view, Set<ViewCommand<View>> alreadyApplied) {
        for (ViewCommand<View> viewCommand : getCurrentState()) {
            if (!alreadyApplied.contains(viewCommand)) {
                viewCommand.apply(view);
                afterApply(viewCommand);
            }
        }
    }

    private static StateStrategy getStrategy(ViewCommand<?> viewCommand) {
        synchronized (sStrategies) {
            StateStrategy strategy = sStrategies.get(viewCommand.getStrategyType());
            if (strategy == null) {
                try {
                    strategy = viewCommand.getStrategyType().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot create " + viewCommand.getStrategyType(), e);
                }
                sStrategies.put(viewCommand.getStrategyType(), strategy);
            }
            return strategy;
        }
    }
}
