/*
 * Loads the URL from its arguments into a web view and hides the progress bar once the page
 * finishes. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView. The
 * back button pops the fragment manager's back stack.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import tv.ello.R;

/**
 * Shows a banner's or shop's link in a web view, with a loading bar until the page is loaded. The
 * back button removes it from the back stack it was added to.
 */
public class BannerWebViewFragment extends Fragment {

    @BindView(R.id.bannerWebview)
    WebView bannerWebview;
    @BindView(R.id.ibtnBack)
    ImageButton ibtnBack;
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * Set by bind in onCreateView and used in onDestroyView to clear the bound views.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_webview, container, false);
        unbinder = ButterKnife.bind(this, view);
        bannerWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page can finish after unbind has cleared the bound fields, so the bar is
                // checked for null first.
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
            }
        });
        // The URL must be stored under exactly this full key string.
        bannerWebview.loadUrl(getArguments().getString("tv.ello.activitytry.ui.activity.URL_KEY"));
        return view;
    }

    @OnClick(R.id.ibtnBack)
    void hideBanner() {
        // Pops the top back-stack entry, which is this fragment only if it was added by the most
        // recent back-stack transaction.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
