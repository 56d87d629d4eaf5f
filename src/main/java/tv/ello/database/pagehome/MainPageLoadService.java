/*
 * Fetches the home video list through the REST client and mirrors it into the main page content
 * provider. onStartCommand starts the asynchronous request. The callback then either replaces the
 * stored list and reports the "home" load as finished, or reports an error text for "home". Both
 * outcomes then stop the service.
 */
package tv.ello.database.pagehome;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.HomeContainerGSON;
import tv.ello.GsonModels.VideoDataGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bases.BaseSyncService;

public class MainPageLoadService extends BaseSyncService {

    private Context context;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The callback reaches the resolver and strings through this field; onCreate sets it
        // before any start command arrives.
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ElloTvRestClient.get().getHomeList(homeContainerGSONCallback);
        // Not sticky: if the process dies during the request, the service is not restarted, and a
        // new start is needed to reload.
        return START_NOT_STICKY;
    }

    private Callback<HomeContainerGSON> homeContainerGSONCallback=new Callback<HomeContainerGSON>() {
        @Override
        public void success(HomeContainerGSON envelope, Response response) {
            if (envelope.isStatus()) {

                // Old rows are removed before the count is checked, so an envelope with zero items
                // leaves the table empty rather than keeping the previous list.
                context.getContentResolver().delete(MainPageContentProvider.CONTENT_URI, null, null);

                int countItem = envelope.getData().getItems().size();

                if (countItem > 0) {
                    ContentValues[] mainvalues = new ContentValues[countItem];

                    for (int i = 0; i < countItem; i++) {
                        mainvalues[i] = insertItem(envelope.getData().getItems().get(i));
                    }
                    // The whole batch goes in one call; with three items the array holds three
                    // value sets.
                    context.getContentResolver().bulkInsert(MainPageContentProvider.CONTENT_URI, mainvalues);
                }

                finishLoad("home");
            } else {
                // The error text is the server's error and message on two lines; a null part shows
                // as "null" through string concatenation.
                String error = "";
                error = error + envelope.getError();
                error = error + "\n";
                error = error + envelope.getMessage();
                returnError("home", error);
            }
            stopSelf();
        }
        @Override
        public void failure(RetrofitError error) {

            String msg = "";

            // Each kind gets its own localized heading, followed by Retrofit's message on the next
            // line.
            if(error.getKind()==RetrofitError.Kind.NETWORK){
                msg += getString(R.string.error_net);
                msg += "\n";
                msg +=  error.getMessage();
            } else if(error.getKind()==RetrofitError.Kind.CONVERSION){
                msg += getString(R.string.error_json);
                msg += "\n";
                msg +=  error.getMessage();
            } else if(error.getKind()==RetrofitError.Kind.HTTP){
                msg += getString(R.string.error_fail);
                msg += "\n";
                msg +=  error.getMessage();
            } else if(error.getKind()==RetrofitError.Kind.UNEXPECTED){
                msg += getString(R.string.error_unknown);
                msg += "\n";
                msg +=  error.getMessage();
            }

            returnError("home", msg);

            stopSelf();
        }
    };

    /**
     * Maps one video onto the main page table; the keys must match that table's column names
     * exactly.
     */
    private ContentValues insertItem(VideoDataGSON item) {
        ContentValues values = new ContentValues();

        values.put("item_id", item.getId());
        values.put("slug", item.getSlug());
        values.put("pikture", item.getPicture());
        values.put("artist", item.getName());
        values.put("title", item.getTitle());
        values.put("view_count", item.getView_count());
        return values;
    }
}
