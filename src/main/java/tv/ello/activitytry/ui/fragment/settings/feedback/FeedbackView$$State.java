/*
 * Records each FeedbackView call as a command object and forwards it to every attached view, so
 * that calls made while no view is attached are kept and can be replayed later. Each interface
 * method builds its command, hands it to mViewCommands.beforeApply, returns early if mViews is
 * null or empty, and otherwise calls the same method on each view before handing the command to
 * afterApply. Each nested command stores the call's arguments, and its apply repeats that call on
 * one view. Every command is built with AddToEndStrategy, so the queue keeps the commands in the
 * order the calls were made.
 */
package tv.ello.activitytry.ui.fragment.settings.feedback;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class FeedbackView$$State extends MvpViewState<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView> implements tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView
{
    @Override
    public void setTopics(List<String> topics)
    {
        FeedbackView$$State.SetTopicsCommand setTopicsCommand = new FeedbackView$$State.SetTopicsCommand(topics);
        // The command is queued before the empty-views check, so a call made while no view is
        // attached is still recorded and can reach a view that attaches later.
        mViewCommands.beforeApply(setTopicsCommand);

        // With no attached views the method returns here, so afterApply is never reached for this
        // command and only the queued copy remains.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the same list reference that the command stores.
        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.setTopics(topics);
        }

        // afterApply runs only once every attached view has been called, giving the strategy a
        // chance to act on the queue after delivery.
        mViewCommands.afterApply(setTopicsCommand);
    }

    @Override
    public void successFeedback()
    {
        FeedbackView$$State.SuccessFeedbackCommand successFeedbackCommand = new FeedbackView$$State.SuccessFeedbackCommand();
        // The sequence matches setTopics: queue the command, deliver it to each view, then call
        // afterApply; this command carries no arguments.
        mViewCommands.beforeApply(successFeedbackCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.successFeedback();
        }

        mViewCommands.afterApply(successFeedbackCommand);
    }

    @Override
    public void showProgressDialog(int titleRes)
    {
        // titleRes is an int copied into the command, so a replay shows the same title that was
        // passed here.
        FeedbackView$$State.ShowProgressDialogCommand showProgressDialogCommand = new FeedbackView$$State.ShowProgressDialogCommand(titleRes);
        mViewCommands.beforeApply(showProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.showProgressDialog(titleRes);
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void hideProgressDialog()
    {
        FeedbackView$$State.HideProgressDialogCommand hideProgressDialogCommand = new FeedbackView$$State.HideProgressDialogCommand();
        mViewCommands.beforeApply(hideProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.hideProgressDialog();
        }

        mViewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showErrorMessage(int errorRes)
    {
        FeedbackView$$State.ShowErrorMessageCommand showErrorMessageCommand = new FeedbackView$$State.ShowErrorMessageCommand(errorRes);
        // The int overload is recorded as ShowErrorMessageCommand, which holds the resource id
        // rather than text.
        mViewCommands.beforeApply(showErrorMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.showErrorMessage(errorRes);
        }

        mViewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void showErrorMessage(String errorMessage)
    {
        // The String overload needs its own command class, ShowErrorMessage1Command, because
        // ShowErrorMessageCommand already stores the int variant.
        FeedbackView$$State.ShowErrorMessage1Command showErrorMessage1Command = new FeedbackView$$State.ShowErrorMessage1Command(errorMessage);
        mViewCommands.beforeApply(showErrorMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.showErrorMessage(errorMessage);
        }

        mViewCommands.afterApply(showErrorMessage1Command);
    }

    @Override
    public void showInfoMessage(int infoRes)
    {
        // The int passed here is stored in ShowInfoMessageCommand and handed to each view
        // unchanged.
        FeedbackView$$State.ShowInfoMessageCommand showInfoMessageCommand = new FeedbackView$$State.ShowInfoMessageCommand(infoRes);
        mViewCommands.beforeApply(showInfoMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.showInfoMessage(infoRes);
        }

        mViewCommands.afterApply(showInfoMessageCommand);
    }

    @Override
    public void hideKeyboard()
    {
        // This is queued like the others, so a view that attaches later also receives hideKeyboard
        // on replay.
        FeedbackView$$State.HideKeyboardCommand hideKeyboardCommand = new FeedbackView$$State.HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public void onKeyboardShown()
    {
        // The keyboard callback is also queued, so a later view sees the same sequence of shown
        // and hidden events.
        FeedbackView$$State.OnKeyboardShownCommand onKeyboardShownCommand = new FeedbackView$$State.OnKeyboardShownCommand();
        mViewCommands.beforeApply(onKeyboardShownCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.onKeyboardShown();
        }

        mViewCommands.afterApply(onKeyboardShownCommand);
    }

    @Override
    public void onKeyboardHidden()
    {
        // The same queue-then-deliver steps as onKeyboardShown; keeping both in order lets a
        // replay end with the most recent keyboard state.
        FeedbackView$$State.OnKeyboardHiddenCommand onKeyboardHiddenCommand = new FeedbackView$$State.OnKeyboardHiddenCommand();
        mViewCommands.beforeApply(onKeyboardHiddenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView view : mViews) {
            view.onKeyboardHidden();
        }

        mViewCommands.afterApply(onKeyboardHiddenCommand);
    }

    public class SetTopicsCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        /**
         * The field holds the caller's list itself and not a copy, so later changes to that list
         * also appear when the command is replayed.
         */
        public final List<String> topics;

        SetTopicsCommand(List<String> topics)
        {
            // The string is the command's tag, and the strategy class decides how this command is
            // placed in the queue; AddToEndStrategy appends it.
            super("setTopics", AddToEndStrategy.class);
            this.topics = topics;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            // Replay path: called with a view that attaches after the original call, repeating
            // setTopics with the stored list.
            mvpView.setTopics(topics);

        }
    }

    public class SuccessFeedbackCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        SuccessFeedbackCommand()
        {
            // The command has no fields because successFeedback takes no arguments; only the tag
            // and strategy are recorded.
            super("successFeedback", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            mvpView.successFeedback();

        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        public final int titleRes;

        ShowProgressDialogCommand(int titleRes)
        {
            super("showProgressDialog", AddToEndStrategy.class);
            // The stored value is what apply passes back to the view on replay.
            this.titleRes = titleRes;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            mvpView.showProgressDialog(titleRes);

        }
    }

    public class HideProgressDialogCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        HideProgressDialogCommand()
        {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            // Replay calls hideProgressDialog on the given view; since every command is appended,
            // this one follows any earlier show command in the queue.
            mvpView.hideProgressDialog();

        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        public final int errorRes;

        ShowErrorMessageCommand(int errorRes)
        {
            super("showErrorMessage", AddToEndStrategy.class);
            // The resource id is kept so replay shows the same error as the live call.
            this.errorRes = errorRes;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            mvpView.showErrorMessage(errorRes);

        }
    }

    public class ShowErrorMessage1Command extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        public final String errorMessage;

        ShowErrorMessage1Command(String errorMessage)
        {
            // The tag is the same "showErrorMessage" used by ShowErrorMessageCommand, so the two
            // overloads differ only by class and stored argument, not by tag.
            super("showErrorMessage", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            // Calls the String overload on the view because the field's type is String.
            mvpView.showErrorMessage(errorMessage);

        }
    }

    public class ShowInfoMessageCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        public final int infoRes;

        ShowInfoMessageCommand(int infoRes)
        {
            super("showInfoMessage", AddToEndStrategy.class);
            this.infoRes = infoRes;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            // Replay passes the stored resource id back to showInfoMessage on the given view.
            mvpView.showInfoMessage(infoRes);

        }
    }

    public class HideKeyboardCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        HideKeyboardCommand()
        {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            // Repeats hideKeyboard on the given view; the command stores nothing because the call
            // has no arguments.
            mvpView.hideKeyboard();

        }
    }

    public class OnKeyboardShownCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        OnKeyboardShownCommand()
        {
            super("onKeyboardShown", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            // Repeats onKeyboardShown on the given view during replay.
            mvpView.onKeyboardShown();

        }
    }

    public class OnKeyboardHiddenCommand extends ViewCommand<tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView>
    {
        OnKeyboardHiddenCommand()
        {
            super("onKeyboardHidden", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackView mvpView)
        {
            // Repeats onKeyboardHidden on the given view; no state is needed because the call has
            // no arguments.
            mvpView.onKeyboardHidden();

        }
    }
}
