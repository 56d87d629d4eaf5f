/*
 * Holds the settings being edited and decides what each user action does. attachView reads the
 * stored language, notification flag and star count from the default shared preferences and pushes
 * them to the view. Toggles and language picks only change pending fields until Save. Save with
 * the language list open confirms the pick; Save on the main panel writes the notification flag,
 * applies a changed language and closes. A rating change is stored at once and sends the user to
 * the store or the feedback form.
 */
package tv.ello.activitytry.ui.fragment.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.RatingBar;

import com.arellomobile.mvp.MvpPresenter;

import java.util.Locale;

import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ElloApp;
import tv.ello.data.Local;
import tv.ello.R;

public class SettingsPresenter extends MvpPresenter<SettingsView> implements RatingBar.OnRatingBarChangeListener, CountriesAdapter.LanguageListener {


    /**
     * Preference key for the last star count; every rating change writes the rating under it.
     */
    private static final String KEY_STARS = "tv.ello.activitytry.ui.fragment.settings.KEY_STARS";
    private boolean isLanguageChooserOpen = false;

    private String currentLang;
    /**
     * initialLang is the language stored when the view attached, and languageChanged compares
     * later confirmed picks against it.
     */
    private String initialLang;
    /** The language last confirmed with Save in the chooser; Back returns to it. */
    private String confirmedLang;
    private String[] languages;

    private SharedPreferences preferences;
    private Context context;

    private boolean languageChanged = false;
    private boolean notificationStateChanged = false;
    private boolean initialNotificationState;
    private boolean currentNotificationState;

    @Override
    public void attachView(SettingsView view) {
        super.attachView(view);
        context = ElloApp.INSTANCE;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        languages = context.getResources().getStringArray(R.array.language_names);
        // Each attach rereads preferences, so any pending change not yet saved is reset to the
        // stored value.
        initializeView();

        view.initializeListeners();
    }

    public void onSave(){
        if (isLanguageChooserOpen){
            isLanguageChooserOpen = false;
            // Example: with "en" stored, picking "ru" and pressing Save gives true; reopening the
            // list, picking "en" and saving again gives false.
            languageChanged = !currentLang.equals(initialLang);
            confirmedLang = currentLang;
            getViewState().setCurrentLanguageTitle(getLanguageTitle(currentLang));
            getViewState().hideLanguages();
        } else {
            if (notificationStateChanged){
                // commit writes synchronously, so the value is stored before settings close.
                preferences.edit().putBoolean("notification", currentNotificationState).commit();
            }
            if(languageChanged) {
                setNewLanguage();
                // The new locale is in place before the view restarts its activity.
                getViewState().updateLanguage();
            }
            getViewState().closeSettings();
        }
    }


    /**
     * With the chooser open, the check mark and the pending pick go back to the last confirmed
     * language. languageChanged keeps the value set by the last Save.
     */
    public void onBack(){
        if (isLanguageChooserOpen){
            isLanguageChooserOpen = false;
            currentLang = confirmedLang;
            getViewState().setCurrentLanguage(confirmedLang);
            getViewState().hideLanguages();
        } else {
            getViewState().closeSettings();
        }
    }

    public void onToggleNotificationState(){
        currentNotificationState = !currentNotificationState;
        // The flag tracks the difference from the stored value, so toggling twice leaves it false
        // and Save writes nothing.
        notificationStateChanged = currentNotificationState != initialNotificationState;
        getViewState().setNotificationCheckState(currentNotificationState);
    }

    public void onOpenLanguageChooser(){
        isLanguageChooserOpen = true;
        getViewState().showLanguages();
    }

    @Override
    public void onLanguageChanged(String lang) {
        // Only the pending pick changes here; languageChanged waits for Save with the chooser
        // open.
        currentLang = lang;
        getViewState().setCurrentLanguage(lang);
    }

    private void setNewLanguage() {
        preferences.edit()
                .putBoolean("locale_changed", true)
                .putString("lang", currentLang)
                .commit();
        // The code is stored with a locale_changed marker first. ElloApp.lang and
        // Local.INSTANCE.lang are set next, and the REST client is recreated after that.
        updateLocaleLocale(currentLang);
        ElloTvRestClient.createInstance(context);
        Locale locale = new Locale(currentLang);
        Configuration config = context.getResources().getConfiguration();
        // Configuration.setLocale exists from API 17; older versions assign the locale field
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        } else {
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    private void updateLocaleLocale(String defLang) {
        // Only "ru" has its own branch. "en", "es" and any other code set "en" and the first entry
        // of language_locales.
        switch (defLang) {
            case "en":
            default:
                ElloApp.lang = "en";
                Local.INSTANCE.lang = context.getResources().getStringArray(R.array.language_locales)[0];
                break;
            case "ru":
                ElloApp.lang = "ru";
                Local.INSTANCE.lang = context.getResources().getStringArray(R.array.language_locales)[1];
                break;
        }
    }

    private void initializeView(){
        // With nothing stored yet, the defaults are zero stars, "en" and notifications on.
        int stars = preferences.getInt(KEY_STARS, 0);
        initialLang = preferences.getString("lang", "en");
        currentLang = initialLang;
        confirmedLang = initialLang;
        initialNotificationState = preferences.getBoolean("notification", true);
        currentNotificationState = initialNotificationState;

        getViewState().setNotificationCheckState(initialNotificationState);
        getViewState().setCurrentLanguageTitle(getLanguageTitle(initialLang));

        getViewState().setRatingBarStart(stars);
        getViewState().setCurrentLanguage(initialLang);
    }

    private String getLanguageTitle(String language) {
        String currentLanguage;
        // default sits before case "en" and falls through to it, so an unknown code shows
        // languages[0].
        switch (language){
            default:
                case "en":
                currentLanguage = languages[0];
                break;
            case "ru":
                currentLanguage = languages[1];
                break;
            case "es":
                currentLanguage = languages[2];
                break;

        }
        return currentLanguage;
    }

    /**
     * The rating is handled the same way whether or not the user moved the bar. Example: 4.0 or
     * 4.5 opens the store, and 3.5 opens the feedback form.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // High ratings go to the store, lower ones to the feedback form
        if (rating >= 4){

            getViewState().navigateToPlayMarket();
        } else {
            getViewState().openFeedbackFragment();
        }
        // The cast truncates, so 3.5 stars is stored as 3, and apply writes in the background.
        preferences.edit().putInt(KEY_STARS, (int)rating).apply();

    }
}
