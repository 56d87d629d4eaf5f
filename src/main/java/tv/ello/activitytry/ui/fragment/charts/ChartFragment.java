/*
 * Shows two horizontal chart strips: recent videos in listNew and popular artists in listPopular.
 * onCreateView binds the views and gives each strip its own adapter, layout manager and connector.
 * It then marks loading and requests page 1 for both strips. The connectors keep a reference to
 * this fragment and drop replies unless it is resumed. onResume reports the title argument to the
 * host activity.
 */
package tv.ello.activitytry.ui.fragment.charts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;

public class ChartFragment extends Fragment {

    List<ArtistsListGSON> artistData = new ArrayList<ArtistsListGSON>();
    List<ArtistVideosGSON> videoData = new ArrayList<ArtistVideosGSON>();

    Unbinder unbinder;

    @BindView(R.id.list_new)
    RecyclerView listNew;
    @BindView(R.id.list_popular)
    RecyclerView listPopular;

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_chart, container, false);

        unbinder = ButterKnife.bind(this, view);

        ArtistsAdapter artistAdapter = new ArtistsAdapter(getActivity());
        VideoAdapter videoAdapter = new VideoAdapter(getActivity());

        LinearLayoutManager managerArtist = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager managerVideo = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        ArtistConnector artistConnector = new ArtistConnector(listPopular, artistAdapter, managerArtist, this);
        VideoConnector videoConnector = new VideoConnector(listNew, videoAdapter, managerVideo, this);

        // ArtistConnector.loadMore only sends the request, so loading is marked here first.
        artistConnector.startLoading();
        artistConnector.loadMore(1);

        videoConnector.startLoading();
        videoConnector.loadMore(1);

        return view;
    }

    @Override
    public void onResume() {
        // The host activity must be a NavigationDrawerActivity or the cast below throws. The
        // reported title comes from the fragment's arguments.
        super.onResume();
        ( (NavigationDrawerActivity) getActivity()).onSectionAttached(getArguments().getString("title"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binding must not be released a second time, because it
        // throws once it is cleared.
        unbinder.unbind();
    }

}
