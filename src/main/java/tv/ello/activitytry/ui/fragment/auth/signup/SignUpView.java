/*
 * Declares the sign-up screen's own calls on top of BaseAuthView: countries, gender, birth date
 * text, date picker and success.
 */
package tv.ello.activitytry.ui.fragment.auth.signup;

import java.util.List;

import tv.ello.GsonModels.CountryGSON;
import tv.ello.activitytry.ui.fragment.auth.BaseAuthView;

public interface SignUpView extends BaseAuthView {
    void setCountries(List<CountryGSON> countries);

    void setMaleState(boolean isMale);

    void setDate(String date);

    /**
     * maxDate and minDate bound the picker in epoch milliseconds.
     */
    void showDatePickDialog(int year, int month, int day, long maxDate, long minDate);

    void onSuccessSignUp();
}
