/*
 * Drives the control panel under the draggable video: like and info buttons, artist and flag info,
 * a banner image, a horizontal shop strip, a follow-playlist toggle and a child area that swaps
 * between a video body and playlist content. Video data comes from VideoMenuPresenter through the
 * VideoMenuView callbacks, mainly showLoadedVideo and updateLikeState. Two cursor loaders sharing
 * groupLoader fill the banner and the shop list from content providers. EventBus events control
 * the loading overlay, the menu and the playlist follow state. Events, loaders and the presenter
 * are started in onResume and stopped in onPause. changeBody only acts while resumed, so onResume
 * replays the last stored arguments.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import tv.ello.R;
import tv.ello.GsonModels.RequisitesModel;
import tv.ello.GsonModels.Shop;
import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.GsonModels.VideoContainerGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.videomenu.VideoMenuPresenter;
import tv.ello.activitytry.ui.fragment.videomenu.VideoMenuView;
import tv.ello.bus.FavPlaylistInfo;
import tv.ello.bus.HideDraaMenu;
import tv.ello.bus.OpenBannerWebView;
import tv.ello.bus.PrepareDraggviews;
import tv.ello.bus.ProceedDraggViews;
import tv.ello.bus.ShowArtistPlaylist;
import tv.ello.data.LoginState;
import tv.ello.database.fastbanner.FastBannerContentProvider;
import tv.ello.database.offlinequeue.QueueTable;
import tv.ello.database.shoppage.ShopContentProvider;
import tv.ello.dialogs.AuthentiationRequest;
import tv.ello.dialogs.LibraryAddCheckDialog;
import tv.ello.dialogs.create_playlist.PlayListChooserDialog;
import tv.ello.utils.Connection;

public class DraggBodyControllsFragment extends MvpAppCompatFragment implements VideoMenuView {
    /**
     * Static, so the value is shared by every instance and outlives the view. It is 1 while the
     * child area shows the video body, and changeBody sets it to 3 for playlist content.
     * setFollowPlaylistShowing reads it to decide whether the follow option appears.
     */
    public static int currentType = 1;
    @BindView(R.id.btLike) ImageView btLike;
    @BindView(R.id.btInfo) ImageView btInfo;
    @BindView(R.id.draggbody_controll_holder) RelativeLayout draggBodyControll;
    @BindView(R.id.holder_artist_info) LinearLayout holderArtistInfo;
    @BindView(R.id.im_artist_flag) ImageView imArtistFlag;
    @BindView(R.id.tv_flag) TextView tvFlag;
    @BindView(R.id.holder_flag) LinearLayout holderFlag;
    @BindView(R.id.tv_artist_name) TextView tvArtistName;
    @BindView(R.id.tv_artist_song) TextView tvArtistSong;
    @BindView(R.id.im_follow_playlist) ImageView imFollowPlaylist;
    @BindView(R.id.holder_follow_playlist) LinearLayout holderFollowPlaylist;
    @BindView(R.id.holder_playlist_to_selected_person) LinearLayout holderPlaylistToSelectedPerson;
    @BindView(R.id.holder_video_to_selected_person) LinearLayout holderVideoToSelectedPerson;
    @BindView(R.id.progress_follow_playlist) ProgressBar progressFollowPlaylist;
    @BindView(R.id.holder_message) LinearLayout holderMessage;
    @BindView(R.id.holder_menus) LinearLayout holderMenus;
    @BindView(R.id.holderShopBody) LinearLayout holderShopBody;
    @BindView(R.id.holderItemLike) LinearLayout holderLike;
    @BindView(R.id.holder_menu_main) LinearLayout holderMenuMain;
    @BindView(R.id.holder_save_to_paylist) LinearLayout holderSaveToPaylist;
    @BindView(R.id.holder_save_to_library) LinearLayout holderSaveToLibrary;
    @BindView(R.id.holder_send_to) LinearLayout holderSendTo;
    @BindView(R.id.holder_meta) LinearLayout holderMeta;
    @BindView(R.id.holder_menu_send_to) LinearLayout holderMenuSendTo;
    @BindView(R.id.holder_menu_share) LinearLayout holderMenuShare;
    @BindView(R.id.holder_menu_save) LinearLayout holderMenuSave;
    @BindView(R.id.holder_share) LinearLayout holderShare;
    @BindView(R.id.holder_save) LinearLayout holderSave;
    @BindView(R.id.holder_back_save) LinearLayout holderBackSave;
    @BindView(R.id.holder_back_send_to) LinearLayout holderBackSendTo;
    @BindView(R.id.holder_back_share) LinearLayout holderBackShare;
    @BindView(R.id.im_add_to_library) ImageView imAddToLibrary;
    @BindView(R.id.ti_add_to_libaray) TextView tvAddToLibrary;
    @BindView(R.id.holder_copy_link) LinearLayout holderCopyLink;
    @BindView(R.id.holder_post_to) LinearLayout holderPostTo;
    @BindView(R.id.holder_email) LinearLayout holderEmail;
    @BindView(R.id.holder_other_apps) LinearLayout holderOtherApps;
    @BindView(R.id.holderPlaylistContent) FrameLayout dragViewBody;
    @BindView(R.id.tvExpand2) TextView tvExpand2;
    @BindView(R.id.im_like) ImageView imLike;
    @BindView(R.id.listShop) RecyclerView listShop;
    @BindView(R.id.im_banner) ImageView imBanner;
    @BindView(R.id.tvBannerTime) TextView tvBannerTime;
    @BindView(R.id.loading) LinearLayout loading;
    /**
     * Created in onCreateView. It is used only to delay hiding the loading overlay after a
     * ProceedDraggViews event.
     */
    Handler loaderHandler;
    Unbinder unbinder;
    /**
     * Filled by the presenter binder, with the instance built by provideVideoMenuPresenter.
     */
    @InjectPresenter VideoMenuPresenter videoMenuPresenter;
    /**
     * The fields from here down to requisites cache the row most recently passed to
     * showLoadedVideo. Click handlers read them later, for example videoId when sending the video
     * to a friend.
     */
    private int videoId = 0;
    private String slug = "";
    private String videoTitle = "";
    private String artisNames = "";
    private boolean videoIsLike = false;
    private boolean isStation = false;
    /**
     * Null when the video's serialized requisites are empty. In that case the info button shows
     * its disabled icon and onVideoInfo does nothing.
     */
    private RequisitesModel requisites;

    ShopsAdapter shopAdapter;

    /**
     * The presenter binder calls this factory instead of a default constructor, so the presenter
     * for this view is built with the flag set to true.
     */
    @ProvidePresenter
    public VideoMenuPresenter provideVideoMenuPresenter() {
        return new VideoMenuPresenter(true);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dragg_body_controlls, container, false);
        // Binds every @BindView field and @OnClick handler to the inflated view. The returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        loaderHandler = new Handler();
        holderPlaylistToSelectedPerson.setVisibility(View.GONE);
        holderMenus.setGravity(Gravity.BOTTOM);
        tvExpand2.setVisibility(View.VISIBLE);
        // The menu's height is zero until layout has run, so the slide is posted to run after
        // layout. Translating the menu by its own height moves it just below its bottom edge, so
        // it starts hidden. The null check covers a view that was unbound before the post ran.
        holderMenus.post(new Runnable() {
            @Override
            public void run() {
                if ((holderMenus != null)) {
                    holderMenus.animate()
                            .translationY(holderMenus.getHeight());
                }
            }
        });
        shopAdapter = new ShopsAdapter(getContext());
        // Shops scroll horizontally in one row.
        LinearLayoutManager ll = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        listShop.setLayoutManager(ll);
        listShop.setAdapter(shopAdapter);
        // Uses the static currentType, which may still hold a value set by an earlier instance.
        setFollowPlaylistShowing();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields. Any callback that runs later, such as
        // the posted runnables, has to null-check them.
        unbinder.unbind();
    }

    @Override public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means the onEvent handlers run only while
        // the fragment is resumed.
        EventBus.getDefault()
                .register(this);
        videoMenuPresenter.onResume();
        // restartLoader, not initLoader, so each resume queries the banner and shop providers
        // again. Both ids go through groupLoader, which tells them apart by id.
        getLoaderManager().restartLoader(11111, null, groupLoader);
        getLoaderManager().restartLoader(11112, null, groupLoader);
        // Replays the content stored by the last changeBody call (cId, cMy, cTitle, cSlug,
        // isStation), with the static currentType as the type. This rebuilds the child fragment
        // after a pause.
        changeBody(currentType, cId, cMy, cTitle, cSlug, isStation);
    }

    @Override public void onPause() {
        super.onPause();
        // Drops every runnable and message still queued on bannerHandler.
        bannerHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault()
                .unregister(this);
        videoMenuPresenter.onPause();
        // Destroying both loaders pairs with the restartLoader calls in onResume, so no cursor is
        // delivered while paused.
        getLoaderManager().destroyLoader(11111);
        getLoaderManager().destroyLoader(11112);
        // Writes the banner's current time back to its provider row, matched on item_id. For a
        // banner with id 42, the selection argument is "42".
        if (banner != null) {
            ContentValues c = new ContentValues();
            c.put("time", banner.getTime());
            getContext().getContentResolver().
                    update(FastBannerContentProvider.CONTENT_URI,
                            c,
                            "item_id like ?",
                            new String[]{String.valueOf(banner.getId())});
        }
    }

    @OnClick(R.id.im_banner)
    void openBanner() {
        // banner is null when the provider had no rows. Both branches hide the image so it does
        // not stay on screen after a tap.
        if (banner != null) {
            imBanner.setVisibility(View.GONE);
            EventBus.getDefault().post(new OpenBannerWebView(banner.getLink()));
            // Reports the banner view to the server. Success and failure are both ignored, so a
            // failed report has no visible effect.
            ElloTvRestClient.get().sendBannerView(banner.getId(), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {

                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        } else {
            imBanner.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.holderItemShare) void onShare() {
        videoMenuPresenter.onShare();
    }

    @OnClick(R.id.btLike) void onLike() {
        videoMenuPresenter.onLike();
    }

    @OnClick(R.id.holderItemArtistPopup)
    void onArtistChannel() {
        videoMenuPresenter.onArtistChannel();
    }
    @OnClick(R.id.btInfo)
    void onVideoInfo() {
        // A null requisites value, meaning the video had no serialized requisites, makes the
        // button do nothing.
        if (requisites != null) {
            RequisitesDialog.
                    newInstance(requisites).show(getChildFragmentManager(), null);
        }
    }
    @OnClick(R.id.holderItemAdd) void onOpenAddVideoDialog() {
        // The dialog receives the current library state. Setting this fragment as target with code
        // 987 routes its result to onActivityResult.
        AddVideoDialog d = AddVideoDialog.newInstance(videoIsFavorite);
        d.setTargetFragment(this, 987);
        d.show(getChildFragmentManager(), null);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 987, from onOpenAddVideoDialog, is handled. Result 123 adds to the
        // library, 124 adds to a playlist, and any other code is ignored.
        if (requestCode == 987) {
            if (resultCode == 123) {
                videoMenuPresenter.onAddToLibrary();
            }
            if (resultCode == 124) {
                videoMenuPresenter.onAddToPlaylist();
            }
        }
    }

    @OnClick(R.id.holderItemPopup)
    void onOpenVideoMenu() {
        openMenu();
    }

    @OnClick({R.id.holder_video_to_selected_person, R.id.holder_message, R.id.holder_follow_playlist,
            R.id.holder_playlist_to_selected_person,
            R.id.draggbody_controll_holder,
            R.id.holder_save_to_library}) public void myClick(View v) {
        // Dispatches on the clicked view's id. Ids listed in the annotation without a matching
        // case do nothing here.
        switch (v.getId()) {
            case R.id.holder_video_to_selected_person:
                ((NavigationDrawerActivity) getActivity()).sendVideoToFriend(videoId);
                break;
            case R.id.holder_follow_playlist:
                followPlaylist();
                break;
            case R.id.holder_playlist_to_selected_person:
                ((NavigationDrawerActivity) getActivity()).sendPlaylistToFriend(playlistId);
                break;
            // The background holder catches taps outside the menu. closeMenu makes it unclickable
            // again.
            case R.id.draggbody_controll_holder:
                closeMenu();
                break;
            case R.id.holder_artist_playlist:
                EventBus.getDefault().
                        post(new ShowArtistPlaylist());
                closeMenu();
                break;
        }
    }

    @Override public void performLogin() {
        AuthentiationRequest dialog = new AuthentiationRequest();
        dialog.show(getChildFragmentManager(), "dialog");
    }

    @Override public void showError(int error) {
        // error is a string resource id, so the int overload of Toast.makeText resolves the text.
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override public void showMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override public void showLoadedVideo(Cursor data) {
        // The positional indexes depend on the column order of the cursor the presenter passes in,
        // and the cursor must already sit on a row. Columns read with getColumnIndex do not depend
        // on that order.
        videoId = data.getInt(0);
        slug = data.getString(1);
        videoTitle = data.getString(2);
        artisNames = data.getString(4);
        videoIsLike = data.getInt(7) == 1;
        sourcesSize = data.getInt(data.getColumnIndex("sources_size"));
        videoIsFavorite = data.getInt(data.getColumnIndex("is_favorite")) == 1;
        // The library button's icon and label follow the favorite flag read from the row.
        if (videoIsFavorite) {
            imAddToLibrary.setImageResource(R.drawable.ic_library_added);
            tvAddToLibrary.setText(R.string.drag_in_library);
        } else {
            imAddToLibrary.setImageResource(R.drawable.ic_library_add);
            tvAddToLibrary.setText(R.string.drag_add_to_library);
        }

        String countryParent = data.getString(11);
        // Builds a drawable name from the country column, for example "de" becomes
        // "drawable/ic_flag_de". getIdentifier returns 0 when no such drawable exists, and the
        // flag row is then hidden.
        String flagUri = "drawable/ic_flag_" + countryParent;
        int imageResource = getResources().getIdentifier(flagUri, null, getActivity().getPackageName());
        if (imageResource > 0) {
            holderFlag.setVisibility(View.VISIBLE);
            imArtistFlag.setImageResource(imageResource);
            tvFlag.setText(countryParent);
        } else {
            holderFlag.setVisibility(View.GONE);
        }
        tvArtistName.setText(artisNames);
        tvArtistSong.setText(videoTitle);
        artistsSlug = data.getString(data.getColumnIndex("artist_slug"));
        setLiked(videoIsLike);
        String serializedRequisites = data.getString(14);
        Timber.e("onLoadFinished: serialized %s", serializedRequisites);
        // The requisites column must not be null, because isEmpty is called on it directly. An
        // empty string turns the info button off.
        if (!serializedRequisites.isEmpty()) {
            requisites = new Gson().fromJson(serializedRequisites, RequisitesModel.class);
            btInfo.setImageResource(R.drawable.ic_info);
        } else {
            requisites = null;
            btInfo.setImageResource(R.drawable.ic_info_disabled);
        }
    }

    @Override public void showAddToLibraryConfirmDialog() {
        // Shown through the parent's fragment manager, unlike the other dialogs here, which use
        // the child manager.
        DialogFragment dialogFragment = new LibraryAddCheckDialog();
        dialogFragment.show(getFragmentManager(), "dialog");
    }

    @Override public void showPlaylistChooserDialog(Bundle args) {
        PlayListChooserDialog dialog = new PlayListChooserDialog();
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "dialog");
    }

    @Override public void closeMenu() {
        // Slides the menu below its bottom edge over 300 ms and hides all four submenus. It also
        // resets menuIsShown and stops the background from catching taps. HideDraaMenu then tells
        // other subscribers that the menu is closed.
        holderMenus.animate()
                .translationY(holderMenus.getHeight())
                .setDuration(300);
        tvExpand2.setText(R.string.drag_menu_more);
        holderMenuMain.setVisibility(View.GONE);
        holderMenuSendTo.setVisibility(View.GONE);
        holderMenuShare.setVisibility(View.GONE);
        holderMenuSave.setVisibility(View.GONE);
        menuIsShown = false;
        draggBodyControll.setClickable(false);
        EventBus.getDefault().post(new HideDraaMenu());
    }

    @Override public void openMenu() {

    }

    @Override public void updateFavoriteState(boolean isFavorite) {
        // Only the flag is stored. The library icon and label change on the next showLoadedVideo.
        videoIsFavorite = isFavorite;
    }

    @Override public void updateLikeState(boolean isLike) {
        setLiked(isLike);
    }

    @Override public void startSharingIntent(Intent sharingIntent) {
        // Wraps the presenter's intent in a chooser so the user picks the target app.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
    }

    @Override public void startVideoLoader(LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks, int id) {
        // The presenter supplies the callbacks and this fragment lends its LoaderManager.
        // Restarting replaces any earlier loader that used the same id.
        getLoaderManager().restartLoader(id, null, loaderCallbacks);
    }

    @Override public void destroyVideoLoader(int id) {
        getLoaderManager().destroyLoader(id);
    }

    @Override public void showProgress(boolean b) {

    }

    /**
     * Set to false by closeMenu.
     */
    boolean menuIsShown = false;
    private boolean playlistIsFav = false;
    /**
     * Holds -1 until a FavPlaylistInfo event supplies an id. followPlaylist treats any value of -1
     * or below as "no playlist loaded".
     */
    private int playlistId = -1;

    /**
     * EventBus finds this handler by its onEvent name and runs it on the posting thread. Because
     * it touches views, the event must be posted from the main thread. It stores the playlist's id
     * and follow state and swaps the icon to match.
     */
    public void onEvent(FavPlaylistInfo event) {
        playlistIsFav = event.isFav();
        playlistId = event.getId();
        progressFollowPlaylist.setVisibility(View.GONE);
        if (playlistIsFav) {
            imFollowPlaylist.setImageResource(R.drawable.ic_followed_playlist);
        } else {
            imFollowPlaylist.setImageResource(R.drawable.ic_follow_playlist);
        }
    }

    private void followPlaylist() {
        // Any login value other than 1 opens the login dialog instead.
        if (LoginState.INSTANCE.login == 1) {
            if (playlistId > -1) {
                // The icon is swapped for a spinner while the request runs. Each branch below
                // restores the icon and hides the spinner.
                imFollowPlaylist.setVisibility(View.INVISIBLE);
                progressFollowPlaylist.setVisibility(View.VISIBLE);
                if (!playlistIsFav) {
                    // When online, the follow request goes to the server. When offline, the icon
                    // is switched to followed right away and the action is written to the offline
                    // queue with code 4.
                    if (Connection.check(getActivity())) {
                        ElloTvRestClient.get().followPlaylist("", playlistId + "", new Callback<SubscribeContainer>() {
                            @Override public void success(SubscribeContainer container, Response response) {
                                // The final state comes from the response: it starts false, and
                                // isSubscribe wins if both flags are set. With subscribe true and
                                // unsubscribe false, the result is followed. With both flags
                                // false, it is not followed.
                                playlistIsFav = false;
                                if (container.getData().isUnsubscribe()) {
                                    playlistIsFav = false;
                                }
                                if (container.getData().isSubscribe()) {
                                    playlistIsFav = true;
                                }
                                if (playlistIsFav) {
                                    imFollowPlaylist.setImageResource(R.drawable.ic_followed_playlist);
                                } else {
                                    imFollowPlaylist.setImageResource(R.drawable.ic_follow_playlist);
                                }
                                imFollowPlaylist.setVisibility(View.VISIBLE);
                                progressFollowPlaylist.setVisibility(View.GONE);
                            }

                            @Override public void failure(RetrofitError error) {
                                imFollowPlaylist.setVisibility(View.VISIBLE);
                                progressFollowPlaylist.setVisibility(View.GONE);
                                // The server's error message is appended to the localized prefix.
                                Toast.makeText(getActivity(), getString(R.string.follow_playlist_error) + error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // Offline, the new state is shown at once without waiting for a server
                        // answer.
                        imFollowPlaylist.setImageResource(R.drawable.ic_followed_playlist);
                        playlistIsFav = true;
                        imFollowPlaylist.setVisibility(View.VISIBLE);
                        progressFollowPlaylist.setVisibility(View.GONE);
                        QueueTable t = new QueueTable();
                        t.addToQueue(getActivity(), playlistId + "", 4);
                    }
                } else {
                    if (Connection.check(getActivity())) {
                        // Mirrors the follow branch. When offline, the icon switches to unfollowed
                        // and the action is queued with code 5.
                        ElloTvRestClient.get().unfollowPlaylist("", playlistId + "", new Callback<SubscribeContainer>() {
                            @Override public void success(SubscribeContainer container, Response response) {
                                playlistIsFav = false;
                                if (container.getData().isUnsubscribe()) {
                                    playlistIsFav = false;
                                }
                                if (container.getData().isSubscribe()) {
                                    playlistIsFav = true;
                                }
                                if (playlistIsFav) {
                                    imFollowPlaylist.setImageResource(R.drawable.ic_followed_playlist);
                                } else {
                                    imFollowPlaylist.setImageResource(R.drawable.ic_follow_playlist);
                                }
                                imFollowPlaylist.setVisibility(View.VISIBLE);
                                progressFollowPlaylist.setVisibility(View.GONE);
                            }

                            @Override public void failure(RetrofitError error) {
                                imFollowPlaylist.setVisibility(View.VISIBLE);
                                progressFollowPlaylist.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), getString(R.string.unfollow_playlist_error) + error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        imFollowPlaylist.setImageResource(R.drawable.ic_follow_playlist);
                        playlistIsFav = false;
                        imFollowPlaylist.setVisibility(View.VISIBLE);
                        progressFollowPlaylist.setVisibility(View.GONE);
                        QueueTable t = new QueueTable();
                        t.addToQueue(getActivity(), playlistId + "", 5);
                    }
                }
            } else {
                // Shown when no FavPlaylistInfo has supplied a playlist id yet.
                Toast.makeText(getActivity(), R.string.video_not_loaded, Toast.LENGTH_SHORT).show();
            }
        } else {
            performLogin();
        }
    }

    /**
     * The arguments from here to cSlug keep the last values accepted by changeBody. onResume and
     * the three-argument overload replay them.
     */
    private int cNewType = 1;
    private int cId = 0;
    private int idCurrent = -1;
    private boolean cMy = false;
    private String cTitle;
    private String cSlug;

    /**
     * Reuses the stored cId, clears the title and forces station off. isStation is reset to false
     * even when the fragment is not resumed.
     */
    public void changeBody(int type, boolean art, String sl) {
        cNewType = type;
        isStation = false;
        changeBody(cNewType, cId, art, null, sl, isStation);
    }

    /**
     * When the fragment is not resumed, the arguments are dropped rather than stored. onResume
     * then replays the previous values, and only the follow-option visibility is refreshed.
     */
    public void changeBody(int type, int id, boolean my, String title, String slug, boolean station) {
        if (isResumed()) {
            cNewType = type;
            cMy = my;
            cTitle = title;
            isStation = station;
            cSlug = slug;
            cId = id;
            // Also skips a fragment that is being removed or detached, so no transaction is
            // committed on a fragment being torn down.
            if (isResumed() && !isRemoving() && !isDetached()) {
                Fragment fragment = null;
                switch (cNewType) {
                    // Type 1 puts the video body in the content area, passing the slug and the
                    // artist flag. The "dwbody_1" tag identifies it in the child fragment manager.
                    case 1:
                        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                        if (fragment == null) {
                            fragment = new VideoBodyFragment();
                        }
                        Bundle b = new Bundle();
                        b.putString("slug", slug);
                        b.putBoolean("artist", my);
                        fragment.setArguments(b);
                        ft.replace(R.id.holderPlaylistContent, fragment, "dwbody_1");
                        ft.commit();
                        currentType = 1;
                        break;
                    // Types 3 and 4 both show playlist content, with "my" passed as false, and
                    // currentType is recorded as 3 for both. Any other type leaves the current
                    // child in place.
                    case 3:
                    case 4:
                        ft = getChildFragmentManager().beginTransaction();
                        fragment = new PlailistContentFragment();
                        b = new Bundle();
                        b.putInt("id", id);
                        b.putBoolean("my", false);
                        b.putString("title", title);
                        b.putBoolean("isStation", isStation);
                        fragment.setArguments(b);
                        ft.replace(R.id.holderPlaylistContent, fragment, "dwbody_4");
                        ft.commit();
                        currentType = 3;
                        idCurrent = id;
                        break;
                }
            }
        }

        // Runs whether or not the body changed, so the follow option matches currentType.
        setFollowPlaylistShowing();
    }

    private void setLiked(boolean liked) {
        if (liked) {
            btLike.setImageResource(R.drawable.ic_like_on);
        } else {
            btLike.setImageResource(R.drawable.ic_like_off);
        }
    }

    private void setFollowPlaylistShowing() {
        // Following is offered only for playlist content. Sending a playlist to a person stays
        // hidden in both cases.
        if (currentType == 1) {
            holderFollowPlaylist.
                    setVisibility(View.GONE);
            holderPlaylistToSelectedPerson.
                    setVisibility(View.GONE);
        } else {
            holderFollowPlaylist.
                    setVisibility(View.VISIBLE);
            holderPlaylistToSelectedPerson.
                    setVisibility(View.GONE);
        }
    }

    private int sourcesSize = 0;
    Handler bannerHandler = new Handler();

    /**
     * Serves both loader ids used in onResume. Each one queries its whole provider, with no
     * projection, selection or sort order. An unknown id produces a null loader.
     */
    private final LoaderManager.LoaderCallbacks<Cursor> groupLoader =
            new LoaderManager.LoaderCallbacks<Cursor>() {
                @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                    CursorLoader cursorLoader = null;
                    switch (id) {
                        case 11111:
                            cursorLoader = new CursorLoader(getActivity(), FastBannerContentProvider.CONTENT_URI, null, null, null, null);
                            break;
                        case 11112:
                            cursorLoader = new CursorLoader(getActivity(), ShopContentProvider.CONTENT_URI, null, null, null, null);
                            break;
                    }
                    return cursorLoader;
                }

                @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                    switch (loader.getId()) {
                        case 11111: {
                            // Only the first row becomes the banner. The image stays hidden until
                            // bannerTarget receives the bitmap.
                            if (data.moveToFirst()) {
                                banner = Banner.fromCursor(data);
                                String url = banner.getImg();
                                imBanner.setVisibility(View.GONE);
                                // Clearing the target first cancels an earlier request on it, so
                                // an old bitmap cannot arrive after the new one.
                                Glide.clear(bannerTarget);
                                Glide.with(getActivity())
                                        .load(url)
                                        .asBitmap()
                                        .into(bannerTarget);
                                tvBannerTime.setVisibility(View.GONE);
                            } else {
                                // An empty banner table clears the banner, so taps and onPause do
                                // nothing with it.
                                banner = null;
                                tvBannerTime.setVisibility(View.GONE);
                                imBanner.setVisibility(View.GONE);
                                Glide.clear(bannerTarget);
                            }
                        }
                        break;
                        case 11112: {
                            // The list is rebuilt from scratch on each load. A freshly delivered
                            // cursor starts before its first row, so moveToNext visits every row.
                            shops.clear();
                            while (data.moveToNext()) {
                                Shop shop = new Shop();
                                shop.setLink(data.getString(data.getColumnIndex("link")));
                                shop.setPicture(data.getString(data.getColumnIndex("picture")));
                                shops.add(shop);
                            }
                            shopAdapter.setItems(shops);
                            Log.e("mcheck", "onLoadFinished: shops size " + shops.size());
                            // An empty shop table hides the whole shop section instead of showing
                            // an empty strip.
                            if (shops.isEmpty()) {
                                holderShopBody.setVisibility(View.GONE);
                            } else {
                                holderShopBody.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    }
                }

                // Nothing to release: rows are copied into banner and shops, so no reference to
                // the cursor is kept.
                @Override public void onLoaderReset(Loader<Cursor> loader) {

                }
            };

    /**
     * The same list instance is cleared and refilled on every shop load, then handed to
     * shopAdapter.
     */
    private ArrayList<Shop> shops = new ArrayList<Shop>();

    private String artistsSlug = "";
    private boolean videoIsFavorite = false;

    /**
     * Loads the banner bitmap into imBanner. The banner becomes visible only when the bitmap
     * arrives, and a failed load keeps it hidden.
     */
    private SimpleTarget bannerTarget = new SimpleTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            imBanner.setImageBitmap(bitmap);
            imBanner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            imBanner.setVisibility(View.GONE);
        }
    };
    private Callback<VideoContainerGSON> updateLikesCallBack = new Callback<VideoContainerGSON>() {
        @Override
        public void success(VideoContainerGSON videoContainerGSON, Response response) {
            if (isResumed()) {
                setLiked(videoContainerGSON.getData().is_like);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            Toast.makeText(getActivity(),
                    getString(R.string.error_like_state) + error.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sent before the drag views are prepared. It closes the menu and covers the panel with the
     * loading overlay.
     */
    public void onEvent(PrepareDraggviews event) {
        closeMenu();
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Removing first means repeated events restart the one-second wait, so the overlay hides one
     * second after the last event. For events at 0 ms and 600 ms, it hides at 1600 ms.
     */
    public void onEvent(ProceedDraggViews event) {
        loaderHandler.removeCallbacks(hideProgressRunnuble);
        loaderHandler.postDelayed(hideProgressRunnuble, 1000);
    }

    Runnable hideProgressRunnuble = new Runnable() {
        @Override
        public void run() {
            // The view may have been destroyed and unbound before this delayed runnable runs,
            // because loaderHandler is not cleared in onPause.
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The banner row last loaded from the provider, or null when the table was empty. openBanner
     * and onPause read it.
     */
    Banner banner;

}
