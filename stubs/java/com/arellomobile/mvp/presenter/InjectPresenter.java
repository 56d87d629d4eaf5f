// Stand-in for Moxy 1.5 (com.arellomobile.mvp.presenter): marks a presenter field. No processor runs;
// the checked-in X$$PresentersBinder classes bind the fields.
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
