/*
 * Persists one "ad shown" flag in the app-private "ad_prefs" preferences file. Writes use a
 * blocking commit, and reads default to false, so a missing key reads as not shown.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.videoholder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Used to save whether an advert has been shown
 */

public class AdPeff {

    private static String PREF ="ad_prefs" ;

    private static String KEY ="shown" ;

    public static void setAdDisplayed(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(KEY,true).commit();
    }

    public static boolean isAdDisplayed(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY,false);
    }

    public static void clear(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Removing the key, rather than writing false, makes isAdDisplayed fall back to its false
        // default.
        sharedPreferences.edit().remove(KEY).commit();
    }
}
