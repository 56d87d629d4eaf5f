/*
 * Drives the sign-up screen. Attaching a view registers the presenter on the EventBus, requests
 * the country list and pushes the current gender choice. View actions update the presenter's own
 * state (isMale, birthDate) and check fields through the Validator singleton. Pressing sign up
 * builds a RegisterBodyGSON from the fields and that state, then posts it through
 * ElloTvRestClient. signUpCallback logs an Answers sign-up event, reports the outcome and hides
 * the progress dialog shown before the request. Almost all output goes through getViewState(), so
 * each call is recorded as a command as well as sent to attached views.
 */
package tv.ello.activitytry.ui.fragment.auth.signup;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.arellomobile.mvp.MvpPresenter;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.CountryContainerGSON;
import tv.ello.GsonModels.CountryGSON;
import tv.ello.GsonModels.RegisterBirthdayGSON;
import tv.ello.GsonModels.RegisterBodyGSON;
import tv.ello.GsonModels.RegisterPassword;
import tv.ello.GsonModels.RegisterResponseContainer;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ElloApp;
import tv.ello.activitytry.R;
import tv.ello.bus.HideKeyBoardEvent;
import tv.ello.bus.ShowKeyboardEvent;
import tv.ello.utils.StringResUtils;
import tv.ello.utils.Validator;

public class SignUpPresenter extends MvpPresenter<SignUpView>
        implements DatePickerDialog.OnDateSetListener {

    /**
     * Starts as male. It is sent as gender 1 when true and 0 when false, and echoed to the view on
     * each attach.
     */
    private boolean isMale = true;
    private DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, new Locale(ElloApp.lang));
    /**
     * Epoch milliseconds of the picked birth date. It is null when none is picked or after
     * clearDate ran, and then the request carries no birthday.
     */
    private Long birthDate = null;
    /**
     * One Calendar shared by the date picker, onDateSet and the request builder. Each of them
     * first sets the fields it reads, so stale values do not leak between them.
     */
    private Calendar calendar = Calendar.getInstance();
    private Validator validator = Validator.getInstance();
    private StringResUtils stringResUtils = StringResUtils.getInstance();

    @Override
    public void attachView(SignUpView view) {
        super.attachView(view);
        // Paired with the unregister in detachView, so keyboard events reach the onEvent methods
        // only while a view is attached.
        EventBus.getDefault().register(this);
        // The country list is requested again on every attach, and the result arrives in
        // countriesCallback.
        getCountries();
        // This goes to the passed view directly rather than through getViewState(), so the call is
        // not recorded as a command.
        view.setMaleState(isMale);
    }

    @Override
    public void detachView(SignUpView view) {
        super.detachView(view);
        EventBus.getDefault().unregister(this);
    }

    void onSignUpButtonPressed(String username,
                               String firstname,
                               String lastname,
                               String email,
                               String password,
                               String city,
                               int country) {
        // Shown before the request starts; both the success and the failure path of signUpCallback
        // hide it again.
        getViewState().showProgressDialog(R.string.sign_up_progress);

        final RegisterBodyGSON registerBodyGSON = new RegisterBodyGSON();
        registerBodyGSON.setNickName(username);
        registerBodyGSON.setFirstName(firstname);
        registerBodyGSON.setLastName(lastname);
        registerBodyGSON.setEmail(email);
        registerBodyGSON.setGender(isMale ? 1 : 0);

        // A null or empty city leaves the field unset in the request.
        if (!(TextUtils.isEmpty(city))) {
            registerBodyGSON.setCity(city);
        }

        // A negative country value leaves the field unset; zero and above are sent as given.
        if (country >= 0) {
            registerBodyGSON.setCountry(country);
        }

        if (birthDate != null) {
            // Calendar.MONTH is zero-based and is sent unchanged, so a birthDate in March yields
            // month 2 along with its day of month and year.
            calendar.setTimeInMillis(birthDate);

            RegisterBirthdayGSON birthdayGSON = new RegisterBirthdayGSON();
            birthdayGSON.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            birthdayGSON.setMonth(calendar.get(Calendar.MONTH));
            birthdayGSON.setYear(calendar.get(Calendar.YEAR));

            registerBodyGSON.setBirthday(birthdayGSON);
        }

        registerBodyGSON.setPlainPassword(new RegisterPassword(password));

        // The call is asynchronous, and its outcome is handled only in signUpCallback.
        ElloTvRestClient.get().registerNewUser(registerBodyGSON, signUpCallback);
    }

    /**
     * The checkbox and its image stand for the same choice. Any other id leaves isMale unchanged
     * but still re-sends the current state.
     */
    void onCheckedChanged(int checkboxId) {
        if (checkboxId == R.id.chbSignUpMale ||
                checkboxId == R.id.imgSignUpMale) {
            isMale = true;
        } else if (checkboxId == R.id.chbSignUpFemale ||
                checkboxId == R.id.imgSignUpFemale) {
            isMale = false;
        }
        getViewState().setMaleState(isMale);
    }

    void onOpenDatePickDialog() {
        // maxDate is the current moment and minDate is that moment 80 years earlier; both bound
        // the picker in milliseconds.
        calendar.setTime(new Date());
        long maxDate = calendar.getTimeInMillis();

        calendar.add(Calendar.YEAR, -80);
        long minDate = calendar.getTimeInMillis();

        // The calendar is then reset, so the picker opens on the stored birth date, or on today
        // when none is set.
        if (birthDate != null) {
            calendar.setTimeInMillis(birthDate);
        } else {
            calendar.setTime(new Date());
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        getViewState().showDatePickDialog(year, month, dayOfMonth, maxDate, minDate);
    }

    boolean validateName(String name) {
        return validator.isValidNameField(name);
    }

    boolean validatePassword(String password) {
        return validator.isValidPassword(password);
    }

    boolean validatePasswordConfirm(String password, String passwordConfirm) {
        return validator.isPasswordConfirmed(password, passwordConfirm);
    }

    boolean validateEmail(String email) {
        return validator.isValidEmail(email);
    }

    /**
     * Only drops the stored date and does not update the view.
     */
    void clearDate() {
        birthDate = null;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // set(year, month, day) keeps whatever time of day the calendar already held, so birthDate
        // may carry any hour. Only day, month and year are read back in onSignUpButtonPressed.
        calendar.set(year, month, day);
        birthDate = calendar.getTimeInMillis();
        getViewState().hideKeyboard();
        // The label uses the LONG date style in the ElloApp.lang locale, taken from the format
        // field.
        getViewState().setDate(format.format(calendar.getTime()));
    }

    /**
     * EventBus calls this by the onEvent naming convention while the presenter is registered, and
     * each event is relayed to the view state.
     */
    public void onEvent(ShowKeyboardEvent event) {
        getViewState().onKeyboardShown();
    }

    public void onEvent(HideKeyBoardEvent event) {
        getViewState().onKeyboardHidden();
    }

    private void getCountries() {
        ElloTvRestClient.get().getCountry(countriesCallback);
    }

    private Callback<CountryContainerGSON> countriesCallback = new Callback<CountryContainerGSON>() {

        @Override
        public void success(CountryContainerGSON countryContainerGSON, Response response) {
            // Countries are shown only when validateResponse passes; a failed status or an empty
            // list is reported as a connection error.
            if (validateResponse(countryContainerGSON)) {
                getViewState().setCountries(countryContainerGSON.getData().getItems());
            } else {
                getViewState().showErrorMessage(R.string.error_connection);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // A null resource id means no mapped message exists, so the raw RetrofitError message
            // is shown instead.
            final Integer errorRes = stringResUtils.getNetworkErrorMessageRes(error);
            if (errorRes != null) {
                getViewState().showErrorMessage(errorRes);
            } else {
                getViewState().showErrorMessage(error.getMessage());
            }
        }

        // Returns true only for a non-null response with a true status and a non-null, non-empty
        // item list.
        private boolean validateResponse(CountryContainerGSON response) {
            if (response != null && response.isStatus()) {
                final ArrayList<CountryGSON> result = response.getData().getItems();
                return result != null && !result.isEmpty();
            } else {
                return false;
            }
        }
    };

    private Callback<RegisterResponseContainer> signUpCallback = new Callback<RegisterResponseContainer>() {
        @Override
        public void success(RegisterResponseContainer registerResponseContainer, Response response) {
            // A delivered response can still report failure through its status flag, and that case
            // takes the error branch.
            final boolean status = registerResponseContainer.isStatus();
            if (status) {
                Answers.getInstance().logSignUp(new SignUpEvent()
                        .putMethod("General")
                        .putSuccess(true));
                getViewState().showInfoMessage(R.string.sign_up_done);
                getViewState().hideKeyboard();
                getViewState().onSuccessSignUp();
            } else {
                Answers.getInstance().logSignUp(new SignUpEvent()
                        .putMethod("General")
                        .putSuccess(false));
                String errorMessage = registerResponseContainer.getError();
                // A null or empty server error falls back to the generic try-again string.
                if (TextUtils.isEmpty(errorMessage)) {
                    getViewState().showErrorMessage(R.string.error_try_again);
                } else {
                    getViewState().showErrorMessage(errorMessage);
                }
            }
            // Runs after either branch, so the dialog opened in onSignUpButtonPressed is closed
            // whatever the status.
            getViewState().hideProgressDialog();
        }

        @Override
        public void failure(RetrofitError error) {
            // Transport failures are logged as unsuccessful sign-ups, the same way as server
            // rejections.
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putMethod("General")
                    .putSuccess(false));
            final Integer errorRes = stringResUtils.getNetworkErrorMessageRes(error);
            if (errorRes != null) {
                getViewState().showErrorMessage(errorRes);
            } else {
                getViewState().showErrorMessage(error.getMessage());
            }
            getViewState().hideProgressDialog();
        }
    };
}
