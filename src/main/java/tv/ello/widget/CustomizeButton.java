/*
 * Collapsible content-selection panel that picks between world-wide artists and artists from
 * chosen countries, plus genres. The header toggles a lower body with fade animations, and the
 * rows there switch the mode or open the country and genre dialogs. Any change to the
 * content_selection preferences triggers updateContentSelection. That method refreshes the labels
 * from the preferences and sends the selection to the server, with at most one request in flight.
 * setUp must supply a fragment manager and title before the view is attached.
 */
package tv.ello.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.SendContentSelection;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.dialogs.ContentSelectionContryDialog;
import tv.ello.dialogs.ContentSelectionGenreDialog;

public class CustomizeButton extends LinearLayout {
    /**
     * True while a selection request is in flight; set just before sending and cleared by the
     * request callback.
     */
    public boolean sendingContentSelection = false;
    @BindView(R.id.im_content_selection_best_artists)
    ImageView imContentSelectionBestArtists;
    @BindView(R.id.tv_content_selection_best_artists)
    TextView tvContentSelectionBestArtists;
    @BindView(R.id.im_content_selection_country)
    ImageView imContentSelectionCountry;
    @BindView(R.id.tv_content_selection_country)
    TextView tvContentSelectionCountry;
    int colorWhite, colorWhite50;
    boolean isAttached;
    /**
     * True means world-wide artists (preferences type 1), false means by country (type 2). It
     * starts true and is held only in this field, not in the preferences.
     */
    boolean contentByWorld = true;
    /**
     * Fires on any key written to the content_selection file, so each write redraws the panel and
     * may send a request.
     */
    SharedPreferences.OnSharedPreferenceChangeListener contentSelectionSharedPreferenceChangeListener = new SharedPreferences
            .OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
            Log.e("Debug", "onSharedPreferenceChanged: ");
            updateContentSelection();
        }
    };
    /**
     * Collapses the lower body. It is posted on attach and removed on detach, so it never runs
     * after the views are unbound.
     */
    Runnable visibilityCallback = new Runnable() {
        @Override
        public void run() {
            holderContentSelectionLowerBody.setVisibility(GONE);
        }
    };
    Unbinder unbinder;
    @BindView(R.id.holder_customize)
    LinearLayout holderCustomize;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    String title;
    CustomizeButtonListener customizeListener;
    FragmentManager fragmentManager;
    /**
     * The current panel animation, stopped before the next one starts.
     */
    YoYo.YoYoString yoyo;
    @BindView(R.id.tv_selected_countries_2)
    TextView tvSelectedCountries2;
    @BindView(R.id.tv_selected_genres_2)
    TextView tvSelectedGenres2;
    @BindView(R.id.holder_content_selection_upper_body)
    RelativeLayout holderContentSelectionUpperBody;
    @BindView(R.id.holder_content_selection_lower_body)
    LinearLayout holderContentSelectionLowerBody;
    @BindView(R.id.holder_content_selection_world_artist)
    LinearLayout holderContentSelectionWorldArtist;
    @BindView(R.id.holder_content_selection_show_by_country)
    LinearLayout holderContentSelectionShowByCountry;
    @BindView(R.id.holder_content_selection_open_country_list)
    LinearLayout holderContentSelectionOpenCountryList;
    @BindView(R.id.holder_content_selection_open_genres_list)
    LinearLayout holderContentSelectionOpenGenresList;
    @BindView(R.id.im_menu_close)
    LinearLayout imMenuClose;
    /**
     * Holds the content_title, genres_title, countries_id and genres_id keys read by
     * updateContentSelection.
     */
    private SharedPreferences contentSelectionPrefs;
    /**
     * On success, the flag is cleared and the listener notified only while attached. On failure,
     * the flag is cleared and the listener notified in every case, but the toast is shown only
     * while attached.
     */
    private Callback<Response> contentSelectionCallback = new Callback<Response>() {
        @Override
        public void success(Response response, Response response2) {
            if (isAttached) {
                sendingContentSelection = false;
                if (customizeListener != null) customizeListener.onSettingsChanged();
            }

        }

        @Override
        public void failure(RetrofitError error) {
            if (isAttached)
                Toast.makeText(getContext(), R.string.error_content_selection, Toast
                        .LENGTH_SHORT).show();

            sendingContentSelection = false;
            if (customizeListener != null) customizeListener.onSettingsError();
        }
    };

    public CustomizeButton(Context context) {
        super(context);
        init();
    }

    public CustomizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        colorWhite = ContextCompat.getColor(getContext(), R.color.white);
        colorWhite50 = ContextCompat.getColor(getContext(), R.color.white_50);

        colorWhite = ContextCompat.getColor(getContext(), R.color.white);
        // Private preferences file shared by name with whatever writes the selection.
        contentSelectionPrefs = getContext().getSharedPreferences("content_selection",
                Context.MODE_PRIVATE);
        inflate(getContext(), R.layout.customize_button, this);
    }

    /**
     * Must run before the view is attached, since onAttachedToWindow throws without a fragment
     * manager and a non-empty title. It also writes tvTitle, so the views must already be bound.
     */
    public void setUp(FragmentManager fm, String title, CustomizeButtonListener customizeListener) {
        this.fragmentManager = fm;
        this.title = title;
        this.customizeListener = customizeListener;
        tvTitle.setText(title);
    }

    /**
     * With no listener, the request callbacks skip their notifications.
     */
    public void setUp(FragmentManager fm, String title) {
        setUp(fm, title, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        unbinder = ButterKnife.bind(this);
        sendingContentSelection = false;

        // Registration made here is undone in onDetachedFromWindow and redone in
        // onAttachedToWindow.
        contentSelectionPrefs.registerOnSharedPreferenceChangeListener
                (contentSelectionSharedPreferenceChangeListener);
    }

    @OnClick(R.id.holder_customize)
    void close() {
        customizeOut();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // isInEditMode exempts layout previews, which never call setUp.
        if (fragmentManager == null && !isInEditMode()) {
            throw new IllegalArgumentException("Fragment manager must be supplied");
        }

        if (TextUtils.isEmpty(title) && !isInEditMode()) {
            throw new IllegalArgumentException("Title must be supplied");
        }

        // When the view is built in code, onFinishInflate does not run here, so binding and
        // listener registration happen on the first attach and again after each detach.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
            contentSelectionPrefs.registerOnSharedPreferenceChangeListener
                    (contentSelectionSharedPreferenceChangeListener);
        }

        isAttached = true;
        // The panel background only consumes taps while the lower body is showing, so a tap
        // outside closes the panel.
        holderCustomize.setClickable(holderContentSelectionLowerBody.getVisibility() == VISIBLE);

        // Each attach ends with the lower body collapsed once the posted runnable runs.
        post(visibilityCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending collapse is dropped before unbinding so it cannot touch cleared fields.
        removeCallbacks(visibilityCallback);
        super.onDetachedFromWindow();
        // Unbinding nulls the bound views; customizeOut checks isAttached before touching them.
        unbinder.unbind();
        unbinder = null;
        contentSelectionPrefs.unregisterOnSharedPreferenceChangeListener
                (contentSelectionSharedPreferenceChangeListener);
        isAttached = false;
    }


    /**
     * Always redraws the labels and mode indicators. A request is sent only when none is in
     * flight; changes made meanwhile are shown but not queued for sending.
     */
    public void updateContentSelection() {
        Log.e("Debug", "updateContentSelection: ");

        // Missing keys fall back to the default button label and the all-genres label.
        String contryTitle = contentSelectionPrefs.getString("content_title", getContext()
                .getString(R.string.content_selection_content_btn));
        String genretitle = contentSelectionPrefs.getString("genres_title", getContext()
                .getString(R.string.all_genres));
        String contriesId = contentSelectionPrefs.getString("countries_id", null);

        tvSelectedGenres2.setText(genretitle);
        // The check icon and full white colour go to the active mode, while the other mode gets
        // the empty circle and 50% white.
        imContentSelectionBestArtists.setImageResource(contentByWorld ? R.drawable.check_selected
                : R.drawable.circle_no_selected);
        tvContentSelectionBestArtists.setTextColor(contentByWorld ? colorWhite : colorWhite50);
        imContentSelectionCountry.setImageResource(contentByWorld ? R.drawable.circle_no_selected
                : R.drawable.check_selected);
        tvContentSelectionCountry.setTextColor(contentByWorld ? colorWhite50 : colorWhite);
        tvSelectedCountries2.setText(contryTitle);

        if (!sendingContentSelection) {
            sendingContentSelection = true;

            // Genre ids are stored as one comma-separated string.
            String idGenres = contentSelectionPrefs.getString("genres_id", null);
            SendContentSelection body = new SendContentSelection();

            if (!TextUtils.isEmpty(idGenres)) {
                // For example, "3,7" becomes ["3","7"] and "5" becomes ["5"]; when the string is
                // null or empty, no genres are set on the body.
                if (idGenres.contains(",")) {
                    body.setGenres(idGenres.split(","));
                } else {
                    body.setGenres(new String[]{idGenres});
                }
            }

            if (!TextUtils.isEmpty(contriesId)) {
                // In world mode, stored country ids are left out of the request.
                if (!contentByWorld) {
                    if (contriesId.contains(",")) {
                        body.setFilterCountry(contriesId.split(","));
                    } else {
                        body.setFilterCountry(new String[]{contriesId});
                    }
                }
            }

            body.setPreferencesType(contentByWorld ? 1 : 2);
            ElloTvRestClient.get().sendContentSelection(body, contentSelectionCallback);
        }
    }

    @OnClick({R.id.holder_content_selection_upper_body, R.id.holder_content_selection_lower_body,
            R.id.holder_content_selection_world_artist, R.id .holder_content_selection_show_by_country,
            R.id.holder_content_selection_open_country_list,
            R.id .holder_content_selection_open_genres_list, R.id.im_menu_close})
    public void myClick(View v) {
        // The header toggles the panel; the lower body and the close button only collapse it.
        switch (v.getId()) {
            case R.id.holder_contentSelectionUpperBody:
                if (holderContentSelectionLowerBody.getVisibility() == VISIBLE) {
                    customizeOut();
                } else {
                    customizeIn();
                }
                break;

            case R.id.holder_contentSelectionLowerBody:
                customizeOut();
                break;

            case R.id.holder_contentSelectionWorldArtist:
                // Acts only on an actual change, so repeated taps send nothing.
                if (!contentByWorld) {
                    contentByWorld = true;
                    updateContentSelection();
                }
                break;

            case R.id.holder_contentSelectionShowByCountry:
                // The indicators switch at once. With no stored countries, the country dialog
                // opens and no request is sent here; one follows only when the preferences change.
                if (contentByWorld) {
                    contentByWorld = false;
                    imContentSelectionBestArtists.setImageResource(R.drawable.circle_no_selected);
                    tvContentSelectionBestArtists.setTextColor(ContextCompat.getColor(getContext()
                    , R.color.white_50));
                    imContentSelectionCountry.setImageResource(R.drawable.check_selected);
                    tvContentSelectionCountry.setTextColor(ContextCompat.getColor(getContext(),
                            R.color
                            .white));

                    String contriesId = contentSelectionPrefs.getString("countries_id", null);

                    if (TextUtils.isEmpty(contriesId)) {
                        new ContentSelectionContryDialog().show(fragmentManager, "dialog");
                    } else {
                        updateContentSelection();
                    }
                }
                break;

            case R.id.holder_contentSelectionOpenCountryList:
                new ContentSelectionContryDialog().show(fragmentManager, "dialog");
                break;

            case R.id.holder_contentSelectionOpenGenresList:
                new ContentSelectionGenreDialog().show(fragmentManager, "dialog");
                break;

            case R.id.im_menu_close:
                customizeOut();
                break;
        }
    }

    /**
     * Makes the lower body visible before the fade-in so the animation can be seen, and makes the
     * background clickable so taps outside close the panel.
     */
    private void customizeIn() {
        holderCustomize.setClickable(true);
        if (yoyo != null) yoyo.stop(true);

        holderContentSelectionLowerBody.setVisibility(VISIBLE);
        yoyo = YoYo.with(Techniques.FadeInDown)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(400)
                .playOn(holderContentSelectionLowerBody);
    }

    private void customizeOut() {
        // The background stops catching taps as soon as closing starts. The lower body is hidden
        // at the end only while attached, because the views are null after unbinding.
        holderCustomize.setClickable(false);
        if (yoyo != null) yoyo.stop(true);

        yoyo = YoYo.with(Techniques.FadeOutUp)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(400).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (isAttached)
                            holderContentSelectionLowerBody.setVisibility(GONE);
                    }
                }).playOn(holderContentSelectionLowerBody);
    }

    /**
     * onSettingsChanged follows a successful send made while attached; onSettingsError follows any
     * failed send.
     */
    public interface CustomizeButtonListener {

        void onSettingsChanged();

        void onSettingsError();
    }
}
