// Stand-in for Moxy 1.5 (com.arellomobile.mvp.presenter): the scope of an injected presenter.
package com.arellomobile.mvp.presenter;

public enum PresenterType {
    LOCAL
}
