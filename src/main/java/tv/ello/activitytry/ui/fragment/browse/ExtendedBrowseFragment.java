/*
 * Shows a grid of concierge playlists for the browse section given in the arguments. onCreateView
 * binds the views and titles the screen from a string array indexed by section. It then sizes the
 * grid columns to the screen width and wires an adapter and connector, which request page 1 at
 * once. Playlist clicks come back through onPlaylistClick and go out as bus events. onDestroyView
 * releases the bindings and drops the adapter and connector.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import tv.ello.GsonModels.browse.ConciergeCategoryResponse;
import tv.ello.R;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.OpenPlaylist;

/**
 * Fragment that shows grid of concierge playlists for Moods, Genres or Artists concierge categories
 */
public class ExtendedBrowseFragment extends Fragment implements ExtendedBrowseConnector.OnDataLoadedListener<ConciergeCategoryResponse>, OnPlaylistClickListener {

    @BindView(R.id.rv_browse)
    RecyclerView rvBrowse;

    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;

    private ExtendedBrowseConnector connector;
    private ExtendedBrowseAdapter browseAdapter;

    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr_extended_browse, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The arguments must hold a section, which both indexes browse_categories and selects the
        // connector's endpoint.
        int section = getArguments().getInt("section");

        String title = getResources().getStringArray(R.array.browse_categories)[section];
        tvCategoryTitle.setText(title);

        float cellPadding = getResources().getDimension(R.dimen.thumb_wrapper_padding) * 2;
        float thumbSize = getResources().getDimension(R.dimen.extended_thumb_width_height_aspect);
        float recyclerViewPadding = getResources().getDimension(R.dimen.padding_middle_horizontal) * 2;

        // The casts drop fractional pixels. For example, a 200 px thumb plus 2×8 px padding gives
        // a 216 px cell, and a 1080 px screen minus 2×16 px padding leaves 1048 px, so the grid
        // gets 1048 / 216 = 4 columns.
        int cellSize = (int) (cellPadding + thumbSize);
        int recyclerViewSize = (int) (getResources().getDisplayMetrics().widthPixels - recyclerViewPadding);

        // as many columns as whole cells fit into the available width
        GridLayoutManager manager = new GridLayoutManager(getContext(), recyclerViewSize / cellSize);
        browseAdapter = new ExtendedBrowseAdapter(getContext(), true, section, manager);
        browseAdapter.setOnPlaylistClickListener(this);
        // The fragment itself is passed so the connector can ignore replies once this fragment is
        // no longer resumed.
        connector = new ExtendedBrowseConnector(rvBrowse, browseAdapter, manager, section, this);

        connector.setOnDataLoadedListener(this);
        connector.loadMore(1);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder keeps a repeat call from unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        connector = null;
        browseAdapter = null;
    }

    @Override
    public void onPlaylistClick(int playlistId, String title, int section) {
        // The last argument is true only for section 2, the artists section.
        EventBus.getDefault().post(new ChangeDragViewBody(3, playlistId, false, title, section == 2));
        EventBus.getDefault().post(new OpenPlaylist(playlistId));
    }
}
