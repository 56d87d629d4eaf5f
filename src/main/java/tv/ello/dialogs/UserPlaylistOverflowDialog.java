/*
 * Offers three actions for one user playlist: edit, delete and close. Edit posts an
 * OpenEditPlaylistDialog event carrying the id, title and photo, and leaves opening the editor to
 * whoever receives that event. Delete opens DeleteSavedPlaylistDialog with the same data and
 * removes this dialog. The data comes from the object_id, title and photo arguments read in
 * onCreate, so they must be set before the dialog is shown. Every R reference here resolves
 * through the imported com.facebook.R class.
 */
package tv.ello.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.R;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.VideoContainerGSON;
import tv.ello.bus.OpenEditPlaylistDialog;
import tv.ello.database.userplaylist.UserPlayListContentProvider;

public class UserPlaylistOverflowDialog extends DialogFragment {
    /**
     * Playlist id used both in the edit event and in the delete dialog's arguments.
     */
    private int objectId;
    private Context context;
    private String title;
    private String photo;
    Unbinder unbinder;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;

    @OnClick({R.id.button, R.id.button1, R.id.button2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.button:
                // No editor is opened here; the event is the only link to it, so the action
                // depends on a registered subscriber.
                EventBus.getDefault().post(new OpenEditPlaylistDialog(objectId, title, photo));
                dismiss();
                break;
            case R.id.button1:
                DeleteSavedPlaylistDialog deleteSavedPlaylistDialog = new DeleteSavedPlaylistDialog();
                Bundle bundle = new Bundle();
                // The key changes from object_id to item_id here to match what
                // DeleteSavedPlaylistDialog reads.
                bundle.putInt("item_id", objectId);
                bundle.putString("title", title);
                bundle.putString("photo", photo);
                deleteSavedPlaylistDialog.setArguments(bundle);
                deleteSavedPlaylistDialog.show(getFragmentManager(), "dialog_new_playlist");
                // The delete dialog is shown before this one is removed with a transaction instead
                // of dismiss.
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case R.id.button2:
                dismiss();
                break;
        }
    }

    Callback<VideoContainerGSON> callback = new Callback<VideoContainerGSON>() {
        @Override
        public void success(VideoContainerGSON conteiner, Response response) {
            if (conteiner.isStatus()) {
                Toast.makeText(context, R.string.playlist_deleted, Toast.LENGTH_SHORT).show();
                String selection = "item_id =? ";
                String[] args = new String[]{objectId + ""};
                Uri uri = UserPlayListContentProvider.CONTENT_URI;
                getActivity().getContentResolver().delete(uri, selection, args);
            } else {
                Toast.makeText(context, R.string.playlist_delete_error, Toast.LENGTH_SHORT).show();
            }

            dismiss();
        }

        @Override
        public void failure(RetrofitError error) {
            Toast.makeText(context, R.string.playlist_delete_error, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    };

    public UserPlaylistOverflowDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle bundle = getArguments();
        // Missing arguments close the dialog at once and tell the user the data is missing.
        if (bundle != null) {
            objectId = bundle.getInt("object_id");
            title = bundle.getString("title");
            photo = bundle.getString("photo");

        } else {
            dismiss();
            Toast.makeText(context, R.string.playlist_data_missing, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed while the dialog is built, because window features must be
        // requested before content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_user_playlist_overflow, container, false);
        // Only binding is needed here; the buttons' actions come from the click handler wired up
        // by this call.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound buttons and their click listeners.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause keeps the menu from staying up after the host leaves the foreground.
        dismiss();
    }
}
