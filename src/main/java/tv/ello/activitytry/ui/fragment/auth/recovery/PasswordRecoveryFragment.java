/*
 * Screen where a user asks for a password reset by email, guarded by a short key shown on screen
 * that they must type back. The fragment binds its widgets and checks the email format and a
 * non-empty key. It then hands both to the presenter, which compares the key and calls the server.
 * The presenter drives the screen back through showKey, keyboard callbacks and onSuccessRecovery;
 * success shows a toast and pops back.
 */
package tv.ello.activitytry.ui.fragment.auth.recovery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import tv.ello.R;
import tv.ello.activitytry.ui.fragment.auth.BaseAuthFragment;
import tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackFragment;

public class PasswordRecoveryFragment extends BaseAuthFragment implements PasswordRecoveryView {

    @BindView(R.id.et_input_key)
    EditText etInputKey;

    @BindView(R.id.holder_recovery_header)
    View holderRecoveryHeader;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.tv_info_link)
    TextView tvInfoLink;

    @BindView(R.id.tv_key)
    TextView tvKey;

    /**
     * Assigned by the presenter binder, which writes the field directly, so it must not be
     * private.
     */
    @InjectPresenter
    PasswordRecoveryPresenter presenter;

    /**
     * Kept public and empty so the fragment manager can recreate the fragment.
     */
    public PasswordRecoveryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentview = inflater.inflate(R.layout.fragment_password_recovery, container, false);
        ButterKnife.bind(this, fragmentview);
        SpannableString content = new SpannableString(getString(R.string.recovery_help_link));
        // Underlines the whole help text, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvInfoLink.setText(content);
        return fragmentview;
    }

    /**
     * The header is hidden while the keyboard is up and shown again when it hides. Both calls come
     * from the presenter's keyboard events.
     */
    @Override
    public void onKeyboardShown() {
        holderRecoveryHeader.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        holderRecoveryHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showKey(String key) {
        tvKey.setText(key);
    }

    @OnClick(R.id.holder_back)
    public void onBack() {
        // The keyboard is hidden before popping so it does not stay open over the previous screen.
        hideKeyboard();
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_clear)
    void onClear() {
        etEmail.setText("");
    }

    @OnClick(R.id.tv_info_link)
    void onOpenFeedback() {
        openFeedbackView();
    }

    @OnClick(R.id.btn_recovery)
    void onRecovery() {
        // Checks run in order and stop at the first failure. A bad email focuses the email field;
        // then an empty key focuses the key field. Only when both pass does the presenter compare
        // the key, so a wrong but non-empty key is reported there. Input is trimmed, so " ab12cd "
        // is sent as "ab12cd".
        String email = etEmail.getText().toString().trim();
        if (!presenter.validateEmail(email)) {
            etEmail.requestFocus();
            showErrorMessage(R.string.recovery_email_error);
            return;
        }

        String keyStr = etInputKey.getText().toString().trim();
        if (keyStr.isEmpty()) {
            etInputKey.requestFocus();
            showErrorMessage(R.string.recovery_key_error);
            return;
        }
        presenter.onRecovery(keyStr, email);
    }

    @OnClick(R.id.tv_refresh_key)
    void onRefreshKey() {
        presenter.onRefreshKey();
    }

    @Override
    public void onSuccessRecovery() {
        Toast.makeText(getContext(), R.string.recovery_done, Toast.LENGTH_SHORT).show();
        getFragmentManager().popBackStack();
    }

    public void openFeedbackView() {
        // Hides this screen instead of removing it and stacks the feedback screen in master_root.
        // Going back therefore shows this screen again with its input intact.
        final Fragment fragment = new FeedbackFragment();
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(R.id.master_root, fragment)
                .addToBackStack(null).commit();
    }
}
