/*
 * Turns each sign-in view call into a command object, records it, and then runs it on the attached
 * views. Every interface method follows the same three steps: build a command holding its
 * arguments, pass it to mViewCommands.beforeApply, then, if at least one view is attached, call
 * the same method on each view and pass the command to afterApply. The inner command classes are
 * the only link between a call and its later replay, since each apply method repeats the interface
 * call with the stored arguments. Both mViews and mViewCommands come from MvpViewState and are
 * shared by all methods, so commands are recorded in the order the presenter makes the calls.
 */
package tv.ello.activitytry.ui.fragment.auth.signin;

import android.app.Activity;
import android.os.Bundle;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import tv.ello.data.AdBanner;

/**
 * Sits between the presenter and the attached sign-in views. Each call is forwarded to every
 * attached view and also recorded as a command in mViewCommands. A view that attaches later gets
 * the recorded commands replayed in order. Every command except openBannerWebView uses
 * AddToEndStrategy, so nothing is dropped or replaced: the queue only grows. openBannerWebView uses
 * SkipStrategy and is never queued.
 */
public class AuthView$$State extends MvpViewState<tv.ello.activitytry.ui.fragment.auth.signin.AuthView> implements tv.ello.activitytry.ui.fragment.auth.signin.AuthView {
    @Override
    public void showBanner(AdBanner banner) {
        // The command captures the banner now, so a later replay gets the same AdBanner object
        // that the attached views get in this call.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowBannerCommand showBannerCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowBannerCommand(banner);
        // Recording comes before the attached-view check, so the command is kept even when mViews
        // is null or empty; in that case it can only reach a view through replay.
        this.mViewCommands.beforeApply(showBannerCommand);

        // A null mViews and an empty mViews are handled the same way: no view is called and
        // afterApply is skipped.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            // Every attached view gets the same call with the same argument, in the iteration
            // order of mViews.
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.showBanner(banner);
            }
            // afterApply runs only after the views were actually called; when nothing was
            // attached, only beforeApply has run for this command.
            this.mViewCommands.afterApply(showBannerCommand);
        }
    }

    /**
     * Same record-then-dispatch steps as showBanner, with a command that holds no arguments, so
     * each replay is a bare call.
     */
    @Override
    public void showBannerLoadError() {
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowBannerLoadErrorCommand showBannerLoadErrorCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowBannerLoadErrorCommand();
        this.mViewCommands.beforeApply(showBannerLoadErrorCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.showBannerLoadError();
            }
            this.mViewCommands.afterApply(showBannerLoadErrorCommand);
        }
    }

    /**
     * showBannerLoading and hideBannerLoading are recorded as separate commands; after show then
     * hide, replay to a new view runs both in that order, so the view ends with the hide call.
     */
    @Override
    public void showBannerLoading() {
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowBannerLoadingCommand showBannerLoadingCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowBannerLoadingCommand();
        this.mViewCommands.beforeApply(showBannerLoadingCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.showBannerLoading();
            }
            this.mViewCommands.afterApply(showBannerLoadingCommand);
        }
    }

    /**
     * Pairs with showBannerLoading; the last of the two recorded calls decides what a newly
     * attached view is left with.
     */
    @Override
    public void hideBannerLoading() {
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.HideBannerLoadingCommand hideBannerLoadingCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.HideBannerLoadingCommand();
        this.mViewCommands.beforeApply(hideBannerLoadingCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.hideBannerLoading();
            }
            this.mViewCommands.afterApply(hideBannerLoadingCommand);
        }
    }

    /**
     * Recorded like the others, so a view attaching later still receives onSuccessAuth on replay,
     * after any commands recorded before it.
     */
    @Override
    public void onSuccessAuth() {
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.OnSuccessAuthCommand onSuccessAuthCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.OnSuccessAuthCommand();
        this.mViewCommands.beforeApply(onSuccessAuthCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.onSuccessAuth();
            }
            this.mViewCommands.afterApply(onSuccessAuthCommand);
        }
    }

    @Override
    public void showSignUpFragment(int requestCode) {
        // requestCode is an int stored by value in ShowSignUpFragmentCommand, so replay passes the
        // number as it was at call time; for example, 5 stays 5.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowSignUpFragmentCommand showSignUpFragmentCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowSignUpFragmentCommand(requestCode);
        this.mViewCommands.beforeApply(showSignUpFragmentCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.showSignUpFragment(requestCode);
            }
            this.mViewCommands.afterApply(showSignUpFragmentCommand);
        }
    }

    /**
     * No arguments; the command's apply just repeats showPasswordRecoveryFragment on the view.
     */
    @Override
    public void showPasswordRecoveryFragment() {
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowPasswordRecoveryFragmentCommand showPasswordRecoveryFragmentCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowPasswordRecoveryFragmentCommand();
        this.mViewCommands.beforeApply(showPasswordRecoveryFragmentCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.showPasswordRecoveryFragment();
            }
            this.mViewCommands.afterApply(showPasswordRecoveryFragmentCommand);
        }
    }

    @Override
    public void fillSignInForm(String login, String password) {
        // The login argument is stored in the command's email field; replay hands it back as the
        // first fillSignInForm argument and password as the second, the same order as here.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.FillSignInFormCommand fillSignInFormCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.FillSignInFormCommand(login, password);
        this.mViewCommands.beforeApply(fillSignInFormCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.fillSignInForm(login, password);
            }
            this.mViewCommands.afterApply(fillSignInFormCommand);
        }
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> activity, Bundle bundle, int requestCode) {
        // The bundle argument becomes the command's extras field; the same Bundle reference is
        // kept, so replay passes this very object together with the activity class and
        // requestCode.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.StartActivityForResultCommand startActivityForResultCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.StartActivityForResultCommand(activity, bundle, requestCode);
        this.mViewCommands.beforeApply(startActivityForResultCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.startActivityForResult(activity, bundle, requestCode);
            }
            this.mViewCommands.afterApply(startActivityForResultCommand);
        }
    }

    @Override
    public void openBannerWebView(String link) {
        // openBannerWebView is not queued, so a view that attaches later does not open the link
        // again.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.OpenBannerWebViewCommand openBannerWebViewCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.OpenBannerWebViewCommand(link);
        // beforeApply still receives this command, which carries the SkipStrategy class it was
        // built with; the link is kept in the command's url field.
        this.mViewCommands.beforeApply(openBannerWebViewCommand);

        // Only the views attached at this moment open the link; with no view attached, the call
        // has no visible effect on any view.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.openBannerWebView(link);
            }
            this.mViewCommands.afterApply(openBannerWebViewCommand);
        }
    }

    @Override
    public void showProgressDialog(int titleRes) {
        // titleRes is stored unchanged and replayed as the same int.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowProgressDialogCommand showProgressDialogCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowProgressDialogCommand(titleRes);
        this.mViewCommands.beforeApply(showProgressDialogCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.showProgressDialog(titleRes);
            }
            this.mViewCommands.afterApply(showProgressDialogCommand);
        }
    }

    @Override
    public void hideProgressDialog() {
        // Recorded after any earlier showProgressDialog, so replay of show then hide ends with the
        // dialog hidden.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.HideProgressDialogCommand hideProgressDialogCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.hideProgressDialog();
            }
            this.mViewCommands.afterApply(hideProgressDialogCommand);
        }
    }

    @Override
    public void showErrorMessage(int errorRes) {
        // The int overload builds ShowErrorMessageCommand, while the String overload below builds
        // ShowErrorMessage1Command; Java picks the overload from the static type of the argument.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowErrorMessageCommand showErrorMessageCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowErrorMessageCommand(errorRes);
        this.mViewCommands.beforeApply(showErrorMessageCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.showErrorMessage(errorRes);
            }
            this.mViewCommands.afterApply(showErrorMessageCommand);
        }
    }

    @Override
    public void showErrorMessage(String error) {
        // A String argument, including a null String, selects this overload; the value is kept in
        // ShowErrorMessage1Command's errorMessage field.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowErrorMessage1Command showErrorMessage1Command = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowErrorMessage1Command(error);
        this.mViewCommands.beforeApply(showErrorMessage1Command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.showErrorMessage(error);
            }
            this.mViewCommands.afterApply(showErrorMessage1Command);
        }
    }

    @Override
    public void showInfoMessage(int infoRes) {
        // Recorded like the error messages, so replay shows every recorded info message again,
        // with one call per recorded command.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowInfoMessageCommand showInfoMessageCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.ShowInfoMessageCommand(infoRes);
        this.mViewCommands.beforeApply(showInfoMessageCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.showInfoMessage(infoRes);
            }
            this.mViewCommands.afterApply(showInfoMessageCommand);
        }
    }

    @Override
    public void hideKeyboard() {
        // hideKeyboard is an action rather than a state, but it is recorded the same way, so it
        // runs again on replay.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.HideKeyboardCommand hideKeyboardCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.HideKeyboardCommand();
        this.mViewCommands.beforeApply(hideKeyboardCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.hideKeyboard();
            }
            this.mViewCommands.afterApply(hideKeyboardCommand);
        }
    }

    @Override
    public void onKeyboardShown() {
        // onKeyboardShown and onKeyboardHidden are both recorded; after shown then hidden, replay
        // delivers shown and then hidden, so the view ends with the hidden call.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.OnKeyboardShownCommand onKeyboardShownCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.OnKeyboardShownCommand();
        this.mViewCommands.beforeApply(onKeyboardShownCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.onKeyboardShown();
            }
            this.mViewCommands.afterApply(onKeyboardShownCommand);
        }
    }

    @Override
    public void onKeyboardHidden() {
        // Mirror of onKeyboardShown; it gives the same ordering on replay.
        tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.OnKeyboardHiddenCommand onKeyboardHiddenCommand = new tv.ello.activitytry.ui.fragment.auth.signin.AuthView$$State.OnKeyboardHiddenCommand();
        this.mViewCommands.beforeApply(onKeyboardHiddenCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (tv.ello.activitytry.ui.fragment.auth.signin.AuthView view : this.mViews) {
                view.onKeyboardHidden();
            }
            this.mViewCommands.afterApply(onKeyboardHiddenCommand);
        }
    }

    /**
     * Each command class is a non-static inner class, so every instance also holds a reference to
     * this AuthView$$State; the constructors are package-private, so only code in this package
     * creates the commands.
     */
    public class OnKeyboardHiddenCommand extends ViewCommand<AuthView> {
        OnKeyboardHiddenCommand() {
            // The first super argument is the command's tag and the second is its strategy class;
            // mViewCommands uses these to decide how it treats the command.
            super("onKeyboardHidden", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            // apply is what replay calls on a newly attached view; it repeats the original
            // interface call on that view.
            mvpView.onKeyboardHidden();
        }
    }

    public class OnKeyboardShownCommand extends ViewCommand<AuthView> {
        OnKeyboardShownCommand() {
            super("onKeyboardShown", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.onKeyboardShown();
        }
    }

    public class HideKeyboardCommand extends ViewCommand<AuthView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class ShowInfoMessageCommand extends ViewCommand<AuthView> {
        /**
         * The final field fixes the argument at construction, so later changes to the caller's
         * variables cannot alter what replay passes.
         */
        public final int infoRes;

        ShowInfoMessageCommand(int infoRes) {
            super("showInfoMessage", AddToEndStrategy.class);
            this.infoRes = infoRes;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.showInfoMessage(infoRes);
        }
    }

    /**
     * Uses the same tag, showErrorMessage, as ShowErrorMessageCommand; the two differ only in
     * their field type and in which overload apply calls.
     */
    public class ShowErrorMessage1Command extends ViewCommand<AuthView> {
        public final String errorMessage;

        ShowErrorMessage1Command(String errorMessage) {
            super("showErrorMessage", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.showErrorMessage(errorMessage);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<AuthView> {
        public final int errorRes;

        ShowErrorMessageCommand(int errorRes) {
            super("showErrorMessage", AddToEndStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            // Calls the int overload, because errorRes is an int.
            mvpView.showErrorMessage(errorRes);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<AuthView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Keeps titleRes as given; apply passes it back unchanged to showProgressDialog.
     */
    public class ShowProgressDialogCommand extends ViewCommand<AuthView> {
        public final int titleRes;

        ShowProgressDialogCommand(int titleRes) {
            super("showProgressDialog", AddToEndStrategy.class);
            this.titleRes = titleRes;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.showProgressDialog(titleRes);
        }
    }

    /**
     * The only command built with SkipStrategy; it still has an apply that calls openBannerWebView
     * with the stored url.
     */
    public class OpenBannerWebViewCommand extends ViewCommand<AuthView> {
        public final String url;

        OpenBannerWebViewCommand(String url) {
            super("openBannerWebView", SkipStrategy.class);
            // url holds the value that openBannerWebView received as link.
            this.url = url;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.openBannerWebView(url);
        }
    }

    public class StartActivityForResultCommand extends ViewCommand<AuthView> {
        public final Class<? extends Activity> activity;
        /**
         * extras holds the Bundle that was passed as bundle; if the caller passed null, it stays
         * null and apply passes it on as is.
         */
        public final Bundle extras;
        public final int requestCode;

        StartActivityForResultCommand(Class<? extends Activity> activity, Bundle extras, int requestCode) {
            super("startActivityForResult", AddToEndStrategy.class);
            this.activity = activity;
            this.extras = extras;
            this.requestCode = requestCode;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            // The arguments go back in their original order: activity class, extras, requestCode.
            mvpView.startActivityForResult(activity, extras, requestCode);
        }
    }

    public class FillSignInFormCommand extends ViewCommand<AuthView> {
        /**
         * email holds the value that fillSignInForm received as login.
         */
        public final String email;
        public final String password;

        FillSignInFormCommand(String email, String password) {
            super("fillSignInForm", AddToEndStrategy.class);
            this.email = email;
            this.password = password;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            // Passes email first and password second, matching the parameter order of
            // fillSignInForm.
            mvpView.fillSignInForm(email, password);
        }
    }

    public class ShowPasswordRecoveryFragmentCommand extends ViewCommand<AuthView> {
        ShowPasswordRecoveryFragmentCommand() {
            super("showPasswordRecoveryFragment", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.showPasswordRecoveryFragment();
        }
    }

    public class ShowSignUpFragmentCommand extends ViewCommand<AuthView> {
        public final int requestCode;

        ShowSignUpFragmentCommand(int requestCode) {
            super("showSignUpFragment", AddToEndStrategy.class);
            this.requestCode = requestCode;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            // Replays the stored requestCode, not a fresh value.
            mvpView.showSignUpFragment(requestCode);
        }
    }

    public class OnSuccessAuthCommand extends ViewCommand<AuthView> {
        OnSuccessAuthCommand() {
            super("onSuccessAuth", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.onSuccessAuth();
        }
    }

    public class HideBannerLoadingCommand extends ViewCommand<AuthView> {
        HideBannerLoadingCommand() {
            super("hideBannerLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.hideBannerLoading();
        }
    }

    public class ShowBannerLoadingCommand extends ViewCommand<AuthView> {
        ShowBannerLoadingCommand() {
            super("showBannerLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.showBannerLoading();
        }
    }

    public class ShowBannerLoadErrorCommand extends ViewCommand<AuthView> {
        ShowBannerLoadErrorCommand() {
            super("showBannerLoadError", AddToEndStrategy.class);
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.showBannerLoadError();
        }
    }

    /**
     * banner keeps the AdBanner reference that showBanner received; apply hands that same
     * reference to a newly attached view.
     */
    public class ShowBannerCommand extends ViewCommand<AuthView> {
        public final AdBanner banner;

        ShowBannerCommand(AdBanner banner) {
            super("showBanner", AddToEndStrategy.class);
            this.banner = banner;
        }

        @Override
        public void apply(tv.ello.activitytry.ui.fragment.auth.signin.AuthView mvpView) {
            mvpView.showBanner(banner);
        }
    }
}
