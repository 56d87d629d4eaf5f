/*
 * Shows three horizontal artist rows, popular, new and A to Z, each with its own layout manager,
 * ArtistsAdapter and ArtistsConnector. The customize button reports either settings changes, which
 * restart all three connectors, or settings errors, which reveal the network error holder. Tapping
 * that holder asks the button to update its content selection again, as does every resume. View
 * fields are bound in onCreateView and cleared through the unbinder in onDestroyView.
 */
package tv.ello.activitytry.ui.fragment.artist_list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.widget.CustomizeButton;

public class ArtistListFragment extends Fragment {
    private static final List<ArtistsListGSON> articles = new ArrayList<>();
    List<ArtistsListGSON> popularData = new ArrayList<>();
    List<ArtistsListGSON> newData = new ArrayList<>();
    List<ArtistsListGSON> azData = new ArrayList<>();

    /**
     * Created again in each onCreateView, so they belong to the current view only.
     */
    ArtistsAdapter popularAdapter;
    ArtistsAdapter newAdapter;
    ArtistsAdapter azAdapter;

    /**
     * Each connector receives its list, adapter, layout manager, this fragment and a key string:
     * "popular", "new" or "abc".
     */
    ArtistsConnector popularConnector;
    ArtistsConnector newConnector;
    ArtistsConnector azConnector;

    @BindView(R.id.btn_customize)
    CustomizeButton btnCustomize;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.list_new)
    RecyclerView listNew;
    @BindView(R.id.list_popular)
    RecyclerView listPopular;
    @BindView(R.id.list_a_from_z)
    RecyclerView listAZ;
    @BindView(R.id.holder_error)
    LinearLayout holderError;
    @BindView(R.id.holder_network_error)
    FrameLayout holderNetworkError;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Three separate managers are needed because a LinearLayoutManager can be attached to only
        // one RecyclerView at a time.
        LinearLayoutManager popularManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager newManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager azManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        popularAdapter = new ArtistsAdapter(getActivity());
        newAdapter = new ArtistsAdapter(getActivity());
        azAdapter = new ArtistsAdapter(getActivity());
        listPopular.setLayoutManager(popularManager);
        listPopular.setAdapter(popularAdapter);
        listNew.setLayoutManager(newManager);
        listNew.setAdapter(newAdapter);
        listAZ.setLayoutManager(azManager);
        listAZ.setAdapter(azAdapter);
        popularConnector = new ArtistsConnector(listPopular, popularAdapter, popularManager, this, "popular");
        newConnector = new ArtistsConnector(listNew, newAdapter, newManager, this, "new");
        azConnector = new ArtistsConnector(listAZ, azAdapter, azManager, this, "abc");
        btnCustomize.setUp(getChildFragmentManager(),
                getString(R.string.customize_artists),
                new CustomizeButton.CustomizeButtonListener() {
                    @Override
                    public void onSettingsChanged() {
                        // Callbacks that arrive while the fragment is not resumed are ignored, so
                        // no view is touched and no connector is restarted then.
                        if (isResumed()) {
                            holderNetworkError.setVisibility(View.GONE);
                            popularConnector.restart();
                            newConnector.restart();
                            azConnector.restart();
                        }
                    }

                    @Override
                    public void onSettingsError() {
                        if (isResumed()) {
                            holderNetworkError.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // The network error holder starts hidden and is shown only by onSettingsError.
        holderNetworkError.setVisibility(View.GONE);
        return view;
    }

    /**
     * Retry path: the error holder itself is the click target.
     */
    @OnClick(R.id.holder_network_error)
    void reloadBasePage() {
        btnCustomize.updateContentSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preconditions: the host must be a NavigationDrawerActivity and the arguments must hold a
        // "title" string, or the cast or the lookup fails.
        btnCustomize.updateContentSelection();
        ((NavigationDrawerActivity) getActivity()).onSectionAttached(getArguments().getString("title"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and the retry click listener; onCreateView binds them again if
        // the view is recreated.
        unbinder.unbind();
    }
}
