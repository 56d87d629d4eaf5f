/*
 * Shows the sign-up form and leaves the checks and the data to SignUpPresenter: the fragment reads
 * and trims the fields, asks the presenter to validate each one in turn, and on success passes the
 * values to onSignUpButtonPressed. The presenter calls back through the SignUpView methods to fill
 * the country spinner, set the gender icons, open the date picker and write the picked date. Focus
 * listeners scroll the ScrollView so the focused field stays in view. A spacer view is shown while
 * the keyboard is up. After a successful sign-up, the email and password go back to the target
 * fragment.
 */
package tv.ello.activitytry.ui.fragment.auth.signup;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import tv.ello.GsonModels.CountryGSON;
import tv.ello.R;
import tv.ello.activitytry.ui.fragment.auth.BaseAuthFragment;
import tv.ello.utils.KeyboardUtil;

public class SignUpFragment extends BaseAuthFragment implements SignUpView {

    @BindView(R.id.etSignUpLogin)
    EditText etLogin;
    @BindView(R.id.etSignUpName)
    EditText etFirstName;
    @BindView(R.id.etSignUpSurname)
    EditText etLastName;
    @BindView(R.id.etSignUpEmail)
    EditText etEmail;
    @BindView(R.id.etSignUpPassword)
    EditText etPassword;
    @BindView(R.id.etSignUpPasswordConfirm)
    EditText etPasswordConfirm;
    @BindView(R.id.etSignUpCity)
    EditText etCity;
    @BindView(R.id.etSignUpDOB)
    EditText etDate;
    @BindView(R.id.chbSignUpMale)
    ImageView chbMale;
    @BindView(R.id.chbSignUpFemale)
    ImageView chbFemale;
    @BindView(R.id.spSignUpCountry)
    Spinner spCountries;
    /**
     * Spacer that is visible only while the keyboard is up, which gives the scroll view room to
     * scroll further.
     */
    @BindView(R.id.spaceKeyboard)
    View spaceKeyboard;
    @BindView(R.id.holderRoot)
    ScrollView holderRoot;

    @InjectPresenter
    SignUpPresenter presenter;

    /**
     * Adapter backed by the countries list itself, so adding to that list and notifying the
     * adapter refreshes the spinner.
     */
    private ArrayAdapter<CountryGSON> spinnerAdapter;
    /**
     * Index 0 holds the placeholder entry with id -1; setCountries appends the real countries
     * after it.
     */
    private ArrayList<CountryGSON> countries;
    /**
     * Built on first use and then reused; onPause dismisses it but keeps the reference.
     */
    private DatePickerDialog datePickerDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Binding must come before any field is used below, because it fills every view field.
        ButterKnife.bind(this, view);

        countries = new ArrayList<>();
        // The placeholder keeps the spinner from being empty before countries arrive; if the user
        // never picks a country, its id -1 is what onSignUp sends.
        countries.add(new CountryGSON(-1, getString(R.string.text_country)));
        spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, countries);
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_drop_down);
        spCountries.setAdapter(spinnerAdapter);

        holderRoot.setSmoothScrollingEnabled(true);

        // The six typed fields share a listener that only scrolls; city and date get their own
        // listeners below.
        etLogin.setOnFocusChangeListener(defaultOnFocusChangeListener);
        etFirstName.setOnFocusChangeListener(defaultOnFocusChangeListener);
        etLastName.setOnFocusChangeListener(defaultOnFocusChangeListener);
        etEmail.setOnFocusChangeListener(defaultOnFocusChangeListener);
        etPassword.setOnFocusChangeListener(defaultOnFocusChangeListener);
        etPasswordConfirm.setOnFocusChangeListener(defaultOnFocusChangeListener);

        // The date field is never typed into; every touch is consumed and opens the date picker instead
        etDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Taking focus here also fires the date field's focus listener when the field
                    // was not focused yet.
                    v.requestFocus();
                    presenter.onOpenDatePickDialog();
                }

                // Returning true for every action, including down and move, keeps the EditText
                // from handling the touch, so no cursor or keyboard appears.
                return true;
            }
        });

        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // City shows the keyboard by hand and does not scroll; onKeyboardShown does the
                // scrolling while city is focused.
                if (hasFocus)
                    KeyboardUtil.show(getActivity(), view);
            }
        });

        // Reaching the date field by focus, for example with the next key from password confirm,
        // opens the picker just as a tap does.
        etDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    scrollOnFocus(view);
                    presenter.onOpenDatePickDialog();
                }
            }
        });

        // Focus moves from password confirm to the date and from the date to the country spinner.
        etDate.setNextFocusDownId(R.id.spSignUpCountry);
        etPasswordConfirm.setNextFocusDownId(R.id.etSignUpDOB);
        etCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the GO action submits; any other action returns false so the default
                // handling runs.
                if (i == EditorInfo.IME_ACTION_GO) {
                    onSignUp();
                    return true;
                }
                return false;
            }
        });

        spaceKeyboard.setVisibility(View.GONE);
        etLogin.requestFocus();

        // The root must be focusable in touch mode and focused for its key listener to receive the
        // back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Pops at once and consumes the key, so the activity does not also handle
                    // back.
                    getFragmentManager().popBackStackImmediate();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @OnClick({R.id.imgSignUpClearFirstName, R.id.imgSignUpClearSurname, R.id.imgSignUpClearEmail,
            R.id.imgSignUpClearPassword, R.id.imgSignUpClearLogin, R.id.imgSignUpClearDOB, R.id.imgSignUpClearCity,
            R.id.imgSignUpClearPasswordConfirm
    })
    void onClearField(View view) {
        // An unknown id throws, but this method is only reached through the eight ids listed
        // above.
        EditText field = getFieldToClear(view.getId());
        if (field == etDate) {
            // The presenter receives picked dates as the dialog's listener, so it is told to drop
            // the date along with the emptied text.
            presenter.clearDate();
        }
        field.setText("");
    }

    private EditText getFieldToClear(int clearId) {
        switch (clearId) {
            case R.id.imgSignUpClearLogin:
                return etLogin;
            case R.id.imgSignUpClearFirstName:
                return etFirstName;
            case R.id.imgSignUpClearSurname:
                return etLastName;
            case R.id.imgSignUpClearEmail:
                return etEmail;
            case R.id.imgSignUpClearPassword:
                return etPassword;
            case R.id.imgSignUpClearPasswordConfirm:
                return etPasswordConfirm;
            case R.id.imgSignUpClearCity:
                return etCity;
            case R.id.imgSignUpClearDOB:
                return etDate;
            default:
                throw new IllegalArgumentException("No field to clear");
        }
    }

    @OnClick(R.id.btnSignUpSignUp)
    void onSignUp() {

        // Clearing focus first means that a later requestFocus on an invalid field fires its focus
        // listener and scroll.
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null)
            focusedView.clearFocus();

        // Values are trimmed ("  bob " becomes "bob"). Checks run in screen order and stop at the
        // first failure, which focuses that field and shows one message; for example, a valid
        // login with a blank first name focuses the first-name field.
        String login = etLogin.getText().toString().trim();
        // The login is checked with the same validateName call as the two name fields.
        boolean validLogin = presenter.validateName(login);
        if (!validLogin) {
            etLogin.requestFocus();
            showErrorMessage(R.string.sign_up_error_invalid_login);
            return;
        }

        String name = etFirstName.getText().toString().trim();
        boolean validName = presenter.validateName(name);
        if (!validName) {
            etFirstName.requestFocus();
            showErrorMessage(R.string.sign_up_error_invalid_name);
            return;
        }

        String surname = etLastName.getText().toString().trim();
        boolean validSurname = presenter.validateName(surname);
        if (!validSurname) {
            etLastName.requestFocus();
            showErrorMessage(R.string.sign_up_error_invalid_surname);
            return;
        }

        String email = etEmail.getText().toString().trim();
        boolean validEmail = presenter.validateEmail(email);
        if (!validEmail) {
            etEmail.requestFocus();
            showErrorMessage(R.string.sign_up_error_invalid_email);
            return;
        }

        String password = etPassword.getText().toString().trim();
        boolean validPassword = presenter.validatePassword(password);
        if (!validPassword) {
            etPassword.requestFocus();
            showErrorMessage(R.string.sign_up_error_invalid_password);
            return;
        }

        String passwordConfirm = etPasswordConfirm.getText().toString().trim();
        // Both values are passed so the presenter can compare them after trimming.
        boolean validPasswordConfirm = presenter.validatePasswordConfirm(password, passwordConfirm);
        if (!validPasswordConfirm) {
            etPasswordConfirm.requestFocus();
            showErrorMessage(R.string.sign_up_error_invalid_password_confirm);
            return;
        }

        // City goes through without any check and may be empty.
        String city = etCity.getText().toString().trim();

        // The value sent is the selected entry's id, not its position; while the placeholder is
        // selected it is -1. Date and gender are not passed here: the presenter gets them through
        // the date dialog and onCheckedChanged.
        int countryPosition = spinnerAdapter.getItem(spCountries.getSelectedItemPosition()).getId();
        presenter.onSignUpButtonPressed(login, name, surname, email, password, city, countryPosition);
    }

    @OnClick({R.id.chbSignUpMale, R.id.chbSignUpFemale, R.id.imgSignUpMale, R.id.imgSignUpFemale})
    void onCheckboxStateChanged(View view) {
        // The icons and the image views beside them all send their own id; the presenter decides
        // the gender and answers through setMaleState.
        presenter.onCheckedChanged(view.getId());

    }

    @OnClick(R.id.imgSignUpExpand)
    void onExpand() {
        spCountries.performClick();
    }


    @Override
    public void setCountries(List<CountryGSON> countries) {
        // Appends without clearing, so position 0 stays the placeholder.
        this.countries.addAll(countries);
        spinnerAdapter.notifyDataSetChanged();

        // The listener is attached only once countries have been set.
        spCountries.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing focus and then requesting it makes the city focus listener fire even
                // when city already had focus, so the keyboard opens after each choice.
                etCity.clearFocus();
                etCity.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                etCity.clearFocus();
                etCity.requestFocus();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (datePickerDialog != null)
            datePickerDialog.dismiss();
    }

    @Override
    public void setMaleState(boolean isMale) {
        // Exactly one of the two icons is left selected.
        chbMale.setSelected(isMale);
        chbFemale.setSelected(!isMale);
    }

    @Override
    public void setDate(String date) {
        etDate.setText(date);
        // Opens the country list right after a date is set, which moves the user on to the next
        // field.
        spCountries.performClick();
    }

    @Override
    public void showDatePickDialog(int year, int month, int day, long maxDate, long minDate) {
        // Min and max dates are set only when the dialog is first built; later calls only change
        // the date it shows.
        if (datePickerDialog == null) {
            // The presenter is the date-set listener, so the chosen date goes to it and not to
            // this fragment.
            datePickerDialog = new DatePickerDialog(getContext(), presenter, year, month, day);
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the picker hides the keyboard.
                    hideKeyboard();
                }
            });
            datePickerDialog.getDatePicker().setMinDate(minDate);
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        } else {
            datePickerDialog.updateDate(year, month, day);
        }

        datePickerDialog.show();
    }

    @Override
    public void onSuccessSignUp() {
        // Needs a target fragment set by whoever opened this one; that fragment gets the trimmed
        // email and password under the keys "email" and "password" with RESULT_OK.
        Intent data = new Intent();
        data.putExtra("email", etEmail.getText().toString().trim());
        data.putExtra("password", etPassword.getText().toString().trim());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        // Pops after the result is delivered, unlike the immediate pop on back.
        getFragmentManager().popBackStack();
    }

    private View.OnFocusChangeListener defaultOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            if (hasFocus) {
                scrollOnFocus(view);
            }

        }

    };

    /**
     * Scrolls to y = parent's bottom + half the field's height; for example, a parent bottom of
     * 400 and a field height of 60 give y = 430.
     */
    private void scrollOnFocus(View view) {
        holderRoot.smoothScrollTo(0, ((View) view.getParent()).getBottom() + view.getHeight() / 2);
    }

    @Override
    public void onKeyboardShown() {
        spaceKeyboard.setVisibility(View.VISIBLE);
        // Only city scrolls here, since its focus listener shows the keyboard without scrolling.
        if (etCity.isFocused())
            holderRoot.smoothScrollTo(0, spaceKeyboard.getBottom());
    }

    @Override
    public void onKeyboardHidden() {
        spaceKeyboard.setVisibility(View.GONE);
    }

}
