/*
 * Fetches an artist's Instagram images and caches them in the artist feed content provider,
 * reporting progress through SyncStatus under the "artists_ig" key. Each start wipes the cached
 * rows, then runs a two-step chain: first a user search for the name in the "data" extra, then, on
 * a match, a fetch of that user's media, whose image items are bulk-inserted. A failure from
 * either request posts RemoveIG on the EventBus, stores an error message and stops the service.
 * Every exit from the chain except a successful search clears the loading flag; on a successful
 * search the feed callback clears it.
 */
package tv.ello.database.artistpage;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.InsagramFeed;
import tv.ello.GsonModels.InstagramItemData;
import tv.ello.GsonModels.InstagramSearchData;
import tv.ello.GsonModels.SearchInstagramContainer;
import tv.ello.R;
import tv.ello.RESTClients.InstagramRestClient;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.RemoveIG;

public class ArtistInstagramFeedService extends Service {

  Context context;

  @Override
  public IBinder onBind(Intent intent) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    context= this;
    // Clears the whole table before fetching, so old rows are gone even when the fetch later
    // fails.
    getContentResolver().delete(ArtistInstagramFeedContentProvider.CONTENT_URI,null,null);


    // Without extras there is no name to search, so the service records an error and stops at
    // once; this path posts no RemoveIG and leaves the loading flag untouched.
    Bundle extras= intent.getExtras();
    if (extras!=null) {
      // Asks for a single match (count 1); searchCallback uses only the first result.
      InstagramRestClient.get().searchUser(extras.getString("data"),
          1, "YOUR_INSTAGRAM_CLIENT_ID", searchCallback);
    } else {
      SyncStatus.setError(context, "artists_ig", true, getString(R.string.error_instagram_unknown));
      stopSelf();
    }

    // START_NOT_STICKY means the system does not restart the service if the process dies
    // mid-fetch, so the chain is simply dropped.
    return Service.START_NOT_STICKY;
  }

  /**
   * Only the branch with a match goes on to feedCallback, and that branch leaves the loading flag
   * set because feedCallback clears it.
   */
  Callback<SearchInstagramContainer> searchCallback= new Callback<SearchInstagramContainer>() {
    @Override
    public void success(SearchInstagramContainer searchInstagramContainer, Response response) {

      // Any 2xx meta code with at least one match counts as success here, while the feed callback
      // accepts only exactly 200.
      if (searchInstagramContainer.getMeta().getCode()>=200 && searchInstagramContainer.getMeta().getCode()<300
          && !searchInstagramContainer.getData().isEmpty()) {

        InstagramRestClient.get().getVideoData(((InstagramSearchData) searchInstagramContainer.getData().get(0)).getId(),
            "YOUR_INSTAGRAM_CLIENT_ID", feedCallback);
      } else if (searchInstagramContainer.getMeta().getCode()>=200 && searchInstagramContainer.getMeta().getCode()<300) {

        // A 2xx code with no data means no user matched, so a generic message from resources is
        // stored instead of the meta error fields.
        EventBus.getDefault().post(new RemoveIG());

        SyncStatus.setLoading(context, "artists_ig", false);
        SyncStatus.setError(context, "artists_ig", true, getString(R.string.error_instagram_unknown));
        stopSelf();
      } else {

        EventBus.getDefault().post(new RemoveIG());

        // For a non-2xx meta code, the message is the error type and the error message joined by a
        // newline.
        String errorResult= searchInstagramContainer.getMeta().getErrorType()+
            "\n"+searchInstagramContainer.getMeta().getErrorMessage();
        SyncStatus.setLoading(context, "artists_ig", false);
        SyncStatus.setError(context, "artists_ig", true, errorResult);
        stopSelf();
      }
    }

    @Override
    public void failure(RetrofitError error) {

      EventBus.getDefault().post(new RemoveIG());

      String errorMsg="";

      // Each Retrofit error kind gets a localized heading, followed on the next line by the raw
      // exception message.
      if(error.getKind() == RetrofitError.Kind.NETWORK) {
        errorMsg+= getString(R.string.error_network)+"\n";
        errorMsg+= error.getMessage();
      } else if(error.getKind() == RetrofitError.Kind.CONVERSION) {
        errorMsg+= getString(R.string.error_conversion)+"\n";
        errorMsg+= error.getMessage();
      } else if(error.getKind() == RetrofitError.Kind.HTTP) {
        errorMsg+= getString(R.string.error_http)+"\n";
        errorMsg+= error.getMessage();
      } else if(error.getKind() == RetrofitError.Kind.UNEXPECTED) {
        errorMsg+= getString(R.string.error_unexpected)+"\n";
        errorMsg+= error.getMessage();
      }

      SyncStatus.setLoading(context, "artists_ig", false);
      SyncStatus.setError(context, "artists_ig", true, errorMsg);
      stopSelf();
    }
  };

  /**
   * Handles the media fetch for the first matched user; both success branches end by clearing the
   * loading flag and stopping the service.
   */
  Callback<InsagramFeed> feedCallback= new Callback<InsagramFeed>() {
    @Override
    public void success(InsagramFeed insagramFeed, Response response) {

      // Unlike the search step, only 200 counts as success here; any other meta code, even 201,
      // goes to the error branch.
      if (insagramFeed.getMeta().getCode()==200) {

        ArrayList<ContentValues> insertData = new ArrayList<>();

        // The pagination URL is read once and copied onto every inserted row, so all rows from one
        // page carry the same next-page link.
        String nextPage= insagramFeed.getPagination().getNextUrl();

        for (int i = 0; i < insagramFeed.getData().size(); i++) {
          InstagramItemData id = (InstagramItemData) insagramFeed.getData().get(i);

          // Items of any type other than "image" are skipped, so a page holding only videos
          // inserts nothing.
          if (id.getType().equals("image")) {

            ContentValues cv = new ContentValues();

            String caption = "";
            if (id.getCaption() != null && id.getCaption().getText() != null)
              caption = id.getCaption().getText();

            cv.put(ArtistInstagramFeedTable.NEXTPAGE, nextPage);
            cv.put(ArtistInstagramFeedTable.TAGS, getTags(id.getTags()));
            cv.put(ArtistInstagramFeedTable.TYPE, id.getType());
            cv.put(ArtistInstagramFeedTable.CAPTION, caption);
            cv.put(ArtistInstagramFeedTable.CREATED, id.getCreatedTime());
            cv.put(ArtistInstagramFeedTable.MESSAGEPICTURE, id.getImages().getImage().getUrl());
            cv.put(ArtistInstagramFeedTable.PROFILEPICTURE, id.getUser().getProfilePicture());
            cv.put(ArtistInstagramFeedTable.USERNAME, id.getUser().getFullName());

            insertData.add(cv);
          }
        }

        // bulkInsert takes a ContentValues array, so the list is copied into one; the insert is
        // skipped when no images were found.
        if (insertData.size()>0) {
          ContentValues[] content = new ContentValues[insertData.size()];

          for (int k = 0; k < insertData.size(); k++) {
            content[k] = insertData.get(k);
          }

          getContentResolver().bulkInsert(ArtistInstagramFeedContentProvider.CONTENT_URI, content);
        }
        // The error flag is cleared even when no rows were inserted, so an image-less feed counts
        // as success with an empty table.
        SyncStatus.setError(context, "artists_ig", false, "");
      } else {

        EventBus.getDefault().post(new RemoveIG());

        String errorResult= insagramFeed.getMeta().getErrorType()+
            "\n"+insagramFeed.getMeta().getErrorMessage();
        SyncStatus.setError(context, "artists_ig", true, errorResult);
      }

      // Runs after both branches, so the loading flag is reset whether the feed reported success
      // or an error.
      SyncStatus.setLoading(context, "artists_ig", false);
      stopSelf();
    }

    @Override
    public void failure(RetrofitError error) {

      EventBus.getDefault().post(new RemoveIG());

      String errorMsg="";

      if(error.getKind() == RetrofitError.Kind.NETWORK) {
        errorMsg+= getString(R.string.error_network)+"\n";
        errorMsg+= error.getMessage();
      } else if(error.getKind() == RetrofitError.Kind.CONVERSION) {
        errorMsg+= getString(R.string.error_conversion)+"\n";
        errorMsg+= error.getMessage();
      } else if(error.getKind() == RetrofitError.Kind.HTTP) {
        errorMsg+= getString(R.string.error_http)+"\n";
        errorMsg+= error.getMessage();
      } else if(error.getKind() == RetrofitError.Kind.UNEXPECTED) {
        errorMsg+= getString(R.string.error_unexpected)+"\n";
        errorMsg+= error.getMessage();
      }

      SyncStatus.setLoading(context, "artists_ig", false);
      SyncStatus.setError(context, "artists_ig", true, errorMsg);
      stopSelf();
    }
  };

  /**
   * Builds a hashtag string in which each tag gets a "#" prefix and a trailing space;
   * ["rock","live"] gives "#rock #live ", and an empty list gives "".
   */
  private String getTags(List<String> tags) {

    String result= "";

    Iterator<String> ite= tags.iterator();
    while (ite.hasNext()) {

      result+= "#";
      result+= ite.next();
      result+= " ";
    }

    return result;

  }

}
