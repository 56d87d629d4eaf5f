// Stand-in for Moxy 1.5 (com.arellomobile.mvp): the marker interface of the views a presenter drives.
package com.arellomobile.mvp;

public interface MvpView {
}
