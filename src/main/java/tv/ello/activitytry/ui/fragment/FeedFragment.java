/*
 * Deprecated fragment that shows the signed-in user's feed list or, when no profile row exists, a
 * login prompt. Each resume restarts loader 9 on the profile provider. When that loader first
 * finds a row, the fragment marks the "feed" sync key as loading and calls loadPage, which reads
 * the profile's item_id and starts FeedPageLoadService with it. The list is a FeedCursorAdapter
 * handed to BaseSyncFragment together with the feed provider URI, sync key and empty-state text.
 * The login button posts StartAuth on the default EventBus.
 */
package tv.ello.activitytry.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import tv.ello.activitytry.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.adapter.FeedCursorAdapter;
import tv.ello.bases.BaseSyncFragment;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.StartAuth;
import tv.ello.database.feedpage.FeedPageContentProvider;
import tv.ello.database.feedpage.FeedPageLoadService;
import tv.ello.database.profile.MyProfileContentProvider;

/**
 * The Feed Fragment.
 * This class knows how to load up and display the logged in user's feed.
 * Mostly hooks together the appropriate Adapter + Content/Sync Providers.
 */

@Deprecated
public class FeedFragment extends BaseSyncFragment {
    @BindView(R.id.fragment_feed_login) LinearLayout chatMembersLoginHolder;

    private FeedCursorAdapter myCelebrationAdapter;
    private boolean pauseOnScroll = false;
    private boolean pauseOnFling = true;
    /**
     * Records whether the last profile check found a row, so the feed is loaded on the change from
     * no profile to profile and not on every resume.
     */
    private boolean loggedIn = false;

    Unbinder unbinder;

    // Loader methods
    private final LoaderManager.LoaderCallbacks<Cursor> groupLoader = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            CursorLoader cl = null;

            // Only id 9 is handled; any other id returns null.
            switch (id) {
                case 9:
                    return new CursorLoader(getActivity(), MyProfileContentProvider.CONTENT_URI,
                        new String[] {
                            "_id"
                        }, null, // selection
                        null, // selection args
                        null // sort order
                    );

                default:

                    break;
            }

            return cl;
        }

        @Override public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
            // Results that arrive while the fragment is not resumed are dropped; the next onResume
            // restarts the loader anyway.
            if (!isResumed()) {
                return;
            }

            switch (loader.getId()) {
                case 9:
                    if (data.moveToFirst()) {
                        // Example: on the first resume with a profile row, loggedIn is false, so
                        // the feed loads and the flag turns true. On the next resume the row is
                        // still there, so only the prompt is hidden.
                        if (!loggedIn) {
                            SyncStatus.setLoading(getActivity(), getSyncKey(), true);
                            loadPage();
                        }

                        loggedIn = true;
                        chatMembersLoginHolder.setVisibility(View.GONE);
                    } else {
                        // Not logged in.
                        loggedIn = false;
                        chatMembersLoginHolder.setVisibility(View.VISIBLE);
                    }

                    break;

                default:
                    break;
            }
        }

        @Override public void onLoaderReset(final Loader<Cursor> loader) {
            switch (loader.getId()) {
                default:
                    break;
            }
        }
    };

    // Overridden methods

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feed, container, false);

        setViews(view, container);

        unbinder = ButterKnife.bind(this, view);

        ListView listView = (ListView) view.findViewById(R.id.android_list);
        myCelebrationAdapter = new FeedCursorAdapter(getActivity());

        listView.setAdapter(myCelebrationAdapter);

        // Basic stuff
        setSyncKey("feed");
        setStatusEmptyText(getString(R.string.feed_empty));
        setAdapter(myCelebrationAdapter);

        // Setting out URIs
        setCursorUri(FeedPageContentProvider.CONTENT_URI);

        return view;
    }

    @OnClick(R.id.fragment_feed_login_button) public void authenticate() {
        EventBus.getDefault().post(new StartAuth());
    }

    @Override public void loadPage() {
        // Load the feed of the logged in user, if there is one.
        Intent getFeedPageService = new Intent(getActivity(), FeedPageLoadService.class);

        // Looks up only the profile row whose _id is "1" and reads its item_id, which becomes the
        // "id" extra for FeedPageLoadService.
        String where = "_id =? ";
        String[] projection = { "item_id" };
        Uri uri = MyProfileContentProvider.CONTENT_URI;
        Cursor cursor =
            getActivity().getContentResolver().query(uri, projection, where, new String[] { "1" }, null);

        // The cursor is closed on both branches. With no matching row, no service is started and
        // loggedIn is cleared.
        if (cursor.moveToFirst()) {
            loggedIn = true;

            getFeedPageService.putExtra("id", cursor.getString(0));
            cursor.close();
            getActivity().startService(getFeedPageService);
        } else {
            cursor.close();
            loggedIn = false;
        }
    }

    /**
     * A refresh does the same work as the first load: it re-queries the profile and starts the
     * service again.
     */
    @Override public void refreshPage() {
        loadPage();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override public void onResume() {
        super.onResume();

        // restartLoader, unlike initLoader, discards any earlier load, so the profile check runs
        // fresh on each resume. The host must be a NavigationDrawerActivity and the arguments must
        // carry "title", because the next call casts the activity and reads that value.
        getLoaderManager().restartLoader(9, null, groupLoader);

        ((NavigationDrawerActivity) getActivity()).onSectionAttached(getArguments().getString("title"));
    }
}
