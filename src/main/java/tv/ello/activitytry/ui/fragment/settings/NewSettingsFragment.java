/*
 * Shows the settings panel and forwards each user action to SettingsPresenter, which answers by
 * calling the SettingsView methods here. Clicks reach the handlers through the view binding made
 * in onCreateView. The presenter pushes state into the views and into a CountriesAdapter that
 * lists the languages. Swapping the buttons for the language list, closing, opening the store or
 * the feedback form, and restarting the activity after a language change all happen at the
 * presenter's request.
 */
package tv.ello.activitytry.ui.fragment.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import tv.ello.activitytry.R;
import tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackFragment;

public class NewSettingsFragment extends MvpAppCompatFragment implements SettingsView {

    /**
     * Created in onCreateView. setCurrentLanguage and initializeListeners both dereference it, so
     * it has to exist before the presenter pushes state to this view.
     */
    private CountriesAdapter countriesAdapter;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to drop the view references and
     * click listeners.
     */
    private Unbinder unbinder;

    @BindView(R.id.holder_language)
    FrameLayout holderLanguage;
    @BindView(R.id.im_checkbox_notification)
    ImageView imCheckboxNotification;
    @BindView(R.id.holder_notification)
    FrameLayout holderNotification;
    @BindView(R.id.holder_rate)
    ViewGroup holderRate;
    @BindView(R.id.holder_buttons)
    LinearLayout holderButtons;
    @BindView(R.id.rv_languages)
    RecyclerView rvLanguages;
    @BindView(R.id.v_stars)
    RatingBar vStars;
    @BindView(R.id.tv_lang)
    TextView tvLang;
    @BindView(R.id.tv_settings_title)
    TextView tvSettingsTitle;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.holder_feedback)
    FrameLayout holderFeedback;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.holder_root)
    FrameLayout holderRoot;
    @BindView(R.id.holder_popup_fragment)
    ViewGroup holderPopupFragment;

    @InjectPresenter
    SettingsPresenter settingsPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter also acts as the adapter's LanguageListener, so a tapped row goes straight
        // to SettingsPresenter.onLanguageChanged.
        countriesAdapter = new CountriesAdapter(settingsPresenter, getContext());

        return view;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners as the view hierarchy goes away. The
        // next onCreateView binds again and builds a new adapter.
        unbinder.unbind();
    }

    @OnClick(R.id.bt_save)
    void onSavePressed(){
        settingsPresenter.onSave();
    }

    @OnClick(R.id.holder_root)
    void onOutsideClick(){
        closeSettings();
    }


    @OnClick(R.id.holder_notification)
    void onToggleNotification(){
        settingsPresenter.onToggleNotificationState();
    }


    @OnClick(R.id.im_back)
    void onBackButtonPressed(){

        // Resets the header to the main settings title before the presenter either hides the
        // language list or closes settings.
        tvSettingsTitle.setText(R.string.settings_title);
        settingsPresenter.onBack();
    }

    @OnClick(R.id.holder_language)
    void onOpenLanguageChooser(){
        settingsPresenter.onOpenLanguageChooser();
    }

    @Override
    public void updateLanguage() {
        // Restart the activity so the new locale is applied
        Intent intent = getActivity().getIntent();
        // setFlags replaces any flags already on the launch intent. The current instance is
        // finished before startActivity launches the new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().finish();
        startActivity(intent);
    }

    @Override
    public void setCurrentLanguageTitle(String languageTitle) {
        tvLang.setText(languageTitle);
    }

    @Override
    public void setNotificationCheckState(boolean state) {
        if (state){
            imCheckboxNotification.setImageResource(R.drawable.ic_checkbox_on);
        } else {
            imCheckboxNotification.setImageResource(R.drawable.ic_checkbox_off);
        }

    }

    @Override
    public void setRatingBarStart(int stars) {
        vStars.setProgress(stars);
    }

    @Override
    public void setCurrentLanguage(String language) {
        countriesAdapter.setCurrentLang(language);
    }

    @Override
    public void closeSettings() {
        // Pops the top back-stack entry synchronously, so the change is complete when this
        // returns.
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void navigateToPlayMarket() {

        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the history once the user leaves it. The
        // document and multiple-task flags open it as its own task entry.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

    @Override
    @OnClick(R.id.holder_feedback)
    public void openFeedbackFragment() {
        Fragment feedbackFragment = new FeedbackFragment();
                // Settings are hidden rather than removed, and the transaction goes on the back
                // stack, so popping it shows this fragment again. A tap on the feedback holder and
                // a low rating from the presenter both reach this method.
                getFragmentManager().beginTransaction()
                .hide(this)
                .add(R.id.main_holder, feedbackFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showLanguages() {
        tvSettingsTitle.setText(R.string.settings_language);
        holderButtons.setVisibility(View.GONE);
        rvLanguages.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLanguages() {
        holderButtons.setVisibility(View.VISIBLE);
        rvLanguages.setVisibility(View.GONE);
    }

    @Override
    public void initializeListeners() {
        // The presenter calls this after it has pushed the stored rating, so setting that initial
        // value does not reach onRatingChanged.
        vStars.setOnRatingBarChangeListener(settingsPresenter);
        rvLanguages.setAdapter(countriesAdapter);
        rvLanguages.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
