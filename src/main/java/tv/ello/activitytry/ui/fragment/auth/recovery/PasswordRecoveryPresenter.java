/*
 * Holds the recovery screen's logic. It makes a random six-character key, checks the user's entry
 * against it, and sends the email to the server only on a match. Attaching a view registers the
 * presenter on the event bus and makes a new key; detaching unregisters it. Keyboard events from
 * the bus are forwarded to the view state. All output goes through getViewState(), so commands
 * reach whatever view is attached.
 */
package tv.ello.activitytry.ui.fragment.auth.recovery;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import de.greenrobot.event.EventBus;

import java.util.Random;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bus.HideKeyBoardEvent;
import tv.ello.bus.ShowKeyboardEvent;
import tv.ello.utils.Validator;
import tv.ello.R;

@InjectViewState
public class PasswordRecoveryPresenter extends MvpPresenter<PasswordRecoveryView> {
    private Validator validator = Validator.getInstance();
    private Random random = new Random();
    /**
     * Empty until the first attach generates a key.
     */
    private String currentKey = "";

    @Override
    public void attachView(PasswordRecoveryView view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
        // Every attach makes a fresh key, so a view that attaches again gets a new one.
        onRefreshKey();
    }

    @Override
    public void detachView(PasswordRecoveryView view) {
        super.detachView(view);
        EventBus.getDefault().unregister(this);
    }

    public void onRefreshKey() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            char s;
            // Each of the six characters is a coin flip between a lowercase letter and a digit,
            // giving keys such as "k3x90b".
            if (random.nextBoolean()) s = (char) (random.nextInt(26) + 'a');
            else s = (char) (random.nextInt(10) + '0');

            stringBuilder.append(s);
        }
        currentKey = stringBuilder.toString();
        getViewState().showKey(currentKey);
    }

    public void onRecovery(String keyStr, final String email) {
        // Requires an exact, case-sensitive match; only then is the email sent. A server failure
        // shows the same key error.
        if (currentKey.equals(keyStr)) {
            ElloTvRestClient.get().requestRestorePassword(
                new RecoveryRequestBody(email),
                new Callback<BaseResponse>() {
                    @Override
                    public void success(BaseResponse baseResponse, Response response) {
                        getViewState().onSuccessRecovery();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        getViewState().showErrorMessage(R.string.recovery_key_error);
                    }
                });
        } else {
            getViewState().showErrorMessage(R.string.recovery_key_error);
        }
    }

    boolean validateEmail(String emailForValidation) {
        return validator.isValidEmail(emailForValidation);
    }

    /**
     * EventBus dispatches to onEvent by the parameter's event type, so each overload receives only
     * its own event.
     */
    public void onEvent(ShowKeyboardEvent event) {
        getViewState().onKeyboardShown();
    }

    public void onEvent(HideKeyBoardEvent event) {
        getViewState().onKeyboardHidden();
    }
}
