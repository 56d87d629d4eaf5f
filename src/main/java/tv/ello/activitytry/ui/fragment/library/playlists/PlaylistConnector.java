/*
 * Loads the user's library playlists through the REST client into a HomePlaylistAdapter shown in a
 * horizontal RecyclerView. The constructor builds the adapter and sets up the list. loadMore sends
 * the request, and the shared callback numbers each returned item by its index and then replaces
 * the adapter's items, or shows an error. reset empties the list and reloads.
 */
package tv.ello.activitytry.ui.fragment.library.playlists;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.UserLibraryPlaylists;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;

/**
 * Connector that loads the user's library playlists from the server into a horizontal list.
 */
public class PlaylistConnector {
    HomePlaylistAdapter adapter;
    RecyclerView list;

    public PlaylistConnector(RecyclerView list, Context context, HomePlaylistAdapter.OnPlaylistOptionsOpenListener listener) {
        adapter = new HomePlaylistAdapter(context, listener);
        this.list = list;
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is attached before any request, so its empty or error state can show while
        // loading.
        list.setAdapter(adapter);
    }


    Callback<UserLibraryPlaylists> retrofitCallback =
            new Callback<UserLibraryPlaylists>() {
                @Override
                public void success(UserLibraryPlaylists s, Response response) {
                    if (list == null)
                        return;
                    if (s != null) {
                        if (s.getData() != null) {

                            // Each item gets its index as inner position; the third item, for
                            // example, gets 2.
                            for (int i = 0; i < s.getData().getItems().size(); i++) {
                                UserLibraryPlaylists.DataEntity.ItemsEntity item = s.getData().getItems().get(i);
                                item.setInnerPosition(i);
                            }

                            // setItems replaces the whole list, so repeated loads do not add
                            // duplicates.
                            adapter.setItems(s.getData().getItems());
                        } else {
                            // Data missing yields the adapter's default error, while a missing
                            // body yields the generic error string.
                            adapter.showError();
                        }

                    } else {
                        adapter.showError(list.getContext().getString(R.string.generic_error));
                    }


                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    if (list == null)
                        return;
                    adapter.showError(retrofitError);
                }
            };


    /**
     * The page argument is not sent; each call fetches the full playlist list.
     */
    public void loadMore(int page) {
        Log.w("debug", "loadMore: playlists");
        ElloTvRestClient.get().getLibraryPlaylists(retrofitCallback);
    }


    public void reset() {
        // Stale rows are cleared before the new request returns.
        adapter.setItems(new ArrayList<>());
        loadMore(1);
    }
}
