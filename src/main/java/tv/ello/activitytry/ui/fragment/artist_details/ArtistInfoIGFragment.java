/*
 * Lists an artist's Instagram feed. onCreateView registers a sync key and the feed's content URI
 * with the base sync fragment, takes the Instagram user name from the artist's social address, and
 * attaches a cursor adapter to the list. loadPage and refreshPage both start
 * ArtistInstagramFeedService with that user name, so a refresh repeats a full load.
 */
package tv.ello.activitytry.ui.fragment.artist_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import tv.ello.GsonModels.ArtistInfoDataGSON;
import tv.ello.R;
import tv.ello.adapter.InstagramFeedCursorAdapter;
import tv.ello.bases.BaseSyncFragment;
import tv.ello.database.artistpage.ArtistInstagramFeedContentProvider;
import tv.ello.database.artistpage.ArtistInstagramFeedService;

/**
 * The artist's Instagram photos. ArtistInstagramFeedService fetches them into its table, which this
 * page lists; load state is keyed "artists_ig".
 */
public class ArtistInfoIGFragment extends BaseSyncFragment {

    /**
     * Set only in onCreateView, and sent to the service as its "data" extra.
     */
    private String userName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_info_ig, container, false);
        setViews(view, container);
        setSyncKey("artists_ig");
        setCursorUri(ArtistInstagramFeedContentProvider.CONTENT_URI);

        ArtistInfoDataGSON data = getArguments().getParcelable("data");
        // For an address ending in "/name", the substring below yields "name"; with no slash,
        // lastIndexOf returns -1 and the whole address is kept.
        String addr = data.getSocial().getAddrInst();
        // The Instagram user name is the text after the address's last slash.
        userName = addr.substring(addr.lastIndexOf("/") + 1);

        InstagramFeedCursorAdapter adapter = new InstagramFeedCursorAdapter(getActivity());
        // The base class gets the same adapter instance that the list view shows.
        setAdapter(adapter);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        return view;
    }

    @Override
    public void loadPage() {
        Intent intent = new Intent(getActivity(), ArtistInstagramFeedService.class);
        intent.putExtra("data", userName);
        getActivity().startService(intent);
    }

    @Override
    public void refreshPage() {
        // A refresh restarts the same service call; no state is cleared first.
        loadPage();
    }
}
