/*
 * Stands between the presenter and the real views. Each PasswordRecoveryView call becomes a
 * command object, which is recorded in the command queue and then applied to every attached view.
 * All commands use AddToEndStrategy, so the queue keeps each one, and a view that attaches later
 * has the whole history replayed in order. The command classes at the end hold each call's
 * arguments for that replay.
 */
package tv.ello.activitytry.ui.fragment.auth.recovery;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class PasswordRecoveryView$$State extends MvpViewState<PasswordRecoveryView> implements PasswordRecoveryView
{
	
	@Override
	public void showKey(String key)
	{
		// Every method follows the same steps: wrap the call and its arguments in a command,
		// record it through beforeApply, then apply it to each attached view.
		ShowKeyCommand showKeyCommand = new ShowKeyCommand(key);
		// Recorded before the view check, so the call is kept even when no view is attached and is
		// applied once one attaches.
		mViewCommands.beforeApply(showKeyCommand);
		
		// With no views attached the method stops here, and the recorded command waits for the
		// next attach.
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.showKey(key);
		}
		
		// afterApply lets the strategy adjust the queue after delivery; AddToEndStrategy leaves it
		// unchanged.
		mViewCommands.afterApply(showKeyCommand);
	}
	
	@Override
	public void onSuccessRecovery()
	{
		// Recorded even with no view attached, so a view attaching later also receives the success
		// call.
		OnSuccessRecoveryCommand onSuccessRecoveryCommand = new OnSuccessRecoveryCommand();
		mViewCommands.beforeApply(onSuccessRecoveryCommand);
		
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.onSuccessRecovery();
		}
		
		mViewCommands.afterApply(onSuccessRecoveryCommand);
	}
	
	@Override
	public void showProgressDialog(int titleRes)
	{
		// titleRes is the message resource from the interface, carried in the command for replay.
		ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand(titleRes);
		mViewCommands.beforeApply(showProgressDialogCommand);
		
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.showProgressDialog(titleRes);
		}
		
		mViewCommands.afterApply(showProgressDialogCommand);
	}
	
	@Override
	public void hideProgressDialog()
	{
		HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
		mViewCommands.beforeApply(hideProgressDialogCommand);
		
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.hideProgressDialog();
		}
		
		mViewCommands.afterApply(hideProgressDialogCommand);
	}
	
	@Override
	public void showErrorMessage(int errorRes)
	{
		ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorRes);
		mViewCommands.beforeApply(showErrorMessageCommand);
		
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.showErrorMessage(errorRes);
		}
		
		mViewCommands.afterApply(showErrorMessageCommand);
	}
	
	@Override
	public void showErrorMessage(String errorMessage)
	{
		// The String overload gets its own command type, ShowErrorMessage1Command, yet shares the
		// "showErrorMessage" tag with the resource version.
		ShowErrorMessage1Command showErrorMessage1Command = new ShowErrorMessage1Command(errorMessage);
		mViewCommands.beforeApply(showErrorMessage1Command);
		
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.showErrorMessage(errorMessage);
		}
		
		mViewCommands.afterApply(showErrorMessage1Command);
	}
	
	@Override
	public void showInfoMessage(int infoRes)
	{
		ShowInfoMessageCommand showInfoMessageCommand = new ShowInfoMessageCommand(infoRes);
		mViewCommands.beforeApply(showInfoMessageCommand);
		
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.showInfoMessage(infoRes);
		}
		
		mViewCommands.afterApply(showInfoMessageCommand);
	}
	
	@Override
	public void hideKeyboard()
	{
		// Takes no arguments, so the command carries nothing and replay repeats the bare call.
		HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
		mViewCommands.beforeApply(hideKeyboardCommand);
		
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.hideKeyboard();
		}
		
		mViewCommands.afterApply(hideKeyboardCommand);
	}
	
	@Override
	public void onKeyboardShown()
	{
		// Keyboard commands accumulate like the rest. On replay they run in order, so the last
		// shown or hidden call decides the header's state.
		OnKeyboardShownCommand onKeyboardShownCommand = new OnKeyboardShownCommand();
		mViewCommands.beforeApply(onKeyboardShownCommand);
		
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.onKeyboardShown();
		}
		
		mViewCommands.afterApply(onKeyboardShownCommand);
	}
	
	@Override
	public void onKeyboardHidden()
	{
		OnKeyboardHiddenCommand onKeyboardHiddenCommand = new OnKeyboardHiddenCommand();
		mViewCommands.beforeApply(onKeyboardHiddenCommand);
		
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}
		
		for (PasswordRecoveryView view : mViews)
		{
			view.onKeyboardHidden();
		}
		
		mViewCommands.afterApply(onKeyboardHiddenCommand);
	}
	
	/**
	 * Holds the key text for replay. Every refresh adds another showKey command, so three
	 * refreshes replay three keys and the screen ends on the third.
	 */
	public class ShowKeyCommand extends ViewCommand<PasswordRecoveryView>
	{
		public final String key;
		
		ShowKeyCommand(String key)
		{
			// The tag string and strategy class tell the queue how to treat this command.
			super("showKey", AddToEndStrategy.class);
			this.key = key;
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.showKey(key);
		}
	}
	
	/**
	 * Has no payload; replay calls onSuccessRecovery on the newly attached view.
	 */
	public class OnSuccessRecoveryCommand extends ViewCommand<PasswordRecoveryView>
	{
		OnSuccessRecoveryCommand()
		{
			super("onSuccessRecovery", AddToEndStrategy.class);
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onSuccessRecovery();
		}
	}
	
	/**
	 * Carries the resource id so replay shows the same dialog text.
	 */
	public class ShowProgressDialogCommand extends ViewCommand<PasswordRecoveryView>
	{
		public final int titleRes;
		
		ShowProgressDialogCommand(int titleRes)
		{
			super("showProgressDialog", AddToEndStrategy.class);
			this.titleRes = titleRes;
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.showProgressDialog(titleRes);
		}
	}
	
	public class HideProgressDialogCommand extends ViewCommand<PasswordRecoveryView>
	{
		HideProgressDialogCommand()
		{
			super("hideProgressDialog", AddToEndStrategy.class);
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.hideProgressDialog();
		}
	}
	
	/**
	 * Resource-id error message; the text overload has a separate command below.
	 */
	public class ShowErrorMessageCommand extends ViewCommand<PasswordRecoveryView>
	{
		public final int errorRes;
		
		ShowErrorMessageCommand(int errorRes)
		{
			super("showErrorMessage", AddToEndStrategy.class);
			this.errorRes = errorRes;
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.showErrorMessage(errorRes);
		}
	}
	
	/**
	 * Text error message kept for replay.
	 */
	public class ShowErrorMessage1Command extends ViewCommand<PasswordRecoveryView>
	{
		public final String errorMessage;
		
		ShowErrorMessage1Command(String errorMessage)
		{
			super("showErrorMessage", AddToEndStrategy.class);
			this.errorMessage = errorMessage;
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.showErrorMessage(errorMessage);
		}
	}
	
	/**
	 * Info message resource kept for replay.
	 */
	public class ShowInfoMessageCommand extends ViewCommand<PasswordRecoveryView>
	{
		public final int infoRes;
		
		ShowInfoMessageCommand(int infoRes)
		{
			super("showInfoMessage", AddToEndStrategy.class);
			this.infoRes = infoRes;
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.showInfoMessage(infoRes);
		}
	}
	
	/**
	 * Takes no arguments; replay hides the keyboard again.
	 */
	public class HideKeyboardCommand extends ViewCommand<PasswordRecoveryView>
	{
		HideKeyboardCommand()
		{
			super("hideKeyboard", AddToEndStrategy.class);
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.hideKeyboard();
		}
	}
	
	public class OnKeyboardShownCommand extends ViewCommand<PasswordRecoveryView>
	{
		OnKeyboardShownCommand()
		{
			super("onKeyboardShown", AddToEndStrategy.class);
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onKeyboardShown();
		}
	}
	
	public class OnKeyboardHiddenCommand extends ViewCommand<PasswordRecoveryView>
	{
		OnKeyboardHiddenCommand()
		{
			super("onKeyboardHidden", AddToEndStrategy.class);
		}
		
		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onKeyboardHidden();
		}
	}
}
