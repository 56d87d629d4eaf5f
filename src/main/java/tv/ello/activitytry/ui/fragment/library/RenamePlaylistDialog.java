/*
 * A dialog that renames a playlist. newInstance stores the id and current name as arguments;
 * onCreateView fills the title field from them and sizes the popup to the screen. The rename
 * button sends the new title through ElloTvRestClient. Both callback outcomes dismiss the dialog
 * and report RESULT_OK or RESULT_CANCELED to the target fragment through onActivityResult, so the
 * caller must set a target fragment and request code before showing it.
 */
package tv.ello.activitytry.ui.fragment.library;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.R;
import tv.ello.GsonModels.Status;
import tv.ello.RESTClients.ElloTvRestClient;

public class RenamePlaylistDialog extends DialogFragment {

    @BindView(R.id.etPlaylistTitle)
    EditText etPlaylistTitle;
    @BindView(R.id.holderPopupFragment)
    ViewGroup holdeFragmentPopup;

    private Integer playlistId;
    private Unbinder unbinder;

    /**
     * putInt takes a primitive, so the Integer is unboxed here and a null playlistId throws
     * NullPointerException.
     */
    public static RenamePlaylistDialog newInstance(Integer playlistId, String playlistName) {
        Bundle args = new Bundle();
        args.putInt("playlistId", playlistId);
        args.putString("playlistName", playlistName);
        RenamePlaylistDialog fragment = new RenamePlaylistDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window's content is set, which is why the title bar
        // is removed here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rename_playlist, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        playlistId = getArguments().getInt("playlistId");
        String playlistName = getArguments().getString("playlistName");

        etPlaylistTitle.setText(playlistName);
        // Caps the popup width: with a 1080 px wide screen and popup_max_width resolving to 600
        // px, the popup is set to 600 px; on a 480 px screen it falls to MATCH_PARENT and fills
        // the width.
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        float maxWidth = getContext().getResources().getDimension(R.dimen.popup_max_width);
        if(widthPixels > maxWidth){
            holdeFragmentPopup.getLayoutParams().width = (int)maxWidth;
        }else{
            holdeFragmentPopup. getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
        }

        // The transparent window background hides the default dialog frame, so only the popup
        // layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    @OnClick(R.id.btnRename)
    void onRenamePlaylist(){
        String newTitle = etPlaylistTitle.getText().toString();
        // An empty title keeps the dialog open with a hint; a title made only of spaces is not
        // empty and is sent as is.
        if (newTitle.isEmpty()){
            etPlaylistTitle.requestFocus();
            Toast.makeText(getContext(), R.string.msg_playlist_enter_name, Toast.LENGTH_SHORT).show();
        } else {
            ElloTvRestClient.get().renamePlaylist(playlistId, newTitle,renamePlaylistCallback);
        }
    }

    /**
     * The reply's status flag decides the result, so a reply that arrives but carries a false
     * status is still reported as RESULT_CANCELED.
     */
    private Callback<Status> renamePlaylistCallback = new Callback<Status>() {
        @Override
        public void success(Status status, Response response) {
            int result;
            if (status.isStatus()) {
                result = Activity.RESULT_OK;
            } else {
                result = Activity.RESULT_CANCELED;
            }
            dismiss();
            getTargetFragment().onActivityResult(getTargetRequestCode(), result, null);
        }

        @Override
        public void failure(RetrofitError error) {
            // getContext returns null once the dialog is detached, so the toast is skipped then,
            // while dismissal and the target notification still run.
            if (getContext() != null) {
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
            dismiss();
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
    };

    /**
     * Cancel only dismisses; the target fragment gets no onActivityResult call on this path.
     */
    @OnClick(R.id.btnCancel)
    void onCancel() { dismiss(); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
