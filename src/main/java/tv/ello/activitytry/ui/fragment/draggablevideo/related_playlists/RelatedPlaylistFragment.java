/*
 * Shows a horizontal list of playlists loaded through the REST client's home playlist call, with
 * an empty-list message and a fixed related-playlists title. onCreateView binds the views, builds
 * the adapter and a horizontal layout manager, and hands both to a BaseConnector subclass whose
 * loadMore(page) issues the request. It then asks for page 1. The shared callback field passes
 * results back into that connector, but only while the fragment is resumed, so a reply that
 * arrives during a pause is dropped. onDestroyView releases the view bindings.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.related_playlists;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.GsonModels.home.PlaylistResponse;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.fragment.home.adapters.HomePlaylistAdapter;
import tv.ello.adapter.base.BaseConnector;

public class RelatedPlaylistFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tvCategoryTitle)
    TextView tvCategoryTitle;
    private BaseConnector<PlaylistResponse.ItemsEntity> playlistConnector;
    private ArrayList<PlaylistResponse.ItemsEntity> playlistData = new ArrayList<>();
    private HomePlaylistAdapter playlistAdater;
    private Unbinder unbinder;
    /**
     * Retrofit callback shared by every page request; it reads playlistConnector, so it relies on
     * onCreateView having assigned that field before the first request goes out.
     */
    private Callback<BaseResponse<PlaylistResponse>> playlistResponse = new Callback<BaseResponse<PlaylistResponse>>() {
        @Override
        public void success(BaseResponse<PlaylistResponse> playlistResponseBaseResponse, Response response) {
            if (isResumed()) {
                // A body with no data, or with data but no item list, is reported as the generic
                // connection error instead of being loaded as an empty page.
                if (playlistResponseBaseResponse.getData() == null || playlistResponseBaseResponse.getData().getItems() == null) {
                    playlistConnector.showError(getString(R.string.general_connection_error));
                } else {
                    playlistConnector.onLoaded(playlistResponseBaseResponse.getData().getItems());
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed()) {
                playlistConnector.showError(error);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        playlistAdater = new HomePlaylistAdapter(getContext());
        playlistAdater.enableEmptyHolder(R.string.related_playlists_empty);
        LinearLayoutManager playlistManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        playlistConnector = new BaseConnector<PlaylistResponse.ItemsEntity>(list, playlistAdater, playlistManager) {

            @Override
            public void loadMore(int page) {
                ElloTvRestClient.get().getHomePlaylist(page, playlistResponse);
            }
        };
        // Starts loading at page 1 as soon as the connector exists; later pages go through the
        // same loadMore override and the same callback.
        playlistConnector.loadMore(1);
        tvCategoryTitle.setText(R.string.related_playlist);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
