/*
 * Shows the profile's followers in a grid, fed from a content provider cursor through
 * FollowersCursorAdapter in follower mode. onCreateView registers the adapter, empty text, sync
 * key and cursor URI with the base sync fragment, then gives the grid its adapter. When a
 * connection is available, tapping a follower posts OpenArtistInfo on the EventBus for artists and
 * ShowUserProfile for everyone else.
 */
package tv.ello.activitytry.ui.fragment.profile;

import android.content.res.Configuration;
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

import tv.ello.R;
import tv.ello.adapter.FollowersCursorAdapter;
import tv.ello.bases.BaseSyncFragment;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.bus.ShowUserProfile;
import tv.ello.data.FollowHolder;
import tv.ello.database.profile.MyFolowersContentProvider;
import tv.ello.database.profile.MyProfileService;
import tv.ello.utils.Connection;

public class ProfileFollowersFragment extends BaseSyncFragment {
	@BindView(R.id.list)
	GridView list;
	Unbinder unbinder;
	private FollowersCursorAdapter videoAdapter;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-reads the column count after rotation or other configuration changes, since the
		// integer resource may differ per configuration.
		list.setNumColumns(getResources().getInteger(R.integer.profile_columns_count));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		setViews(view, container);
		// Binding must come before the list calls below, which need the grid assigned.
		unbinder = ButterKnife.bind(this, view);
		videoAdapter = new FollowersCursorAdapter(getActivity(), "follower");
		setStatusEmptyText(getString(R.string.profile_followers_text));
		setSyncKey("my_profile_follower");
		setCursorUri(MyFolowersContentProvider.CONTENT_URI);
		setAdapter(videoAdapter);
		list.setSmoothScrollbarEnabled(true);
		list.setAdapter(videoAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (Connection.check(getActivity())) {
					// Each row's tag holds its ViewHolder, and the row's follow entry is read from
					// it.
					FollowersCursorAdapter.ViewHolder viewHolder = (FollowersCursorAdapter.ViewHolder) view.getTag();
					FollowHolder followHolder = viewHolder.getFollowHolder();
					if (followHolder.getType().equals("artist")) {
						EventBus.getDefault().post(new OpenArtistInfo(followHolder.getSlug()));
					} else {
						EventBus.getDefault().post(new ShowUserProfile(followHolder.getItemId()));
					}
				}
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void loadPage() {
		// When MyProfileService is not running, the loading state for this sync key is set to
		// false.
		if (!isMyServiceRunning(MyProfileService.class)) {
			SyncStatus.setLoading(getActivity(), getSyncKey(), false);
		}
	}

	@Override
	public void refreshPage() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound grid field once the view is destroyed.
		unbinder.unbind();
	}
}
