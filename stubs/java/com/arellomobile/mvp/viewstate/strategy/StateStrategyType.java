// Stand-in for Moxy 1.5 (com.arellomobile.mvp.viewstate.strategy): names the strategy of a view's
// commands. No processor runs; the checked-in V$$State classes name the strategy themselves.
package com.arellomobile.mvp.viewstate.strategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
public @interface StateStrategyType {
    Class<? extends StateStrategy> value();
}
