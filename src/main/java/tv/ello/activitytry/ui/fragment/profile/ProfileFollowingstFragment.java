/*
 * Shows the profile's followings in a grid, fed from a content provider cursor through
 * FollowersCursorAdapter in following mode. Setup registers the empty text, the sync key
 * my_profile_following, the cursor URI and the adapter with the base sync fragment, then attaches
 * the adapter to the grid. Only when a connection is available, a tap posts OpenArtistInfo with
 * the slug for artist entries and ShowUserProfile with the item id for all others.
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
import tv.ello.database.profile.MyFolowingsContentProvider;
import tv.ello.database.profile.MyProfileService;
import tv.ello.utils.Connection;

public class ProfileFollowingstFragment extends BaseSyncFragment {
	@BindView(R.id.list)
	GridView list;
	Unbinder unbinder;
	private FollowersCursorAdapter videoAdapter;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The column count comes from a resource that may differ by configuration, so it is
		// applied again here.
		list.setNumColumns(getResources().getInteger(R.integer.profile_columns_count));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		setViews(view, container);
		// Must run before any use of list, which is null until it is bound.
		unbinder = ButterKnife.bind(this, view);
		setStatusEmptyText(getString(R.string.profile_followings_text));
		setSyncKey("my_profile_following");
		setCursorUri(MyFolowingsContentProvider.CONTENT_URI);
		videoAdapter = new FollowersCursorAdapter(getActivity(), "following");
		setAdapter(videoAdapter);
		list.setSmoothScrollbarEnabled(true);
		list.setAdapter(videoAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (Connection.check(getActivity())) {
					FollowersCursorAdapter.ViewHolder viewHolder = (FollowersCursorAdapter.ViewHolder) view.getTag();
					FollowHolder followHolder = viewHolder.getFollowHolder();
					// Only the exact type string artist opens artist info.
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
	public void loadPage() {
		// Clears the loading flag for this sync key when MyProfileService is not running.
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
		// Sets list back to null once the view is gone.
		unbinder.unbind();
	}
}
