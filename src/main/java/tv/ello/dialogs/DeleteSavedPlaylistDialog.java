/*
 * Confirms deletion of one saved playlist named by the item_id argument, showing its photo and
 * title. Pressing the save button sends a delete request and an unfollow request for that id, and
 * both are answered by the shared callback. On a true status the callback removes the matching
 * rows from the local user-playlist content provider, posts ResetUserLibraryPlaylist so listeners
 * reload, and dismisses. Arguments must be set before onCreate, because onCreate copies them into
 * the fields that the view and the callback use.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bus.ResetUserLibraryPlaylist;
import tv.ello.database.userplaylist.UserPlayListContentProvider;

public class DeleteSavedPlaylistDialog extends DialogFragment {

    /**
     * Playlist id taken from the item_id argument; used in both REST calls and as the selection
     * value for the local delete.
     */
    private int itemId;
    /**
     * The hosting activity, captured in onCreate so the callback can show toasts and reach the
     * content resolver.
     */
    private Context context;
    private String title;
    private String photo;
    @BindView(R.id.imPhoto) ImageView imPhoto;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.ibtnCancel) Button ibtnCancel;
    @BindView(R.id.ibtnSave) Button ibtnSave;
    Unbinder unbinder;

    /**
     * Shared by both requests fired from the save button, so it can run once for each response; a
     * response with a false status does nothing and leaves the dialog open.
     */
    Callback<SubscribeContainer> callback = new Callback<SubscribeContainer>() {
        @Override
        public void success(SubscribeContainer conteiner, Response response) {
            if (conteiner.isStatus()) {
                Toast.makeText(context, R.string.playlist_deleted, Toast.LENGTH_SHORT).show();
                // Selection args for a content provider are strings, so the int id is turned into
                // text; for example id 42 deletes rows where item_id is "42".
                String selection = "item_id =? ";
                String[] args = new String[]{itemId + ""};
                Uri uri = UserPlayListContentProvider.CONTENT_URI;
                context.getContentResolver().delete(uri, selection, args);
                EventBus.getDefault().post(new ResetUserLibraryPlaylist());
                dismiss();
            }
        }

        // Any network or conversion failure reports the error and closes the dialog.
        @Override
        public void failure(RetrofitError error) {
            Toast.makeText(context, R.string.playlist_delete_error, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    };

    public DeleteSavedPlaylistDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle bundle = getArguments();
        // Without arguments there is no playlist to delete, so the dialog closes and tells the
        // user the data is missing.
        if (bundle != null) {
            itemId = bundle.getInt("item_id");
            title = bundle.getString("title");
            photo = bundle.getString("photo");

        } else {
            dismiss();
            Toast.makeText(context, R.string.playlist_data_missing, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog does not stay up once the host leaves the
        // foreground.
        dismiss();
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, which is why the title bar is
        // removed while the dialog is built rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_delete_saved_playlist, container, false);
        // Binds the annotated view fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);

        // Falls back to the playlist placeholder drawable when the photo cannot be loaded.
        Glide.with(context).load(photo).error(R.drawable.placeholder_playlist).into(imPhoto);
        tvTitle.setText(title);
        ibtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction().remove(DeleteSavedPlaylistDialog.this).commit();
            }
        });
        ibtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two requests go out together without waiting for each other; whichever first
                // answers with a true status deletes the local rows and dismisses.
                ElloTvRestClient.get().deletePlaylist(itemId, callback);
                ElloTvRestClient.get().unfollowPlaylist("", itemId + "", callback);
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
