/*
 * Lists the commands an auth screen accepts from its presenter: a progress dialog, error and info
 * messages by resource or by text, hiding the keyboard, and reacting when the keyboard shows or
 * hides.
 */
package tv.ello.activitytry.ui.fragment.auth;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;

public interface BaseAuthView extends MvpView {

    void showProgressDialog(@StringRes int messageRes);

    void hideProgressDialog();

    void showErrorMessage(@StringRes int errorRes);

    void showErrorMessage(String errorMessage);

    void showInfoMessage(@StringRes int messageRes);

    void hideKeyboard();

    void onKeyboardShown();

    void onKeyboardHidden();
}
