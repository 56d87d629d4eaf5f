/*
 * Opens the app's single SQLite database through one shared helper and passes the framework's
 * lifecycle callbacks on to static methods of each table class. On first creation each table class
 * builds its schema. On a version change the helper clears stored cookies, runs each table's
 * upgrade step, then calls onCreate again to rebuild the schema. For the tables shown here the
 * upgrade step drops the table, so a version bump discards their cached rows rather than migrating
 * them.
 */
package tv.ello.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.database.artistpage.ArtistInstagramFeedTable;
import tv.ello.database.banners.BannerTable;
import tv.ello.database.dragview.body.DragViewVideoObjectTable;
import tv.ello.database.dragview.related.DragViewRelatedPageTable;
import tv.ello.database.dragview.sync.DragViewSyncTable;
import tv.ello.database.fastbanner.FastBannerTable;
import tv.ello.database.feedpage.FeedPageTable;
import tv.ello.database.loadingsync.LoadingSyncTable;
import tv.ello.database.offlinequeue.QueueTable;
import tv.ello.database.pagehome.MainPageTable;
import tv.ello.database.profile.MyFolowersTable;
import tv.ello.database.profile.MyFolowingsTable;
import tv.ello.database.profile.MyPlayListTable;
import tv.ello.database.profile.MyProfileTable;
import tv.ello.database.recomendations.RecPlayListTable;
import tv.ello.database.shoppage.ShopTable;
import tv.ello.database.userplaylist.UserPlayListTable;

public class MySQLiteHelper extends SQLiteOpenHelper {

  private static final String DATABASE_NAME="ello_tv.db";
  /**
   * Raising this number is what makes onUpgrade run on devices that already hold an older file, so
   * a schema change reaches existing installs only with a bump.
   */
  private static final int DATABASE_VERSION=158;

  private static MySQLiteHelper instance = null;

  /**
   * Private so that callers go through getHelper and share one instance; passing null uses the
   * default cursor factory.
   */
  private MySQLiteHelper(Context context){
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * Synchronized so two threads racing on the first call cannot create two helpers; only the first
   * caller's context is used, and later context arguments are ignored.
   */
  public static synchronized MySQLiteHelper getHelper(Context context) {
    if (instance == null) {
      instance = new MySQLiteHelper(context);
    }
    return instance;
  }


  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
      // Runs when the file is first made and again at the end of onUpgrade; the shown tables use
      // CREATE TABLE IF NOT EXISTS, so each is created only when absent.
      MainPageTable.onCreate(sqLiteDatabase);
      DragViewVideoObjectTable.onCreate(sqLiteDatabase);
      DragViewRelatedPageTable.onCreate(sqLiteDatabase);
      BannerTable.onCreate(sqLiteDatabase);
      LoadingSyncTable.onCreate(sqLiteDatabase);
      DragViewSyncTable.onCreate(sqLiteDatabase);
      FeedPageTable.onCreate(sqLiteDatabase);
      MyFolowersTable.onCreate(sqLiteDatabase);
      MyFolowingsTable.onCreate(sqLiteDatabase);
      MyProfileTable.onCreate(sqLiteDatabase);
      MyPlayListTable.onCreate(sqLiteDatabase);
      RecPlayListTable.onCreate(sqLiteDatabase);
      UserPlayListTable.onCreate(sqLiteDatabase);
      ArtistInstagramFeedTable.onCreate(sqLiteDatabase);
      QueueTable.onCreate(sqLiteDatabase);
      ShopTable.onCreate(sqLiteDatabase);
      FastBannerTable.onCreate(sqLiteDatabase);

  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    // clean old cookies
    ElloTvRestClient.getCookieStore().removeAll();

    // The shown tables ignore oldVersion and newVersion and simply drop themselves, so an upgrade
    // from any version wipes their data.
    MainPageTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    DragViewVideoObjectTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    DragViewRelatedPageTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    BannerTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    DragViewSyncTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    LoadingSyncTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    FeedPageTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    MyFolowersTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    MyFolowingsTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    MyProfileTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    MyPlayListTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    RecPlayListTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    UserPlayListTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    ArtistInstagramFeedTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    QueueTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    ShopTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    FastBannerTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);

    // Needed after the drops, otherwise the dropped tables would stay missing and later queries
    // against them would fail.
    onCreate(sqLiteDatabase);

  }

}
