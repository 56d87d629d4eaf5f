/*
 * Stands in for every attached SettingsView: each interface call is wrapped in a command object,
 * recorded in mViewCommands under the strategy its command names, then forwarded to all attached
 * views. The command queue is what a view receives when it attaches later, so the presenter can
 * call these methods whether or not a view is present. Calls with AddToEndStrategy accumulate and
 * are replayed in order, while calls with OneExecutionStateStrategy are dropped once a view has
 * run them. Each method follows the same three steps: record, forward, then confirm with
 * afterApply.
 */
package tv.ello.activitytry.ui.fragment.settings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Auto-generated file. Modifying its contents may cause incorrect program behavior.
 */
public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {

    /**
     * Every forwarding method has the same shape. beforeApply lets the command's strategy update
     * the queue first, so the call is recorded even when no view is attached. With
     * AddToEndStrategy, three calls with titles A, B and C leave three commands, and a view
     * attaching afterwards receives A, B, then C in that order.
     */
    @Override
    public void setCurrentLanguageTitle(String languageTitle) {
        SetCurrentLanguageTitleCommand command = new SetCurrentLanguageTitleCommand(languageTitle);
        mViewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply, so the command stays as
        // beforeApply left it and is delivered when a view attaches; a null mViews is treated the
        // same as an empty one.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.setCurrentLanguageTitle(languageTitle);
        }

        // afterApply runs only after every attached view has received the call; it is the step
        // where a one-time strategy discards its command, while AddToEndStrategy keeps it.
        mViewCommands.afterApply(command);
    }

    @Override
    public void setNotificationCheckState(boolean state) {
        SetNotificationCheckStateCommand command = new SetNotificationCheckStateCommand(state);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.setNotificationCheckState(state);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setRatingBarStart(int starsCount) {
        // The count is passed through unchanged and no range is checked here, so any int reaches
        // the views and is replayed as is.
        SetRatingBarStartCommand command = new SetRatingBarStartCommand(starsCount);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.setRatingBarStart(starsCount);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setCurrentLanguage(String title) {
        SetCurrentLanguageCommand command = new SetCurrentLanguageCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.setCurrentLanguage(title);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void closeSettings() {
        CloseSettingsCommand command = new CloseSettingsCommand();
        // Under OneExecutionStateStrategy the call is kept only until a view has applied it once,
        // so it is not replayed to a view that attaches later.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.closeSettings();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateLanguage() {
        UpdateLanguageCommand command = new UpdateLanguageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.updateLanguage();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Like closeSettings, this method and openFeedbackFragment use a one-time strategy: if no view
     * is attached, the navigation is held and run once by the next view that attaches, not on
     * every later attach.
     */
    @Override
    public void navigateToPlayMarket() {
        NavigateToPlayMarketCommand command = new NavigateToPlayMarketCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.navigateToPlayMarket();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openFeedbackFragment() {
        OpenFeedbackFragmentCommand command = new OpenFeedbackFragmentCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.openFeedbackFragment();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * showLanguages and hideLanguages are both appended, not replaced, so a newly attached view
     * replays the whole show and hide sequence and ends in whichever state was requested last.
     */
    @Override
    public void showLanguages() {
        ShowLanguagesCommand command = new ShowLanguagesCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.showLanguages();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLanguages() {
        HideLanguagesCommand command = new HideLanguagesCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.hideLanguages();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Because this call is appended to the queue, a view that attaches after it was made still
     * receives initializeListeners during replay, in order among the other queued calls.
     */
    @Override
    public void initializeListeners() {
        InitializeListenersCommand command = new InitializeListenersCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.initializeListeners();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each nested command stores the arguments of one call in final fields so it can be replayed
     * later through apply. The name passed to super is the method name, and the class passed with
     * it picks the strategy that manages the command in the queue.
     */
    public class SetCurrentLanguageTitleCommand extends ViewCommand<SettingsView> {

        public final String languageTitle;

        SetCurrentLanguageTitleCommand(String languageTitle) {
            // AddToEndStrategy comes from the interface-level default on SettingsView, because
            // this method has no annotation of its own.
            super("setCurrentLanguageTitle", AddToEndStrategy.class);
            this.languageTitle = languageTitle;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setCurrentLanguageTitle(languageTitle);
        }
    }

    public class SetNotificationCheckStateCommand extends ViewCommand<SettingsView> {

        public final boolean state;

        SetNotificationCheckStateCommand(boolean state) {
            super("setNotificationCheckState", AddToEndStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setNotificationCheckState(state);
        }
    }

    public class SetRatingBarStartCommand extends ViewCommand<SettingsView> {

        /**
         * The field name differs from the interface parameter name starsCount; apply passes the
         * value back unchanged.
         */
        public final int stars;

        SetRatingBarStartCommand(int stars) {
            super("setRatingBarStart", AddToEndStrategy.class);
            this.stars = stars;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setRatingBarStart(stars);
        }
    }

    public class SetCurrentLanguageCommand extends ViewCommand<SettingsView> {

        public final String language;

        SetCurrentLanguageCommand(String language) {
            super("setCurrentLanguage", AddToEndStrategy.class);
            this.language = language;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setCurrentLanguage(language);
        }
    }

    public class CloseSettingsCommand extends ViewCommand<SettingsView> {

        CloseSettingsCommand() {
            // OneExecutionStateStrategy here matches the method-level annotation on
            // SettingsView.closeSettings, which overrides the interface default.
            super("closeSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.closeSettings();
        }
    }

    /**
     * UpdateLanguageCommand carries no arguments, but as an appended command every call still adds
     * one more entry, so several calls are each replayed to a newly attached view.
     */
    public class UpdateLanguageCommand extends ViewCommand<SettingsView> {

        UpdateLanguageCommand() {
            super("updateLanguage", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.updateLanguage();
        }
    }

    public class NavigateToPlayMarketCommand extends ViewCommand<SettingsView> {

        NavigateToPlayMarketCommand() {
            super("navigateToPlayMarket", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.navigateToPlayMarket();
        }
    }

    public class OpenFeedbackFragmentCommand extends ViewCommand<SettingsView> {

        OpenFeedbackFragmentCommand() {
            super("openFeedbackFragment", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.openFeedbackFragment();
        }
    }

    public class ShowLanguagesCommand extends ViewCommand<SettingsView> {

        ShowLanguagesCommand() {
            super("showLanguages", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showLanguages();
        }
    }

    public class HideLanguagesCommand extends ViewCommand<SettingsView> {

        HideLanguagesCommand() {
            super("hideLanguages", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.hideLanguages();
        }
    }

    public class InitializeListenersCommand extends ViewCommand<SettingsView> {

        InitializeListenersCommand() {
            super("initializeListeners", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.initializeListeners();
        }
    }
}
