package tv.ello.activitytry.ui.fragment.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * AddToEndStrategy appends every command to the view state queue, and the queue is replayed in
 * order to each view that attaches.
 */
@StateStrategyType(AddToEndStrategy.class)
public interface SettingsView extends MvpView {

    void initializeListeners();

    void hideLanguages();

    void showLanguages();

    void openFeedbackFragment();

    void navigateToPlayMarket();

    void updateLanguage();

    void closeSettings();

    void setCurrentLanguage(String title);

    void setRatingBarStart(int starsCount);

    void setNotificationCheckState(boolean state);

    void setCurrentLanguageTitle(String res);
}
