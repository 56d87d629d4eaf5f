/*
 * Shows an artist's Twitter timeline with a list, an empty message and a loading spinner.
 * onCreateView builds a timeline of the account's own tweets and creates the adapter on a
 * background task, which then attaches it to the list together with the data observer. The
 * observer and onResume decide which of the three views is shown from the adapter's item count.
 * onResume makes and registers a new observer and onPause removes it, so the observer only acts
 * while the fragment is resumed.
 */
package tv.ello.activitytry.ui.fragment.artist_details;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.twitter.sdk.android.tweetui.R;
import com.twitter.sdk.android.tweetui.UserTimeline;

import timber.log.Timber;

import tv.ello.GsonModels.ArtistInfoDataGSON;

public class ArtistInfoTwitterFragment extends Fragment {

    Unbinder unbinder;
    UserTimeline searchTimeline;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.empty)
    TextView empty;
    TweeterAdapter adapter;
    private RecyclerView.AdapterDataObserver dataSetObserver;

    @BindView(R.id.loading)
    ProgressBar vLoading;

    private int scrollOffset = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataSetObserver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_info_twitter, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            ArtistInfoDataGSON data = args.getParcelable("data");
            String addr = data.getSocial().getAddrTw();
            // Keeps only the text after the last slash, so "a/b/handle" becomes "handle"; with no
            // slash, lastIndexOf gives -1 and the whole string is kept.
            addr = addr.substring(addr.lastIndexOf("/") + 1);

            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setNestedScrollingEnabled(false);
            // Timeline of the account's own tweets only, with replies and retweets left out.
            searchTimeline = new UserTimeline.Builder().screenName(addr)
                    .includeReplies(false)
                    .includeRetweets(false)
                    .build();
            // Builds the adapter on a background thread
            new AsyncTask<Void, Void, TweeterAdapter>() {
                @Override
                protected TweeterAdapter doInBackground(Void... voids) {
                    return new TweeterAdapter(getActivity(),
                            searchTimeline, R.style.tw__TweetDarkStyle);
                }

                @Override
                protected void onPostExecute(TweeterAdapter result) {
                    super.onPostExecute(result);
                    adapter = result;
                    adapter.registerAdapterDataObserver(dataSetObserver);
                    // The view can be destroyed before the task finishes, and unbinding then sets
                    // list to null, so the adapter is attached only while the view is alive.
                    if (list != null) {
                        list.setAdapter(adapter);
                    }
                }
            }.execute();

        }
        list.setVisibility(View.VISIBLE);


        return view;
    }

    private void initDataSetObserver() {
        dataSetObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Changes that arrive while paused are ignored, and onResume sets the visibility
                // itself instead.
                if (isResumed()) {
                    Timber.e("onChanged: adapter: %d", adapter.getItemCount());
                    vLoading.setVisibility(View.GONE);
                    if (adapter.getItemCount() > 0) {
                        empty.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets list, empty and vLoading to null, which is why onPostExecute checks list before
        // using it.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("mcheck", "on resume");
        if (adapter != null) {
            // Refreshes the list before the new observer is registered, so this notification never
            // reaches the fragment's observer; the visibility block below covers that case.
            adapter.notifyDataSetChanged();
            Timber.e("onResume: register");
            initDataSetObserver();
            adapter.registerAdapterDataObserver(dataSetObserver);
        }

        if (adapter != null && adapter.getItemCount() > 0) {
            empty.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        } else {
            // With no items, an empty text that is already showing means an earlier load finished
            // with nothing, so the spinner stays hidden. Otherwise a load is assumed to be running
            // and the spinner is shown.
            if (empty.getVisibility() == View.VISIBLE) {
                vLoading.setVisibility(View.GONE);
            } else {
                vLoading.setVisibility(View.VISIBLE);
            }
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        list.setVisibility(View.GONE);
        if (adapter != null) {
            try {
                Timber.e("onPause: unregister");
                // Unregistering an observer that is not registered throws IllegalStateException,
                // which is caught and logged so that pausing carries on.
                adapter.unregisterAdapterDataObserver(dataSetObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
