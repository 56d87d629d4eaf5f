/*
 * Lets the user rename a playlist and mark its videos for removal, or hand off to
 * DeleteSavedPlaylistDialog to delete it outright. onCreateView shows the progress holder,
 * attaches an adapter over the shared videoList and requests the playlist. playlistCallback then
 * fills that list, records initialSize, and enables renaming and drag reordering only for the
 * author. Saving sends the new name. changeNameCallback then deletes the whole playlist when every
 * loaded video is flagged deleted. Otherwise it sends one delete per flagged video, writes the new
 * title to the local content provider and posts ResetUserLibraryPlaylist.
 */
package tv.ello.dialogs;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.GsonModels.UserPlayListContainerGSON;
import tv.ello.GsonModels.UserPlayListSlugsGSON;
import tv.ello.GsonModels.VideoContainerGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.adapter.FragmentEditPlaylistAdapter;
import tv.ello.bus.ResetUserLibraryPlaylist;
import tv.ello.database.userplaylist.UserPlayListContentProvider;

public class EditPlaylistDialog extends DialogFragment {

    private Context context;
    /**
     * Read from the object_id argument, and passed on under item_id when opening
     * DeleteSavedPlaylistDialog, which reads that key.
     */
    private int itemId;
    private String title;
    private String photo;
    private FragmentEditPlaylistAdapter adapter;
    @BindView(R.id.etName) EditText etName;
    @BindView(R.id.myList) DynamicListView myList;
    @BindView(R.id.ibtnSave) Button ibtnSave;
    @BindView(R.id.ibtnCancel) Button ibtnCancel;
    @BindView(R.id.progressHolder) LinearLayout progressHolder;
    /**
     * Handed to the adapter by reference, so clearing and refilling it here changes what the list
     * shows once notifyDataSetChanged runs; the save path reads the isDeleted flags on these
     * items.
     */
    private List<UserPlayListSlugsGSON> videoList = new ArrayList<>();
    @BindView(R.id.tvDeleteAll) TextView tvDeleteAll;
    Unbinder unbinder;
    @BindView(R.id.tvVideoCount) TextView tvVideoCount;
    @BindView(R.id.tvVideoLabel) TextView tvVideoLabel;
    /**
     * Number of videos loaded from the server; lets the save path tell an emptied playlist from
     * one that was empty to begin with.
     */
    private int initialSize;
    /**
     * Name captured when save is pressed so changeNameCallback can write it to the local database.
     */
    private String newName;
    public EditPlaylistDialog() {
    }

    private Callback<UserPlayListContainerGSON> playlistCallback = new Callback<UserPlayListContainerGSON>() {
        @Override
        public void success(UserPlayListContainerGSON conteiner, Response response) {
            // The views are set to null once onDestroyView has run, so a response that arrives
            // after that is ignored.
            if (etName == null) {
                return;
            }
            if (conteiner.getStatus()) {
                etName.setText(conteiner.getData().getTitle());
                videoList.clear();
                adapter.setPlaylistId(itemId);

                for (int i = 0; i < conteiner.getData().getVideos().size(); i++) {
                    UserPlayListSlugsGSON slug = conteiner.getData().getVideos().get(i);
                    // Records each video's index in the server's order before it is added to the
                    // shared list.
                    slug.setInnerPosition(i);
                    videoList.add(slug);
                }
                initialSize = videoList.size();
                boolean isAuthor;
                String authorNickname = conteiner.getData().getAuthorNickname();
                // The user counts as author only when both nicknames are non-empty and equal, so
                // an unknown profile nickname always gives read-only mode.
                if (!TextUtils.isEmpty(authorNickname) && !TextUtils.isEmpty(NavigationDrawerActivity.PROFILE_NICK_NAME)
                        && authorNickname.equals(NavigationDrawerActivity.PROFILE_NICK_NAME)) {
                    isAuthor = true;
                } else {
                    isAuthor = false;
                }
                Log.e("mcheck", authorNickname + "|||" + NavigationDrawerActivity.PROFILE_NICK_NAME);


                // Only the playlist's author may rename and reorder it
                if (isAuthor) {
                    etName.setEnabled(true);
                    myList.enableDragAndDrop();
                    myList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                            myList.startDragging(position);
                            return true;
                        }
                    });
                } else {
                    etName.setEnabled(false);
                    myList.disableDragAndDrop();
                    myList.setOnItemLongClickListener(null);
                }

                // Tells the adapter whether to show editing controls, matching the author check
                // above.
                adapter.showControll(isAuthor);
                adapter.notifyDataSetChanged();
                progressHolder.setVisibility(View.GONE);
                tvVideoCount.setText(videoList.size() + "");

                // A count of 0 or 1 uses the singular label; 2 or more uses the plural.
                if (videoList.size() > 1) {
                    tvVideoLabel.setText(R.string.edit_playlist_videos);
                } else {
                    tvVideoLabel.setText(R.string.edit_playlist_video);
                }

            } else {
                Toast.makeText(context, R.string.playlist_videos_error, Toast.LENGTH_SHORT).show();
                progressHolder.setVisibility(View.GONE);
                dismiss();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Unlike the false-status branch, this path does not hide the progress holder before
            // closing.
            Toast.makeText(context, R.string.playlist_load_error, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    };

    private Callback<VideoContainerGSON> changeNameCallback = new Callback<VideoContainerGSON>() {
        @Override
        public void success(VideoContainerGSON conteiner, Response response) {
            // Counts how many loaded videos carry the deleted flag when the rename response
            // arrives.
            int countDeleted = 0;
            for (UserPlayListSlugsGSON slug : videoList) {
                if (slug.isDeleted()) {
                    countDeleted++;
                }
            }
            // All videos removed: delete the whole playlist instead
            if (initialSize != 0 && countDeleted == videoList.size()) {
                // For example, initialSize 3 with all 3 flagged deletes the playlist; initialSize
                // 0 gives 0 equal to 0, but the first test keeps an empty playlist from being
                // deleted.
                ElloTvRestClient.get().deletePlaylist(itemId, new Callback<SubscribeContainer>() {
                    @Override
                    public void success(SubscribeContainer result, Response response) {
                        String selection = "item_id =? ";
                        String[] args = new String[]{itemId + ""};
                        Uri uri = UserPlayListContentProvider.CONTENT_URI;
                        // Local rows are removed only after the server confirms the delete; on
                        // this branch the new name is not written locally.
                        context.getContentResolver().delete(uri, selection, args);
                        Toast.makeText(context, R.string.playlist_deleted, Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ResetUserLibraryPlaylist());
                        dismiss();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(context, R.string.playlist_delete_error, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                });

            } else {
                for (UserPlayListSlugsGSON slug : videoList) {
                    if (slug.isDeleted()) {

                        // Each flagged video gets its own request, sent without waiting, and its
                        // result is ignored, so the dialog dismisses before these finish; for
                        // example 3 loaded with 1 flagged sends one request.
                        ElloTvRestClient.get().deleteVideoFromPlaylist(itemId, slug.getSlug(), new Callback<VideoContainerGSON>() {
                            @Override
                            public void success(VideoContainerGSON videoContainerGSON, Response response) {

                            }

                            @Override
                            public void failure(RetrofitError error) {

                            }
                        });
                    }
                }
                String selection = "item_id =? ";
                String[] args = new String[]{itemId + ""};
                Uri uri = UserPlayListContentProvider.CONTENT_URI;
                ContentValues newValues = new ContentValues();
                newValues.put("title", newName);
                // Updates the cached title in every local row with this item_id.
                context.getContentResolver().update(uri, newValues, selection, args);
                // The view may already be unbound when the response arrives, so progressHolder can
                // be null here.
                if (progressHolder != null) {
                    progressHolder.setVisibility(View.GONE);
                }
                Toast.makeText(context, R.string.playlist_renamed, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new ResetUserLibraryPlaylist());

                dismiss();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (progressHolder != null) {
                progressHolder.setVisibility(View.GONE);
            }
            Toast.makeText(context, R.string.playlist_rename_error, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemId = bundle.getInt("object_id");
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
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_edit_playlist, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The progress holder stays visible until playlistCallback hides it.
        progressHolder.setVisibility(View.VISIBLE);

        // The adapter must exist before the request below, because playlistCallback calls into it.
        adapter = new FragmentEditPlaylistAdapter(getActivity(), videoList);
        myList.setAdapter(adapter);

        // itemId is already set here because onCreate, which reads the arguments, runs before
        // onCreateView.
        ElloTvRestClient.get().getPlaylistById(itemId, playlistCallback);

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action hides the keyboard and is consumed; other actions return
                // false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                    etName.clearFocus();
                    handled = true;
                }
                return handled;
            }
        });

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause ends the edit when the host leaves the foreground; responses that
        // arrive later meet unbound views, which the null checks handle.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ibtnCancel, R.id.ibtnSave, R.id.tvDeleteAll})
    public void myOnClick(View view) {
        switch (view.getId()) {
            case R.id.ibtnCancel:
                dismiss();
                break;
            case R.id.ibtnSave:
                String name = etName.getText().toString();
                // Only a zero-length name is rejected; a name made of spaces is sent as it is.
                if (name.isEmpty()) {
                    Toast.makeText(context, R.string.playlist_name_empty, Toast.LENGTH_SHORT).show();
                    break;
                }
                newName = name;
                progressHolder.setVisibility(View.VISIBLE);
                ElloTvRestClient.get().changePlaylistName(name, itemId, changeNameCallback);

                break;
            case R.id.tvDeleteAll:
                DeleteSavedPlaylistDialog deleteSavedPlaylistDialog = new DeleteSavedPlaylistDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("item_id", itemId);
                bundle.putString("title", title);
                bundle.putString("photo", photo);
                deleteSavedPlaylistDialog.setArguments(bundle);
                // The delete dialog is shown first, then this one is removed with a transaction
                // instead of dismiss, leaving the delete dialog as the one on screen.
                deleteSavedPlaylistDialog.show(getFragmentManager(), "dialog_new_playlist");
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
        }
    }
}
