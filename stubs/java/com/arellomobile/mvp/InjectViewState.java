// Stand-in for Moxy 1.5 (com.arellomobile.mvp): marks a presenter whose view state is generated. No
// processor runs; the checked-in P$$ViewStateProvider classes are found by name.
package com.arellomobile.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface InjectViewState {
}
