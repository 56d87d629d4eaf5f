package tv.ello.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;

/**
 * Login prompt shown when a signed-out user tries an action that needs an account. Its sign-in
 * button opens the main activity's sign-in screen.
 */
public class AuthentiationRequest extends DialogFragment {

    public AuthentiationRequest() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage(R.string.auth_request_message)
                .setPositiveButton(R.string.auth_request_sign_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((NavigationDrawerActivity) getActivity()).startAuth("");
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
    }
}
