/*
 * Implements the view callbacks shared by the auth screens: one modal progress dialog, short
 * toasts for errors and info, and keyboard hiding through KeyboardUtil. The dialog field holds at
 * most one dialog. Showing a new one dismisses the old one, and destroying the view dismisses any
 * dialog still open.
 */
package tv.ello.activitytry.ui.fragment.auth;

import android.app.ProgressDialog;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatFragment;

import tv.ello.utils.KeyboardUtil;

/**
 * Moxy base of the auth screens (sign-in, sign-up, recovery, feedback). It shows the progress
 * dialog and the messages their presenters ask for; each screen handles the keyboard callbacks.
 */
public abstract class BaseAuthFragment extends MvpAppCompatFragment implements BaseAuthView {

    /**
     * Null when no dialog is showing.
     */
    private ProgressDialog progressDialog;

    @Override
    public void showProgressDialog(@StringRes int messageRes) {
        // Dismisses any earlier dialog so that a second call does not leave an unreachable one on
        // screen.
        hideProgressDialog();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(messageRes));
        // Not cancelable, so only hideProgressDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog is not left attached to a window that is
        // going away.
        hideProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void showErrorMessage(@StringRes int errorRes) {
        Toast.makeText(getContext(), errorRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfoMessage(@StringRes int messageRes) {
        Toast.makeText(getContext(), messageRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hide(getActivity());
    }
}
