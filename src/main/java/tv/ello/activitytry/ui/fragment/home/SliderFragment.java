/*
 * Shows one slider entry: a picture, a country flag, "artists - title" and the country name, built
 * from a SliderResponse passed in through the fragment arguments. newInstance stores the slide as
 * a Parcelable, and onCreate reads it back. onCreateView binds the views, fills them and waits
 * until the root view has a width before loading the picture. Tapping the card posts an OpenVideo
 * event with the slide's slug on the default EventBus, while the overflow button hands the slide
 * to the parent NewHomeFragment's videoMenuPresenter. The binding made in onCreateView is released
 * in onDestroyView.
 */
package tv.ello.activitytry.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.Locale;

import tv.ello.R;
import tv.ello.GsonModels.home.SliderResponse;
import tv.ello.activitytry.ElloApp;
import tv.ello.bus.OpenVideo;
import tv.ello.widget.RoundedCornersImageView;

public class SliderFragment extends Fragment {

    @BindView(R.id.image1)
    RoundedCornersImageView image1;
    @BindView(R.id.imFlag)
    ImageView imFlag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.ibtnOverflow)
    ImageView ibtnOverflow;

    private int sliderWidth;
    private int sliderHeight;
    private SliderResponse slide;

    private Unbinder unbinder;

    public SliderFragment() {
    }

    public static SliderFragment newInstance(SliderResponse slide) {
        SliderFragment sliderFragment = new SliderFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putParcelable("SliderFragment.slide", slide);
        sliderFragment.setArguments(args);
        return sliderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive re-creation of the fragment, so the slide is restored from them.
        if (getArguments() != null) slide = getArguments().getParcelable("SliderFragment.slide");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_slider, container, false);
        unbinder = ButterKnife.bind(this, view);
        sliderWidth = getResources().getDimensionPixelSize(R.dimen.slider_width);
        sliderHeight = getResources().getDimensionPixelSize(R.dimen.slider_height);

        // The flag drawable is looked up by name, e.g. country "US" becomes drawable/ic_flag_us;
        // Locale.ROOT keeps the lower-casing independent of the device language.
        String model_str = "drawable/ic_flag_" + slide.getCountry().toLowerCase(Locale.ROOT);
        int image_id = getResources().getIdentifier(model_str, null, getActivity().getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so the flag image is cleared
        // instead.
        if (image_id != 0){
            imFlag.setImageResource(image_id);
        }else{
            imFlag.setImageDrawable(null);
        }

        tvTitle.setText(String.format("%s - %s", slide.getArtists(), slide.getTitle()));
        // The country name is shown in the app's language, e.g. language "en" with country "DE"
        // displays "Germany".
        Locale loc = new Locale(ElloApp.lang, slide.getCountry());
        tvCountry.setText(loc.getDisplayCountry(loc));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OpenVideo(slide.getSlug()));

            }
        });

        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Width is 0 until the first layout pass, so the listener waits for a non-zero width and
        // removes itself so it acts once. It then sizes the image to 16:9 of that width and asks
        // Glide for exactly that size.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int painelWidth = view.getWidth();
                if (painelWidth != 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Division happens first: width 1000 gives 1000 / 16 = 62, times 9 = 558,
                    // slightly under the exact 562.
                    int painelHeight = (painelWidth / 16) * 9;

                    ViewGroup.LayoutParams layoutParams = image1.getLayoutParams();
                    layoutParams.width = painelWidth;
                    layoutParams.height = painelHeight;

                    image1.setLayoutParams(layoutParams);
                    Glide.with(getActivity())
                            .load(slide.getPicture())
                            .override(painelWidth, painelHeight)
                            .placeholder(R.drawable.placeholder_image)
                            .centerCrop()
                            .into(image1);

                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears the bound views and the overflow button's click listener so the fragment does not
     * hold the destroyed view hierarchy.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requires the parent fragment to be a NewHomeFragment; otherwise the cast throws
     * ClassCastException.
     */
    @OnClick(R.id.ibtnOverflow)
    void onOpenVideoOptions() {
        NewHomeFragment parent = (NewHomeFragment) getParentFragment();
        parent.videoMenuPresenter.setupAndOpen(slide);
    }
}
