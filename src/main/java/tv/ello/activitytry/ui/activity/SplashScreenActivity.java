/*
 * Splash screen that resets app-wide state and then hands off to NavigationDrawerActivity.
 * onCreate saves the device language, sets orientation by device type and shows the loading image.
 * It then zeroes the drag-view player flags, deletes the stored profile rows and clears every
 * loading-sync status and message. onResume starts MyProfileService and at once forwards to the
 * drawer activity, passing on a video or artist id parsed from an ACTION_VIEW link, then finishes.
 */
package tv.ello.activitytry.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import tv.ello.activitytry.R;
import tv.ello.data.MenuItemSelected;
import tv.ello.database.dragview.sync.DragViewSyncContentProvider;
import tv.ello.database.loadingsync.LoadingSyncContentProvider;
import tv.ello.database.profile.MyProfileContentProvider;
import tv.ello.database.profile.MyProfileService;

public class SplashScreenActivity extends Activity {
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.splash_bg) ImageView bg;
    private Context context;
    private boolean paused = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        // commit() writes synchronously, so the language code is stored under "lang" before this
        // method goes on.
        prefsEditor.putString("lang", getResources().getConfiguration().locale.getLanguage()).commit();

        // Tablets may rotate freely, while phones are limited to the normal and reversed portrait
        // orientations.
        if (isTablet) {
            //tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            //phone
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        context = this;

        bg.setImageResource(R.drawable.loading);

        // Load the splash bg through Glide, resized to the screen's width x height,
        // so that the bg keeps its correct ratio.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        Glide.with(getApplicationContext())
                .load(R.drawable.loading)
                .override(width, height) // resize to the screen size.
                .skipMemoryCache(true)
                .into(bg);


        //  Reset dragview preference.
        MenuItemSelected.INSTANCE.position = 0;

        // Reset players.
        ContentValues playerValues = new ContentValues();
        playerValues.put("player_prepared", 0);
        playerValues.put("surface_prepared", 0);
        // No selection or arguments are given, so the values are applied without a row filter and
        // both flags are reset to 0.
        getContentResolver().update(DragViewSyncContentProvider.CONTENT_URI, playerValues, null, null);

        // Resetup any my profile.
        getContentResolver().delete(MyProfileContentProvider.CONTENT_URI, null, null);

        // Each loading-sync section gets a 0 status and an empty message, and all of them are
        // written in a single update.
        ContentValues v = new ContentValues();
        v.put("main_status", 0);
        v.put("main_message", "");

        v.put("con_all_status", 0);
        v.put("con_all_message", "");

        v.put("con_moods_status", 0);
        v.put("con_moods_message", "");

        v.put("con_genres_status", 0);
        v.put("con_genres_message", "");

        v.put("con_decades_status", 0);
        v.put("con_decades_message", "");

        // Feed.
        v.put("feed_status", 0);
        v.put("feed_message", "");

        v.put("profile_status", 0);
        v.put("profile_message", "");
        getContentResolver().update(LoadingSyncContentProvider.CONTENT_URI, v, null, null);
    }

    @Override protected void onResume() {
        super.onResume();
        // Because onCreate runs before the first onResume, the profile rows are already deleted
        // when MyProfileService is started here.
        getProfile();
    }

    private void getProfile() {
        Intent profileService = new Intent(SplashScreenActivity.this, MyProfileService.class);
        startService(profileService);
        // proceed() runs as soon as startService returns, without waiting for the profile service
        // to do any work.
        proceed();
    }

    private void proceed() {
        Intent menu = new Intent(SplashScreenActivity.this, NavigationDrawerActivity.class);

        // Only ACTION_VIEW intents are parsed; any other launch opens the drawer activity with no
        // extras.
        if (getIntent().getAction() != null &&
            getIntent().getAction().equals(Intent.ACTION_VIEW)) {

            Uri data = getIntent().getData();
            String test = data.toString();
            // The "/video/" check comes first, so a URI matching both branches is treated as a
            // video. Example: a string ending in "/video/abc/extra" gives id "abc/extra", and
            // cutting at the first slash leaves finalId "abc".
            if (test.contains("/video/")) {
                String tag = "video/";
                int ind = test.indexOf(tag) + tag.length();
                String id = test.substring(ind, test.length());
                String finalId;
                if (id.contains("/")) {
                    int i = id.indexOf("/");
                    finalId = id.substring(0, i);
                } else {
                    finalId = id;
                }
                menu.putExtra("video_action", finalId);
            } else if (test.contains("artist")) {
                int ind = test.lastIndexOf("/") + 1;
                String id = test.substring(ind, test.length());
                menu.putExtra("artist_action", id);
            }
        }
        startActivity(menu);
        // finish() removes the splash, so going back from the drawer does not return here.
        finish();
    }
}
