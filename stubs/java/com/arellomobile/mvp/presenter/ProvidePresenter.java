// Stand-in for Moxy 1.5 (com.arellomobile.mvp.presenter): marks the method that makes a presenter;
// the checked-in X$$PresentersBinder classes call it.
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ProvidePresenter {
}
