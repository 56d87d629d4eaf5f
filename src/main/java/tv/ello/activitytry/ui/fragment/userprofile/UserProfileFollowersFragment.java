/*
 * Shows the followers of the profile passed in the fragment arguments as a grid, leaving out the
 * signed-in user, and opens an artist or user page when a cell is tapped. onCreateView binds the
 * views, sets the sync key, reads the own item_id from MyProfileContentProvider, then turns each
 * follower record into a FollowersAggregate for FragmentFollowersAdapter and reports empty or not
 * through SyncStatus under that key. loadPage fetches nothing; it clears the loading flag and sets
 * the column count, which onConfigurationChanged re-reads from the same resource.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tv.ello.GsonModels.ProfileContainerGSON;
import tv.ello.GsonModels.ProfileFollowerGSON;
import tv.ello.adapter.FragmentFollowersAdapter;
import tv.ello.bases.BaseSyncFragment;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.bus.ShowUserProfile;
import tv.ello.data.FollowHolder;
import tv.ello.data.FollowersAggregate;
import tv.ello.database.profile.MyProfileContentProvider;
import tv.ello.utils.Connection;
import tv.ello.R;

public class UserProfileFollowersFragment extends BaseSyncFragment {

    private FragmentFollowersAdapter videoAdapter;
    Unbinder unbinder;

    @BindView(android.R.id.list)
    GridView list;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The column count comes from a resource that can differ by configuration, so it is read
        // again after each change; list is only bound between onCreateView and onDestroyView.
        list.setNumColumns(getResources().getInteger(R.integer.user_profile_columns));
    }

    @Override
    public void loadPage() {
        // The list is already built from the arguments in onCreateView, so the loading flag for
        // this sync key is simply cleared.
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
        // Binding must happen before list is touched below; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The key has to be set before the SyncStatus calls at the end of this method, which
        // report state under it.
        setSyncKey("user_profile_follower");
        setStatusEmptyText(getString(R.string.user_profile_no_users));

        list.setSmoothScrollbarEnabled(true);
        list.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps do nothing while Connection.check reports no connection.
                if (Connection.check(getActivity())) {

                    // The cast relies on every cell view carrying a
                    // FragmentFollowersAdapter.ViewHolder as its tag.
                    FragmentFollowersAdapter.ViewHolder viewHolder = (FragmentFollowersAdapter.ViewHolder) view.getTag();
                    FollowHolder followHolder = viewHolder.getFollowHolder();

                    // Only the exact type "artist" opens artist info by slug; any other type opens
                    // a user profile by item id.
                    if (followHolder.getType().equals("artist")) {
                        EventBus.getDefault().post(new OpenArtistInfo(followHolder.getSlug()));
                    } else {
                        EventBus.getDefault().post(new ShowUserProfile(followHolder.getItemId()));
                    }
                }
            }
        });

        Bundle args = getArguments();
        // Stays -1 when the own-profile table has no rows, so only a follower whose id is -1 would
        // then be skipped.
        int myID = -1;
        Cursor cursor = getActivity().getContentResolver().query(MyProfileContentProvider.CONTENT_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            // Only the first row is read.
            myID = cursor.getInt(cursor.getColumnIndex("item_id"));
        }
        cursor.close();
        if (args != null) {
            List<FollowersAggregate> followers = new ArrayList<>();
            ProfileContainerGSON profile = (ProfileContainerGSON) args.getSerializable("profile");
            List<ProfileFollowerGSON> profileFollowerGSONs = profile.getData().getSocial().getFollowers();
            for (ProfileFollowerGSON profileFollowerGSON : profileFollowerGSONs) {

                // Leaves the signed-in user out of the list; e.g. with myID 42, a follower with id
                // 42 is dropped and the rest are kept.
                if (profileFollowerGSON.getId() != myID) {

                    FollowersAggregate followersAggregate = new FollowersAggregate();
                    followersAggregate.setId(profileFollowerGSON.getId());
                    followersAggregate.setType(profileFollowerGSON.getType());
                    followersAggregate.setSlug(profileFollowerGSON.getSlug());
                    // The aggregate holds the subscription flag as an int: true becomes 1, false
                    // becomes 0.
                    followersAggregate.setSubscribe(profileFollowerGSON.getSubscribe() ? 1 : 0);
                    followersAggregate.setFollowersCount(profileFollowerGSON.getFollowersCount());

                    String avatar = profileFollowerGSON.getAvatar();
                    String image = profileFollowerGSON.getPicture();
                    final String name = profileFollowerGSON.getName();
                    final String nickName = profileFollowerGSON.getNickName();

                    // A non-null avatar wins even if it is empty; e.g. avatar null and picture
                    // "p.jpg" gives "p.jpg".
                    if (avatar == null) {
                        followersAggregate.setPicture(image);
                    } else {
                        followersAggregate.setPicture(avatar);
                    }
                    // The name falls back to the nickname when it is null or empty; e.g. name ""
                    // and nickName "neo" gives "neo".
                    if (name != null && !name.isEmpty()) {
                        followersAggregate.setName(name);
                    } else {
                        followersAggregate.setName(nickName);
                    }
                    followers.add(followersAggregate);
                }
            }
            videoAdapter = new FragmentFollowersAdapter(getActivity(), followers);
            list.setAdapter(videoAdapter);

            // Empty is reported both when no followers were sent and when every one was filtered
            // out as the signed-in user.
            if (followers.size() == 0) {
                SyncStatus.setEmpty(this.getActivity(), getSyncKey(), true);
            } else {
                SyncStatus.setEmpty(this.getActivity(), getSyncKey(), false);
            }
        } else {
            // Without arguments there is no profile, so no adapter is set and the page is marked
            // empty.
            SyncStatus.setEmpty(this.getActivity(), getSyncKey(), true);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding made in onCreateView and nulls list; a second call would throw
        // because the binding no longer has a target.
        unbinder.unbind();
    }
}
