/*
 * Shows the profile's playlists in a grid, fed from a content provider cursor through
 * PlayListCursorAdapter. onCreateView registers the empty text, sync key, cursor URI and adapter
 * with the base sync fragment and binds the grid. Only when a connection is available, a tap reads
 * the row's item_id and title from the cursor and posts ChangeDragViewBody, then
 * MaximiseVideoHolder, on the EventBus.
 */
package tv.ello.activitytry.ui.fragment.profile;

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

import tv.ello.R;
import tv.ello.adapter.PlayListCursorAdapter;
import tv.ello.bases.BaseSyncFragment;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.MaximiseVideoHolder;
import tv.ello.database.profile.MyPlayListContentProvider;
import tv.ello.database.profile.MyProfileService;
import tv.ello.utils.Connection;

@Deprecated
public class ProfilePlayListFragment extends BaseSyncFragment {
	@BindView(R.id.list)
	GridView list;
	Unbinder unbinder;
	private PlayListCursorAdapter videoAdapter;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Applies the column count again, since it can differ by configuration.
		list.setNumColumns(getResources().getInteger(R.integer.profile_columns_count));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		setViews(view, container);
		unbinder = ButterKnife.bind(this, view);
		setStatusEmptyText(getString(R.string.profile_playlist_text));
		setSyncKey("my_profile_playlist");
		setCursorUri(MyPlayListContentProvider.CONTENT_URI);
		videoAdapter = new PlayListCursorAdapter(getActivity());
		setAdapter(videoAdapter);
		list.setSmoothScrollbarEnabled(true);
		list.setAdapter(videoAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (Connection.check(getActivity())) {
					Cursor c = videoAdapter.getCursor();
					// If the cursor cannot reach the tapped position, the tap does nothing.
					if (c.moveToPosition(position)) {
						int pId = c.getInt(c.getColumnIndex("item_id"));
						String title = c.getString(c.getColumnIndex("title"));
						// The two events are posted in this order: first the body change with the
						// playlist id and title, then the maximise request.
						EventBus.getDefault().post(new ChangeDragViewBody(3, pId, false, title));
						EventBus.getDefault().post(new MaximiseVideoHolder());
					}
				}
			}
		});
		return view;
	}

	@Override
	public void loadPage() {
		// Sets the loading flag for this sync key to false when MyProfileService is not running.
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
		unbinder.unbind();
	}
}
