/*
 * Shows a form for a playlist title and creates the playlist through the REST client. Views are
 * bound in onCreateView and unbound in onDestroyView. The request callback lives in a field and
 * may run after the view is gone, so it touches views and dismisses only while the fragment is
 * resumed. Back closes the dialog without sending anything, and the clear button empties the
 * field.
 */
package tv.ello.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bus.ResetUserLibraryPlaylist;

/**
 * Creates an empty playlist with the typed title, then tells subscribers to reload the library.
 */
public class CreateNewEmptyPlayListDialog extends DialogFragment {

    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbinder.unbind.
     */
    @BindView(R.id.et_playlist_title)
    EditText etPlaylistTitle;
    @BindView(R.id.progress_holder)
    RelativeLayout progressHolder;
    private Unbinder unbinder;

    /**
     * A single callback object serves every create request this dialog sends.
     */
    private Callback<Response> createCallback = new Callback<Response>() {
        @Override
        public void success(Response result, Response response) {
            // The event is posted even when the dialog is no longer resumed, so the library still
            // reloads after the user has left.
            EventBus.getDefault().post(new ResetUserLibraryPlaylist());
            // Once the view is destroyed the bound views are null, so dismissing and any view work
            // happen only in the resumed state.
            if (isResumed()) {
                dismiss();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed()) {
                progressHolder.setVisibility(View.GONE);
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public CreateNewEmptyPlayListDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, and onCreateDialog runs before
        // the fragment's view is put into the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_create_empty_playlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.button_back)
    void onBack() {
        dismiss();
    }

    @OnClick(R.id.button_playlist_title_clear)
    void onPlaylistTitleClear() {
        etPlaylistTitle.setText("");
    }

    @OnClick(R.id.button_create_playlist)
    void onCreatePlaylist() {
        // Trimming makes a blank entry count as empty; for example "  Road trip " is sent as "Road
        // trip", and "   " becomes "" and is refused.
        String title = etPlaylistTitle.getText().toString().trim();
        if (title.isEmpty()) {
            etPlaylistTitle.requestFocus();
            Toast.makeText(getContext(), R.string.msg_playlist_enter_name, Toast.LENGTH_SHORT).show();
        } else {
            // The overlay stays up until the failure callback hides it or the dialog is dismissed
            // after success.
            progressHolder.setVisibility(View.VISIBLE);
            ElloTvRestClient.get().createEmptyPlayList(title, createCallback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound fields are cleared last; a second unbind would throw.
        unbinder.unbind();
    }
}
