/*
 * Lets the user add the video named by the "id" argument either to one of their existing playlists
 * or to a new one. On view creation it requests the user's playlists; the success callback fills
 * the data list and builds the adapter, whose row clicks record the chosen entry in sPlaylist.
 * Confirm sends that playlist's id with the video id, while the new-playlist panel checks for a
 * title and sends it instead. Both requests report through one callback that toasts the outcome
 * and closes the dialog. The buttons swap which of the two panels in the layout is visible.
 */
package tv.ello.dialogs.create_playlist;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.MyPlayListsGSON;
import tv.ello.GsonModels.MyPlayListsNewBody;
import tv.ello.GsonModels.MyPlaylistsContainerGSON;
import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.utils.KeyboardUtil;

public class PlayListChooserDialog extends DialogFragment {
    @BindView(R.id.tvNewPlaylist)
    TextView tvNewPlaylist;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.emptyText)
    TextView emptyText;

    @BindView(R.id.hold_playlist_chooser)
    LinearLayout holderPlaylistChooser;

    @BindView(android.R.id.text2)
    EditText text2;

    @BindView(R.id.button1)
    Button button1;

    @BindView(R.id.button2)
    Button button2;

    @BindView(R.id.hold_playlistnew)
    LinearLayout holderPlaylistNew;

    @BindView(R.id.progress_holder)
    RelativeLayout progressHolder;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.loading)
    ProgressBar loading;

    Unbinder unbinder;
    private Context context;

    /**
     * Null until a row is clicked; createPlaylist refuses to send while it is null.
     */
    ViewModel sPlaylist;
    /**
     * Stays 0 when no arguments were given.
     */
    private int videoId;
    private ArrayList<ViewModel> data = new ArrayList<>();
    /**
     * Row clicks have already updated the checked flags in data; this stores the pick and redraws
     * every row so only one radio shows as selected.
     */
    Adapter.AdapterListener listener = new Adapter.AdapterListener() {
        @Override
        public void onItemClicked(ViewModel model) {
            sPlaylist = model;
            adapter.notifyDataSetChanged();

        }
    };

    private Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        Bundle b = getArguments();
        if (b != null) {
            // A missing "id" key yields 0 rather than an error.
            videoId = b.getInt("id");

        } else {
            // Without arguments there is no video to add, so the dialog closes and tells the user
            // why.
            dismiss();
            Toast.makeText(context, R.string.id_pass_in_sheet, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private Callback<MyPlaylistsContainerGSON> callback = new Callback<MyPlaylistsContainerGSON>() {
        @Override
        public void success(MyPlaylistsContainerGSON myPlaylistsContainerGSON, Response response) {
            // The request can finish after the dialog was paused and so dismissed; returning early
            // keeps it from touching views that may already be unbound.
            if (!isResumed()) {
                return;
            }


            // The spinner hides on both outcomes; progressHolder hides only on success, because
            // the other branch dismisses the dialog.
            loading.setVisibility(View.GONE);
            if (myPlaylistsContainerGSON.isStatus()) {
                progressHolder.setVisibility(View.GONE);
                // Items are appended to the data list, and the adapter is built over that same
                // list.
                for (MyPlayListsGSON m : myPlaylistsContainerGSON.getData().getItems()) {

                    data.add(new ViewModel(m));

                }
                adapter = new Adapter(listener, data);
                list.setLayoutManager(new LinearLayoutManager(getContext()));
                list.setAdapter(adapter);
                // The empty label shows when the server returned no playlists.
                if (data.size() > 0) {
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                // On a server-side failure the toast joins a fixed string resource with the
                // response's error and message fields, then the dialog closes.
                Toast.makeText(context, getString(R.string.text_loi_san_sinh) + myPlaylistsContainerGSON.getError()
                                + " " + myPlaylistsContainerGSON.getMessage()
                        , Toast.LENGTH_LONG).show();
                dismiss();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (!isResumed()) {
                return;
            }

            loading.setVisibility(View.GONE);
            dismiss();
            Toast.makeText(context, getString(R.string.text_loi_san_sinh)
                    + error.getMessage(), Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_playlist_chooser, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The spinner stays visible until the playlist callback hides it.
        loading.setVisibility(View.VISIBLE);
        ElloTvRestClient.get().getMyPlayLists(callback);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both buttons share one handler, and the clicked view's id picks the action.
     */
    @OnClick({R.id.button1, R.id.button2})
    public void myOnClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                // Going back from the new-playlist form hides the keyboard, then shows the chooser
                // list again.
                KeyboardUtil.hide(getActivity());
                holderPlaylistChooser.setVisibility(View.VISIBLE);
                holderPlaylistNew.setVisibility(View.GONE);
                break;
            case R.id.button2:
                String title = text2.getText().toString();


                // Collects validation messages; an empty string means the input passed.
                String error = "";
                if (title.isEmpty()) {
                    error += context.getString(R.string.please_enter_title);
                }


                if (error.isEmpty()) {
                    MyPlayListsNewBody body = new MyPlayListsNewBody();
                    body.setTitle(title);
                    body.setDescription("");
                    // One request both creates the playlist and adds the video; its result goes to
                    // the same callback as adding to an existing playlist.
                    ElloTvRestClient.get().addVideoToNewPlaylist(body, videoId, addExistingCallback);

                    // The progress overlay stays until the callback dismisses the dialog.
                    progressHolder.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                }

                break;
        }

    }

    @OnClick(R.id.tvConfirm)
    void createPlaylist() {
        if (sPlaylist != null) {
            int pId = sPlaylist.playlist.getId();
            // Sends the chosen playlist's id together with the video id from the arguments.
            ElloTvRestClient.get().addVideoToExistingPlaylist("", pId, videoId, addExistingCallback);
            progressHolder.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getContext(), R.string.please_choose_a_playlist, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by both add paths, and every outcome ends in dismiss. Unlike the list callback it
     * does not check isResumed, and it toasts through the context saved in onCreate.
     */
    private Callback<BaseResponse> addExistingCallback = new Callback<BaseResponse>() {
        @Override
        public void success(BaseResponse status, Response response) {
            // A null body means the response could not be converted into a BaseResponse.
            if (status != null) {
                if (status.isStatus()) {
                    Toast.makeText(context, R.string.video_added_to_playlist, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, status.getMessage(), Toast.LENGTH_LONG).show();
                }
            }else
                Toast.makeText(context, R.string.error_data_conversion, Toast.LENGTH_LONG).show();

            dismiss();

        }

        @Override
        public void failure(RetrofitError error) {
            Toast.makeText(context, context.getString(R.string.error_connection), Toast.LENGTH_LONG).show();
            dismiss();
        }
    };

    /**
     * Shows the new-playlist form in place of the list.
     */
    @OnClick(R.id.tvNewPlaylist)
    public void switchToNewPlayList() {
        holderPlaylistChooser.setVisibility(View.GONE);
        holderPlaylistNew.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the dialog, which is why the playlist callback checks
        // isResumed first.
        dismiss();
    }
}
