/*
 * Loads the user's recent library videos page by page through BaseConnector, which holds the list,
 * adapter and loading state. loadMore records the page, calls startLoading and requests that page.
 * The shared callback drops any result while the connector is not resumed and numbers each item by
 * its index within the page. It then passes the items to onLoadedWithReset for page 1 and to
 * onLoaded for later pages, or shows an error.
 */
package tv.ello.activitytry.ui.fragment.library.recent;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.UserLibraryVideos;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseConnector;

public class RecentConnector extends BaseConnector<UserLibraryVideos.DataEntity.ItemsEntity> {
    /**
     * The callback reads this field, not the page the response was for, so it always reflects the
     * latest loadMore call.
     */
    private int page;

    public RecentConnector(RecyclerView list, Context context) {
        // The list scrolls horizontally and uses a HomeRecentlyVideoAdapter built from the same
        // context.
        super(list, new HomeRecentlyVideoAdapter(context), new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    Callback<UserLibraryVideos> retrofitCallback =
            new Callback<UserLibraryVideos>() {
                @Override
                public void success(UserLibraryVideos s, Response response) {
                    // Results that arrive while not resumed are dropped without touching the
                    // adapter.
                    if (isResumed()) {
                        if (s != null) {
                            if (s.getData() != null) {

                                // Positions restart at zero on each page; the first item of page
                                // 2, for example, gets 0.
                                for (int i = 0; i < s.getData().getItems().size(); i++) {
                                    UserLibraryVideos.DataEntity.ItemsEntity item = s.getData().getItems().get(i);
                                    item.setInnerPosition(i);
                                }
                                // Page 1 replaces any earlier rows, so a reload starting from page
                                // 1 drops stale items.
                                if (page == 1) {
                                    onLoadedWithReset(s.getData().getItems());
                                } else {
                                    onLoaded(s.getData().getItems());
                                }
                            } else {
                                // Data missing yields the base connector's default error, while a
                                // missing body yields the generic error string.
                                showError();
                            }

                        } else {
                            showError(getContext().getString(R.string.generic_error));
                        }
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    if (isResumed()) {
                        showError(retrofitError);
                    }
                }
            };

    @Override
    public void loadMore(int page) {
        Log.w("debug", "loadMore: recent");
        // The page must be stored before the request starts, since the callback uses it to choose
        // between reset and onLoaded.
        this.page = page;
        startLoading();
        ElloTvRestClient.get().getLibraryRecentVideos(page, retrofitCallback);
    }
}
