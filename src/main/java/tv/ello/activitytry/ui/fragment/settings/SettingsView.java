/*
 * Declares the calls a settings presenter can make on its screen, and, through annotations, how
 * the view state keeps each call for views that attach later.
 */
package tv.ello.activitytry.ui.fragment.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndStrategy.class)
public interface SettingsView extends MvpView {

    void initializeListeners();

    void hideLanguages();

    void showLanguages();

    /**
     * Navigation calls override the appended default with a one-time strategy, so they are not
     * repeated when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openFeedbackFragment();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void navigateToPlayMarket();

    void updateLanguage();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void closeSettings();

    void setCurrentLanguage(String title);

    void setRatingBarStart(int starsCount);

    void setNotificationCheckState(boolean state);

    void setCurrentLanguageTitle(String res);
}
