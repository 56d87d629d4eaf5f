/*
 * Keeps sign-up view calls as commands so they can outlive the attached views. Each SignUpView
 * method wraps its arguments in a matching ViewCommand and hands it to mViewCommands.beforeApply.
 * It then forwards the call to every view in mViews and finally calls afterApply. When no view is
 * attached, the method returns right after beforeApply, so the command is recorded but not applied
 * and afterApply is skipped. The nested command classes hold the arguments in final fields and
 * replay them on a given view through apply; every one of them uses AddToEndStrategy.
 */
package tv.ello.activitytry.ui.fragment.auth.signup;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import tv.ello.GsonModels.CountryGSON;

/**
 * Serves as the presenter's getViewState() target. It covers both the SignUpView methods and,
 * through that interface, the BaseAuthView ones such as the progress and message calls.
 */
public class SignUpView$$State extends MvpViewState<SignUpView> implements SignUpView {
  /**
   * The list reference is stored in the command and passed to each view unchanged.
   */
  @Override public void setCountries(List<CountryGSON> countries) {
    SetCountriesCommand setCountriesCommand = new SetCountriesCommand(countries);
    // beforeApply runs first, so the command is recorded even when no view is attached.
    mViewCommands.beforeApply(setCountriesCommand);

    // With no attached view the method returns here, so afterApply runs only after at least one
    // view has received the call.
    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.setCountries(countries);
    }
    mViewCommands.afterApply(setCountriesCommand);
  }

  /**
   * The presenter sends this through the view state on every checkbox change, each time as a new
   * command.
   */
  @Override public void setMaleState(boolean isMale) {
    SetMaleStateCommand setMaleStateCommand = new SetMaleStateCommand(isMale);
    mViewCommands.beforeApply(setMaleStateCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.setMaleState(isMale);
    }
    mViewCommands.afterApply(setMaleStateCommand);
  }

  /**
   * Receives the already formatted date text, not a timestamp.
   */
  @Override public void setDate(String date) {
    SetDateCommand setDateCommand = new SetDateCommand(date);
    mViewCommands.beforeApply(setDateCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.setDate(date);
    }
    mViewCommands.afterApply(setDateCommand);
  }

  /**
   * maxDate and minDate are epoch milliseconds from the presenter's calendar, passed with maxDate
   * first.
   */
  @Override public void showDatePickDialog(int year, int month, int day, long maxDate,
      long minDate) {
    ShowDatePickDialogCommand showDatePickDialogCommand = new ShowDatePickDialogCommand(year, month, day, maxDate, minDate);
    mViewCommands.beforeApply(showDatePickDialogCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.showDatePickDialog(year, month, day, maxDate, minDate);
    }
    mViewCommands.afterApply(showDatePickDialogCommand);
  }

  /**
   * The presenter sends this only after a registration response whose status is true.
   */
  @Override public void onSuccessSignUp() {
    OnSuccessSignUpCommand onSuccessSignUpCommand = new OnSuccessSignUpCommand();
    mViewCommands.beforeApply(onSuccessSignUpCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.onSuccessSignUp();
    }
    mViewCommands.afterApply(onSuccessSignUpCommand);
  }

  /**
   * Paired with hideProgressDialog, which the presenter sends once the sign-up request ends either
   * way.
   */
  @Override public void showProgressDialog(int titleRes) {
    ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand(titleRes);
    mViewCommands.beforeApply(showProgressDialogCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.showProgressDialog(titleRes);
    }
    mViewCommands.afterApply(showProgressDialogCommand);
  }

  @Override public void hideProgressDialog() {
    HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
    mViewCommands.beforeApply(hideProgressDialogCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.hideProgressDialog();
    }
    mViewCommands.afterApply(hideProgressDialogCommand);
  }

  /**
   * This overload takes a string resource id; the String overload below uses a separate command
   * class.
   */
  @Override public void showErrorMessage(int errorRes) {
    ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorRes);
    mViewCommands.beforeApply(showErrorMessageCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.showErrorMessage(errorRes);
    }
    mViewCommands.afterApply(showErrorMessageCommand);
  }

  /**
   * Both overloads register their commands under the same name, showErrorMessage, but carry
   * different argument types.
   */
  @Override public void showErrorMessage(String errorMessage) {
    ShowErrorMessage1Command showErrorMessage1Command = new ShowErrorMessage1Command(errorMessage);
    mViewCommands.beforeApply(showErrorMessage1Command);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.showErrorMessage(errorMessage);
    }
    mViewCommands.afterApply(showErrorMessage1Command);
  }

  @Override public void showInfoMessage(int infoRes) {
    ShowInfoMessageCommand showInfoMessageCommand = new ShowInfoMessageCommand(infoRes);
    mViewCommands.beforeApply(showInfoMessageCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.showInfoMessage(infoRes);
    }
    mViewCommands.afterApply(showInfoMessageCommand);
  }

  /**
   * Sent after a date is picked and after a successful sign-up.
   */
  @Override public void hideKeyboard() {
    HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
    mViewCommands.beforeApply(hideKeyboardCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.hideKeyboard();
    }
    mViewCommands.afterApply(hideKeyboardCommand);
  }

  /**
   * Relayed from keyboard events that the presenter receives on the EventBus while it is
   * registered.
   */
  @Override public void onKeyboardShown() {
    OnKeyboardShownCommand onKeyboardShownCommand = new OnKeyboardShownCommand();
    mViewCommands.beforeApply(onKeyboardShownCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.onKeyboardShown();
    }
    mViewCommands.afterApply(onKeyboardShownCommand);
  }

  @Override public void onKeyboardHidden() {
    OnKeyboardHiddenCommand onKeyboardHiddenCommand = new OnKeyboardHiddenCommand();
    mViewCommands.beforeApply(onKeyboardHiddenCommand);

    if(mViews == null || mViews.isEmpty()) return;

    for (SignUpView view : mViews) {
      view.onKeyboardHidden();
    }
    mViewCommands.afterApply(onKeyboardHiddenCommand);
  }

  /**
   * Under AddToEndStrategy each new command is appended to the end of the command queue and does
   * not replace an earlier one.
   */
  public class OnKeyboardHiddenCommand extends ViewCommand<SignUpView> {
    OnKeyboardHiddenCommand() {
      super("onKeyboardHidden", AddToEndStrategy.class);
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.onKeyboardHidden();
    }
  }

  public class OnKeyboardShownCommand extends ViewCommand<SignUpView> {
    OnKeyboardShownCommand() {
      super("onKeyboardShown", AddToEndStrategy.class);
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.onKeyboardShown();
    }
  }

  public class HideKeyboardCommand extends ViewCommand<SignUpView> {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.hideKeyboard();
    }
  }

  public class ShowInfoMessageCommand extends ViewCommand<SignUpView> {
    /**
     * Public final fields keep the argument unchanged for every later apply.
     */
    public final int infoRes;

    ShowInfoMessageCommand(int infoRes) {
      super("showInfoMessage", AddToEndStrategy.class);
      this.infoRes = infoRes;
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.showInfoMessage(infoRes);
    }
  }

  /**
   * Carries a text message, unlike ShowErrorMessageCommand, which carries a resource id.
   */
  public class ShowErrorMessage1Command extends ViewCommand<SignUpView> {
    public final String errorMessage;

    ShowErrorMessage1Command(String errorMessage) {
      super("showErrorMessage", AddToEndStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.showErrorMessage(errorMessage);
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<SignUpView> {
    public final int errorRes;

    ShowErrorMessageCommand(int errorRes) {
      super("showErrorMessage", AddToEndStrategy.class);
      this.errorRes = errorRes;
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.showErrorMessage(errorRes);
    }
  }

  public class HideProgressDialogCommand extends ViewCommand<SignUpView> {
    HideProgressDialogCommand() {
      super("hideProgressDialog", AddToEndStrategy.class);
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.hideProgressDialog();
    }
  }

  public class ShowProgressDialogCommand extends ViewCommand<SignUpView> {
    public final int titleRes;

    ShowProgressDialogCommand(int titleRes) {
      super("showProgressDialog", AddToEndStrategy.class);
      this.titleRes = titleRes;
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.showProgressDialog(titleRes);
    }
  }

  public class OnSuccessSignUpCommand extends ViewCommand<SignUpView> {
    OnSuccessSignUpCommand() {
      super("onSuccessSignUp", AddToEndStrategy.class);
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.onSuccessSignUp();
    }
  }

  /**
   * Stores the day argument as dayOfMonth and passes the bounds in the same max-then-min order as
   * the view method.
   */
  public class ShowDatePickDialogCommand extends ViewCommand<SignUpView> {
    public final int year;

    public final int month;

    public final int dayOfMonth;

    public final long maxDate;

    public final long minDate;

    ShowDatePickDialogCommand(int year, int month, int dayOfMonth, long maxDate, long minDate) {
      super("showDatePickDialog", AddToEndStrategy.class);
      this.year = year;
      this.month = month;
      this.dayOfMonth = dayOfMonth;
      this.maxDate = maxDate;
      this.minDate = minDate;
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.showDatePickDialog(year, month, dayOfMonth, maxDate, minDate);
    }
  }

  public class SetDateCommand extends ViewCommand<SignUpView> {
    public final String date;

    SetDateCommand(String date) {
      super("setDate", AddToEndStrategy.class);
      this.date = date;
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.setDate(date);
    }
  }

  /**
   * Holds the gender flag as it was at the time of the call, so a replay reproduces that value.
   */
  public class SetMaleStateCommand extends ViewCommand<SignUpView> {
    public final boolean isMale;

    SetMaleStateCommand(boolean isMale) {
      super("setMaleState", AddToEndStrategy.class);
      this.isMale = isMale;
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.setMaleState(isMale);
    }
  }

  /**
   * Keeps the list reference exactly as given, so apply hands every view the same list object.
   */
  public class SetCountriesCommand extends ViewCommand<SignUpView> {
    public final List<CountryGSON> countries;

    SetCountriesCommand(List<CountryGSON> countries) {
      super("setCountries", AddToEndStrategy.class);
      this.countries = countries;
    }

    @Override
    public void apply(SignUpView mvpView) {
      mvpView.setCountries(countries);
    }
  }
}
