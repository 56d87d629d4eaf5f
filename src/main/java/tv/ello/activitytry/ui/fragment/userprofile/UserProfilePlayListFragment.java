/*
 * Shows a profile's playlists from the fragment arguments in a grid and, on tap, posts events that
 * open the chosen playlist and maximise the video holder. onCreateView binds the views, sets the
 * sync key, merges followed playlists and then the user's own into data, hands data to
 * FragmentAdapterUserPlayList and reports empty or not through SyncStatus. The click listener
 * reads data by grid position, so that list and the adapter must stay in the same order. loadPage
 * only clears the loading flag and sets the column count.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tv.ello.GsonModels.ProfileContainerGSON;
import tv.ello.GsonModels.ProfilePlaylistsFollowGSON;
import tv.ello.GsonModels.ProfilePlaylistsUserGSON;
import tv.ello.R;
import tv.ello.adapter.FragmentAdapterUserPlayList;
import tv.ello.bases.BaseSyncFragment;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.MaximiseVideoHolder;
import tv.ello.data.PlayListsAgregate;
import tv.ello.utils.Connection;

public class UserProfilePlayListFragment extends BaseSyncFragment {

    private FragmentAdapterUserPlayList videoAdapter;
    private ProfileContainerGSON profile;
    /**
     * Shared with the click listener, which indexes it by grid position; null until arguments have
     * been read.
     */
    private List<PlayListsAgregate> data;
    Unbinder unbinder;

    @BindView(R.id.list)
    GridView list;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The column count resource can differ per configuration, so it is read again after each
        // change.
        list.setNumColumns(getResources().getInteger(R.integer.user_profile_columns));
    }

    @Override
    public void loadPage() {
        // Nothing is fetched; the playlists come from the arguments, so loading is simply cleared.
        SyncStatus.setLoading(getActivity(), getSyncKey(), false);
        list.setNumColumns(getResources().getInteger(R.integer.user_profile_columns));
    }

    @Override
    public void refreshPage() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_list, container, false);
        setViews(view, container);
        // Must run before list is used below; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Set before the SyncStatus calls below, which report under this key.
        setSyncKey("user_profile_playlist");
        setStatusEmptyText(getString(R.string.user_profile_no_playlists));

        list.setSmoothScrollbarEnabled(true);
        list.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (Connection.check(getActivity())) {
                    // Without arguments data stays null, so every tap shows the load-error toast
                    // instead.
                    if (data != null && data.size() > 0) {
                        // The position indexes data directly because the adapter was built from
                        // this same list; the event carries the playlist id and title, and
                        // MaximiseVideoHolder is posted right after it.
                        EventBus.getDefault().post(new ChangeDragViewBody(3, data.get(position).getId(), false, data.get(position).getTitle()));
                        EventBus.getDefault().post(new MaximiseVideoHolder());

                    } else {
                        Toast.makeText(getActivity(), R.string.playlist_load_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        Bundle args = getArguments();
        if (args != null) {
            profile = (ProfileContainerGSON) args.getSerializable("profile");
            data = new ArrayList<>();
            PlayListsAgregate playList;

            List<ProfilePlaylistsUserGSON> profilePlaylistsUserGSONs = profile.getData().getSocial().getPlaylistsUser();
            List<ProfilePlaylistsFollowGSON> profilePlaylistsFollowGSONs = profile.getData().getSocial().getPlaylistsFollow();

            // Followed playlists are added first and the user's own after, so e.g. 2 followed and
            // 3 own give followed ones at positions 0–1 and own ones at 2–4.
            for (ProfilePlaylistsFollowGSON profilePlaylistsFollowGSON : profilePlaylistsFollowGSONs) {
                playList = new PlayListsAgregate();
                playList.setId(profilePlaylistsFollowGSON.getId());
                playList.setTitle(profilePlaylistsFollowGSON.getTitle());
                playList.setSubscriberCount(profilePlaylistsFollowGSON.getSubscriberCount());
                playList.setAuthor(profilePlaylistsFollowGSON.getAuthor());
                playList.setVideoCount(profilePlaylistsFollowGSON.getVideoCount());

                String poster = profilePlaylistsFollowGSON.getPoster();
                String preview = profilePlaylistsFollowGSON.getPreview();


                // The poster falls back to the preview when null or empty; e.g. poster "" and
                // preview "v.jpg" gives "v.jpg".
                if (poster == null || poster.isEmpty()) {
                    playList.setPoster(preview);
                } else {
                    playList.setPoster(poster);
                }
                data.add(playList);
            }

            for (ProfilePlaylistsUserGSON profilePlaylistsUserGSON : profilePlaylistsUserGSONs) {
                playList = new PlayListsAgregate();
                playList.setId(profilePlaylistsUserGSON.getId());
                playList.setTitle(profilePlaylistsUserGSON.getTitle());
                playList.setSubscriberCount(profilePlaylistsUserGSON.getSubscriberCount());
                playList.setAuthor(profilePlaylistsUserGSON.getAuthor());
                playList.setVideoCount(profilePlaylistsUserGSON.getVideoCount());

                String poster = profilePlaylistsUserGSON.getPoster();
                String preview = profilePlaylistsUserGSON.getPreview();

                // Same fallback as above: a null or empty poster is replaced by the preview.
                if (poster == null || poster.isEmpty()) {
                    playList.setPoster(preview);
                } else {
                    playList.setPoster(poster);
                }
                data.add(playList);
            }
            videoAdapter = new FragmentAdapterUserPlayList(getActivity(), data);
            list.setAdapter(videoAdapter);

            // Empty is reported only when both playlist lists were empty.
            if (data.size() == 0) {
                SyncStatus.setEmpty(this.getActivity(), getSyncKey(), true);
            } else {
                SyncStatus.setEmpty(this.getActivity(), getSyncKey(), false);
            }
        } else {
            // No arguments means no profile, so no adapter is set and the page is marked empty.
            SyncStatus.setEmpty(this.getActivity(), getSyncKey(), true);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding and nulls list; a second call would throw.
        unbinder.unbind();
    }
}
