/*
 * Builds a plain alert showing the library message with an OK button. The null listener means that
 * tapping OK only closes the dialog.
 */
package tv.ello.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import tv.ello.R;

/**
 * Confirms that a video was saved to the library.
 */
public class LibraryAddCheckDialog extends DialogFragment {

    public LibraryAddCheckDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage(R.string.drag_view_added_to_library)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
