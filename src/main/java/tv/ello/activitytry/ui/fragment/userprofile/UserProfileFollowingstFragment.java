/*
 * Shows the profiles that the user passed in the fragment arguments follows, as a grid, skipping
 * one id taken from MyProfileContentProvider, and opens an artist or user page on tap.
 * onCreateView binds the views, sets the sync key, resolves that id, converts each following
 * record into a FollowersAggregate for FragmentFollowersAdapter and reports empty or not through
 * SyncStatus. loadPage fetches nothing; it only clears the loading flag and sets the column count,
 * which onConfigurationChanged also re-reads after a change.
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
import tv.ello.GsonModels.ProfileFollowingGSON;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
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

public class UserProfileFollowingstFragment extends BaseSyncFragment {

    private FragmentFollowersAdapter videoAdapter;
    Unbinder unbinder;

    @BindView(android.R.id.list)
    GridView list;



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-reads the resource after each configuration change, since its value can differ per
        // configuration.
        list.setNumColumns(getResources().getInteger(R.integer.user_profile_columns));
    }

    @Override
    public void loadPage() {
        // The data comes from the arguments in onCreateView, so the loading flag is just cleared
        // here.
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
        // Must precede any use of list; the Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Set before the SyncStatus calls below, which report under this key.
        setSyncKey("user_profile_following");
        setStatusEmptyText(getString(R.string.user_profile_no_users));

        list.setSmoothScrollbarEnabled(true);

        list.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // With no connection reported by Connection.check, the tap is ignored.
                if (Connection.check(getActivity())) {

                    // Assumes every cell view has a FragmentFollowersAdapter.ViewHolder as its
                    // tag.
                    FragmentFollowersAdapter.ViewHolder viewHolder = (FragmentFollowersAdapter.ViewHolder) view.getTag();
                    FollowHolder followHolder = viewHolder.getFollowHolder();

                    // Type "artist" opens artist info by slug; every other type opens a user
                    // profile by item id.
                    if (followHolder.getType().equals("artist")) {
                        EventBus.getDefault().post(new OpenArtistInfo(followHolder.getSlug()));
                    } else {
                        EventBus.getDefault().post(new ShowUserProfile(followHolder.getItemId()));
                    }
                }
            }
        });

        Bundle args = getArguments();
        // Stays -1 when the query returns no rows.
        int myID = -1;
        // Asks only for rows whose item_id differs from NavigationDrawerActivity.PROFILE_ID; myID
        // becomes the first such row's item_id.
        Cursor cursor = getActivity().getContentResolver().query(MyProfileContentProvider.CONTENT_URI,
                null, "item_id" + " != ?", new String[]{NavigationDrawerActivity.PROFILE_ID+""}, null);
        if (cursor.moveToFirst()) {
            myID = cursor.getInt(cursor.getColumnIndex("item_id"));
        }
        cursor.close();

        if (args != null) {

            List<FollowersAggregate> followers = new ArrayList<>();
            ProfileContainerGSON profile = (ProfileContainerGSON) args.getSerializable("profile");
            List<ProfileFollowingGSON> profileFollowingGSONs = profile.getData().getSocial().getFollowings();
            for (ProfileFollowingGSON profileFollowingGSON : profileFollowingGSONs) {

                // Drops the entry whose id equals myID; e.g. myID 7 removes a following with id 7
                // and keeps the others.
                if (profileFollowingGSON.getId() != myID) {

                    FollowersAggregate followingsAggregate = new FollowersAggregate();
                    followingsAggregate.setId(profileFollowingGSON.getId());
                    followingsAggregate.setType(profileFollowingGSON.getType());
                    followingsAggregate.setSlug(profileFollowingGSON.getSlug());
                    // Stored as an int: true gives 1, false gives 0.
                    followingsAggregate.setSubscribe(profileFollowingGSON.getSubscribe() ? 1 : 0);
                    followingsAggregate.setFollowersCount(profileFollowingGSON.getFollowersCount());


                    String avatar = profileFollowingGSON.getAvatar();
                    String image = profileFollowingGSON.getPicture();
                    final String name = profileFollowingGSON.getName();
                    final String nickName = profileFollowingGSON.getNickName();

                    // A non-null avatar is used even when empty; only a null avatar falls back to
                    // the picture.
                    if (avatar == null) {
                        followingsAggregate.setPicture(image);
                    } else {
                        followingsAggregate.setPicture(avatar);
                    }
                    // Falls back to the nickname when the name is null or empty; e.g. name null
                    // and nickName "neo" gives "neo".
                    if (name != null && !name.isEmpty()) {
                        followingsAggregate.setName(name);
                    } else {
                        followingsAggregate.setName(nickName);
                    }
                    followers.add(followingsAggregate);
                }
            }
            videoAdapter = new FragmentFollowersAdapter(getActivity(), followers);
            list.setAdapter(videoAdapter);

            // Marked empty when none were sent or every entry was dropped by the id check.
            if (followers.size() == 0) {
                SyncStatus.setEmpty(this.getActivity(), getSyncKey(), true);
            } else {
                SyncStatus.setEmpty(this.getActivity(), getSyncKey(), false);
            }
        } else {
            // No arguments means no profile, so no adapter is attached and the page shows as
            // empty.
            SyncStatus.setEmpty(this.getActivity(), getSyncKey(), true);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding and nulls list; calling it twice would throw.
        unbinder.unbind();
    }
}
