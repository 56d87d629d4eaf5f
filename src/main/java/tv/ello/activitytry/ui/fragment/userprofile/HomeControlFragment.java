/*
 * Shows a menu of actions for one video, found by its slug, and removes itself when an action
 * finishes or a bus event asks it to close. onCreateView starts an asynchronous video fetch;
 * videoCallBack stores the result in mVideo, refreshes the like and library views and builds the
 * share intent. Click handling in myClick switches between the main, save, share and send-to
 * panels, or runs actions that need the loaded video, a login flag of 1 and, for server calls, a
 * connection. Like and dislike fall back to an offline queue when there is no connection.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import tv.ello.GsonModels.AddToLibrary;
import tv.ello.GsonModels.LikeVideoGSON;
import tv.ello.GsonModels.VideoContainerGSON;
import tv.ello.GsonModels.VideoDataGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.bus.MinimiseVideoHolder;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.bus.PrepareDraggviews;
import tv.ello.bus.ShowArtistPlaylist;
import tv.ello.data.LoginState;
import tv.ello.database.offlinequeue.QueueTable;
import tv.ello.database.pagehome.MainPageLoadService;
import tv.ello.dialogs.AuthentiationRequest;
import tv.ello.dialogs.LibraryAddCheckDialog;
import tv.ello.dialogs.create_playlist.PlayListChooserDialog;
import tv.ello.utils.Connection;

@Deprecated
public class HomeControlFragment extends Fragment {
    /**
     * Stays null until createSharingIntent runs after a successful fetch; the other-apps branch
     * checks for null before opening a chooser.
     */
    Intent sharingIntent;
    /**
     * Null until videoCallBack succeeds with a true status; videoNotLoaded guards every branch
     * that dereferences it.
     */
    VideoDataGSON mVideo;
    /**
     * Starts empty and is replaced by the fragment argument; it builds every link and is the key
     * for each API call, and likeVideo refuses to act while it is empty.
     */
    private String slug = "";
    @BindView(R.id.Holder_MenuMain)
    LinearLayout holderMenuMain;
    @BindView(R.id.Holder_MenuSave)
    LinearLayout holderMenuSave;
    @BindView(R.id.Holder_MenuSendTo)
    LinearLayout holderMenuSendTo;
    @BindView(R.id.Holder_MenuShare)
    LinearLayout holderMenuShare;

    @BindView(R.id.Holder_Like)
    LinearLayout holderLike;
    @BindView(R.id.drag_body_controll)
    LinearLayout draggBodyControll;
    @BindView(R.id.im_like)
    ImageView imLike;
    @BindView(R.id.Holder_CopyLink)
    LinearLayout holderCopyLink;
    @BindView(R.id.Holder_Email)
    LinearLayout holderEmail;
    @BindView(R.id.Holder_VideoToSelectedPerson)
    LinearLayout holderVideoToSelectedPerson;
    @BindView(R.id.Holder_Message)
    LinearLayout holderMessage;
    @BindView(R.id.Holder_ArtistPlaylist)
    LinearLayout holderArtistPlaylist;

    @BindView(R.id.Holder_OtherApps)
    LinearLayout holderOtherApps;
    @BindView(R.id.Holder_ArtistInfo)
    LinearLayout holderArtistInfo;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.Holder_Save)
    LinearLayout holderSave;
    @BindView(R.id.Holder_SendTo)
    LinearLayout holderSendTo;
    @BindView(R.id.Holder_Share)
    LinearLayout holderShare;
    @BindView(R.id.Holder_FollowPlaylist)
    LinearLayout holderFollowPlaylist;
    @BindView(R.id.im_follow_playlist)
    ImageView imFollowPlaylist;
    @BindView(R.id.Holder_PlaylistToSelectedPerson)
    LinearLayout holderPlaylistToSelectedPerson;
    @BindView(R.id.Holder_PostTo)
    LinearLayout holderPostTo;
    @BindView(R.id.Holder_SaveToPaylist)
    LinearLayout holderSaveToPaylist;
    @BindView(R.id.im_AddToLibrary)
    ImageView imAddToLibrary;
    @BindView(R.id.tv_AddToLibrary)
    TextView tvAddToLibrary;
    @BindView(R.id.Holder_BackShare)
    LinearLayout holderBackShare;
    @BindView(R.id.Holder_BackSendTo)
    LinearLayout holderBackSendTo;
    @BindView(R.id.Holder_BackSave)
    LinearLayout holderBackSave;
    @BindView(R.id.Holder_SaveToLibrary)
    LinearLayout holderSaveToLibrary;
    @BindView(R.id.progress_follow_playlist)
    ProgressBar progressFollowPlaylist;

    /**
     * The slug is stored under the "video_id" key, which onCreate reads back; the two keys must
     * stay the same or the slug is lost.
     */
    public static HomeControlFragment newInstance(String slug) {
        HomeControlFragment fragment = new HomeControlFragment();
        Bundle args = new Bundle();
        args.putString("video_id", slug);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle the slug keeps its empty default.
        if (getArguments() != null) {
            slug = getArguments().getString("video_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.draggview_home_controll, container, false);
        // Views must be bound before the next line touches holderMenuMain.
        unbinder = ButterKnife.bind(this, view);
        holderMenuMain.setVisibility(View.VISIBLE);
        // The request is asynchronous, so its callback can arrive after the fragment has paused;
        // that is why the callbacks check isResumed before touching the UI.
        ElloTvRestClient.get().getVideoData(slug, 0, videoCallBack);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause, so bus events reach this
        // fragment only while it is resumed.
        EventBus.getDefault().register(this);
    }

    /**
     * With this EventBus, public methods named onEvent are subscribers; a PrepareDraggviews post
     * removes this fragment.
     */
    public void onEvent(PrepareDraggviews event) {
        closeMenu();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Destroys the loaders with ids 11110 and 11112 in this fragment's loader manager each
        // time it pauses.
        getLoaderManager().destroyLoader(11110);
        getLoaderManager().destroyLoader(11112);
    }

    /**
     * A successful response with a true status fills mVideo and refreshes the UI. A null body, a
     * false status or a network failure shows a toast and removes the fragment, but only while it
     * is resumed; otherwise the fragment stays with mVideo still null.
     */
    private Callback<VideoContainerGSON> videoCallBack = new Callback<VideoContainerGSON>() {
        @Override
        public void success(VideoContainerGSON videoContainerGSON, Response response) {
            if (videoContainerGSON != null) {
                if (videoContainerGSON.isStatus()) {
                    // mVideo must be assigned first, because updateViews and createSharingIntent
                    // both dereference it.
                    mVideo = videoContainerGSON.getData();
                    updateViews();
                    createSharingIntent();
                } else if (isResumed()) {
                    Toast.makeText(getActivity(), R.string.man_video_not_available, Toast.LENGTH_SHORT).show();
                    getFragmentManager().beginTransaction().remove(HomeControlFragment.this).commit();
                }
            } else if (isResumed()) {
                Toast.makeText(getActivity(), R.string.man_video_not_available, Toast.LENGTH_SHORT).show();
                getFragmentManager().beginTransaction().remove(HomeControlFragment.this).commit();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed()) {
                Toast.makeText(getActivity(), R.string.man_video_not_available, Toast.LENGTH_SHORT).show();
                getFragmentManager().beginTransaction().remove(HomeControlFragment.this).commit();
            }
        }
    };

    private void updateViews() {
        // mVideo is already stored when this check fails, so later clicks still work, but the
        // icons keep their layout defaults and the service is not started.
        if (isResumed()) {
            if (mVideo.is_like)
                imLike.setImageResource(R.drawable.ic_remove_favorite);
            else
                imLike.setImageResource(R.drawable.ic_favorite_border);

            Log.w("mFav", "is fav " + mVideo.is_favorite);

            // The library icon and label follow is_favorite, and the save-to-library click reads
            // the same flag to choose between add and remove.
            if (mVideo.is_favorite) {
                imAddToLibrary.setImageResource(R.drawable.ic_check);
                tvAddToLibrary.setText(R.string.drag_view_added_to_library);
            } else {
                imAddToLibrary.setImageResource(R.drawable.ic_add_to_drawer);
                tvAddToLibrary.setText(R.string.drag_view_add_to_library);
            }
            // Starts MainPageLoadService each time the views are refreshed for a loaded video.
            getActivity().startService(new Intent(getActivity(), MainPageLoadService.class));
        }
    }

    /**
     * Success sets only the like icon from the returned data and leaves mVideo.is_like unchanged;
     * failure appends the error message to the "not completed" text.
     */
    private Callback<VideoContainerGSON> updateLikesCallBack = new Callback<VideoContainerGSON>() {
        @Override
        public void success(VideoContainerGSON videoContainerGSON, Response response) {
            if (isResumed()) {
                if (videoContainerGSON.getData().is_like)
                    imLike.setImageResource(R.drawable.ic_remove_favorite);
                else
                    imLike.setImageResource(R.drawable.ic_favorite_border);
            }

        }

        @Override
        public void failure(RetrofitError error) {
            Toast.makeText(getActivity(), getString(R.string.man_dir_info_op_not_completed) + error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * If the activity is gone nothing is shown. When resumed with a true status, a favorite result
     * opens LibraryAddCheckDialog and a non-favorite result shows the removed toast, and either
     * way the fragment closes. A false status or a paused fragment gives the init_error toast.
     */
    Callback<AddToLibrary> addToLibrary = new Callback<AddToLibrary>() {
        @Override
        public void success(AddToLibrary response, Response response2) {
            if (getActivity() != null) {
                if (isResumed()) {
                    // mVideo.is_favorite is not updated here; the fragment closes after a
                    // successful result.
                    if (response.getStatus()) {
                        if (response.getData().getIsFavorite()) {
                            DialogFragment newFragment = new LibraryAddCheckDialog();
                            newFragment.show(getFragmentManager(), "dialog");
                        } else {
                            Toast.makeText(getActivity(), R.string.removed_from_library, Toast.LENGTH_SHORT).show();
                        }
                        closeMenu();
                    } else {
                        Toast.makeText(getActivity(), R.string.init_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.init_error, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed())
                Toast.makeText(getActivity(), R.string.init_error, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Follows the same checks as addToLibrary but never opens the dialog: the removed toast
     * appears only when the returned data is no longer a favorite, and the fragment closes after
     * any true status.
     */
    Callback<AddToLibrary> removeFromLibrary = new Callback<AddToLibrary>() {
        @Override
        public void success(AddToLibrary response, Response response2) {
            if (getActivity() != null) {
                if (isResumed()) {
                    if (response.getStatus()) {
                        if (!response.getData().getIsFavorite()) {
                            Toast.makeText(getActivity(), R.string.removed_from_library, Toast.LENGTH_SHORT).show();
                        }
                        closeMenu();
                    } else {
                        Toast.makeText(getActivity(), R.string.init_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.init_error, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed())
                Toast.makeText(getActivity(), R.string.init_error, Toast.LENGTH_SHORT).show();
        }
    };

    // click listeners
    @OnClick({R.id.Holder_BackSave, R.id.Holder_Save, R.id.Holder_Share, R.id.Holder_SendTo, R.id.Holder_BackShare, R.id.Holder_BackSendTo, R.id.Holder_SaveToPaylist, R.id.Holder_ArtistInfo, R.id.Holder_OtherApps,
            R.id.Holder_Like, R.id.Holder_CopyLink, R.id.Holder_Email, R.id.Holder_VideoToSelectedPerson, R.id.Holder_Message, R.id.Holder_ArtistPlaylist, R.id.drag_body_controll, R.id.Holder_SaveToLibrary})
    public void myClick(View v) {
        // Dispatches on the clicked view's id. Navigation cases each show one panel and hide
        // another, and the back cases undo them: main and save, main and share, share and send-to.
        switch (v.getId()) {
            case R.id.holder_like:
                likeVideo();
                break;
            case R.id.holder_back_save:
                holderMenuSave.setVisibility(View.GONE);
                holderMenuMain.setVisibility(View.VISIBLE);
                break;
            case R.id.holder_share:
                holderMenuShare.setVisibility(View.VISIBLE);
                holderMenuMain.setVisibility(View.GONE);
                break;
            // Send-to replaces the share panel rather than the main one, so its back case returns
            // to share.
            case R.id.holder_send_to:
                holderMenuSendTo.setVisibility(View.VISIBLE);
                holderMenuShare.setVisibility(View.GONE);
                break;
            case R.id.holder_save:
                holderMenuSave.setVisibility(View.VISIBLE);
                holderMenuMain.setVisibility(View.GONE);
                break;
            case R.id.holder_back_share:
                holderMenuShare.setVisibility(View.GONE);
                holderMenuMain.setVisibility(View.VISIBLE);
                break;
            case R.id.holder_back_send_to:
                holderMenuShare.setVisibility(View.VISIBLE);
                holderMenuSendTo.setVisibility(View.GONE);
                break;
            // The checks run in order: connection, then login flag, then a loaded video. The video
            // id goes to PlayListChooserDialog under the "id" key, shown through the child
            // fragment manager.
            case R.id.holder_save_to_paylist:
                if (Connection.check(getActivity())) {
                    if (LoginState.INSTANCE.login == 1) {
                        if (videoNotLoaded()) break;
                        PlayListChooserDialog fragment = new PlayListChooserDialog();
                        Bundle b = new Bundle();
                        b.putInt("id", mVideo.getId());
                        fragment.setArguments(b);
                        fragment.show(getChildFragmentManager(), "dialog");
                    } else {
                        checkLogin();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.man_internet_not_detected), Toast.LENGTH_SHORT).show();
                }
                break;
            // Posts the artist name and a request to minimise the video holder, then removes this
            // fragment.
            case R.id.holder_artist_info:
                if (videoNotLoaded()) break;
                EventBus.getDefault().post(new OpenArtistInfo(mVideo.getName()));
                EventBus.getDefault().post(new MinimiseVideoHolder());
                closeMenu();
                break;
            case R.id.holder_artist_playlist:
                // Needs no loaded video; it only posts ShowArtistPlaylist and closes.
                EventBus.getDefault().post(new ShowArtistPlaylist());
                closeMenu();
                break;
            case R.id.holder_other_apps:
                // Before the fetch succeeds this shows the fetching toast. If the video is already
                // loaded it builds the intent now, so the next tap opens the chooser.
                if (sharingIntent != null) {
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.first_page_ram_share_to_somebody)));
                } else {
                    Toast.makeText(getContext(), R.string.fetching_video, Toast.LENGTH_SHORT).show();
                    if (mVideo != null)
                        createSharingIntent();
                }
                break;
            case R.id.holder_copy_link:
                // The link is built from the slug alone, so copying works even before the video
                // has loaded.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", "http://streamhub.example/video/" + slug);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), getString(R.string.play_video_copy_url_toast, slug), Toast.LENGTH_SHORT).show();
                break;
            case R.id.holder_email:
                // The body uses the title and name, so the video must be loaded; the catch shows
                // the no-email toast when starting the chooser throws.
                if (videoNotLoaded()) break;
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Look what i watched on streamhub.example");
                    i.putExtra(Intent.EXTRA_TEXT, mVideo.getTitle() + "\n" + mVideo.getName() + "\nhttp://streamhub.example/video/" + slug);
                    startActivity(Intent.createChooser(i, "Send email via"));
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.man_no_email_on_device, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.holder_video_to_selected_person:
                // The host activity must be a NavigationDrawerActivity, or the cast throws.
                if (videoNotLoaded()) break;
                ((NavigationDrawerActivity) getActivity()).sendVideoToFriend(mVideo.getId());
                break;
            case R.id.holder_message:
                // Uses only the slug, so it runs without a loaded video; any exception from
                // starting the SMS activity becomes the no-messaging toast.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    sendIntent.putExtra("sms_body", "http://streamhub.example/video/" + slug);
                    startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.man_no_messaging, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.dragg_body_controll:
                closeMenu();
                break;
            case R.id.holder_save_to_library:
                // Uses the same connection, login and loaded-video gate as save-to-playlist, then
                // picks add or remove from the current is_favorite value.
                if (Connection.check(getActivity())) {
                    if (LoginState.INSTANCE.login == 1) {
                        if (videoNotLoaded()) break;
                        if (!mVideo.is_favorite) {
                            ElloTvRestClient.get().addToLibrary(slug, "", addToLibrary);
                        } else {
                            ElloTvRestClient.get().removeFromLibrary(slug, removeFromLibrary);
                        }
                    } else {
                        checkLogin();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.man_internet_not_detected), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * mVideo must be non-null, since its title becomes the subject; the text is the video link
     * built from the slug.
     */
    private void createSharingIntent() {
        sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mVideo.getTitle());
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://streamhub.example/video/" + slug);
    }

    private void closeMenu() {
        // Used by the bus event, the library callbacks and several click cases to dismiss the menu
        // by removing this fragment.
        getFragmentManager().beginTransaction().remove(HomeControlFragment.this).commit();
    }

    /** Before the video has loaded, tells the user it is still being fetched. */
    private boolean videoNotLoaded() {
        if (mVideo == null) {
            Toast.makeText(getContext(), R.string.fetching_video, Toast.LENGTH_SHORT).show();
            // A true result means the caller must stop at once, and each caller breaks or returns.
            return true;
        }
        return false;
    }

    // like video or dislike
    private void likeVideo() {
        // Acts only when the login flag is 1, the slug is non-empty and the video is loaded. It
        // then toggles based on mVideo.is_like, for example a liked video sends a dislike request.
        if (LoginState.INSTANCE.login == 1) {
            if (!slug.isEmpty()) {
                if (videoNotLoaded()) return;
                if (mVideo.is_like) {
                    // Online, the icon and the is_like flag change only when the server succeeds;
                    // a failure is silent and leaves both unchanged.
                    if (Connection.check(getActivity())) {
                        ElloTvRestClient.get().dislikeVideo(slug, new Callback<LikeVideoGSON>() {
                            @Override
                            public void success(LikeVideoGSON likeVideoGSON, Response response) {
                                // The response may arrive after onDestroyView has unbound the
                                // views, so the icon is set only when imLike is still non-null.
                                if (imLike != null)
                                    imLike.setImageResource(R.drawable.ic_favorite_border);
                                mVideo.is_like = false;
                            }

                            @Override
                            public void failure(RetrofitError error) {

                            }
                        });
                    } else {
                        // Offline, the UI and flag change at once and the dislike is queued in
                        // QueueTable with action code 1.
                        imLike.setImageResource(R.drawable.ic_favorite_border);
                        mVideo.is_like = false;
                        QueueTable t = new QueueTable();
                        t.addToQueue(getActivity(), slug, 1);
                    }


                } else {

                    if (Connection.check(getActivity())) {
                        ElloTvRestClient.get().likeVideo("", slug, new Callback<LikeVideoGSON>() {
                            @Override
                            public void success(LikeVideoGSON likeVideoGSON, Response response) {
                                if (imLike != null)
                                    imLike.setImageResource(R.drawable.ic_remove_favorite);
                                mVideo.is_like = true;
                            }

                            @Override
                            public void failure(RetrofitError error) {

                            }
                        });
                    } else {
                        // Offline like follows the same path as dislike, but queues action code 0.
                        imLike.setImageResource(R.drawable.ic_remove_favorite);
                        mVideo.is_like = true;
                        QueueTable t = new QueueTable();
                        t.addToQueue(getActivity(), slug, 0);
                    }


                }

            } else
                Toast.makeText(getActivity(), R.string.nothing_to_4block, Toast.LENGTH_SHORT).show();
        } else {

            checkLogin();
        }
    }

    private void checkLogin() {
        // Shown through the child fragment manager, so the login dialog belongs to this fragment.
        DialogFragment newFragment = new AuthentiationRequest();
        newFragment.show(getChildFragmentManager(), "dialog");
    }
}
