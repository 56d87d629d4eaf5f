/*
 * Connects BannerWebViewFragment to its layout. It looks up the web view, the back image button
 * and the progress bar and stores them in the fragment's fields. Clicks on the back button go
 * through a debounced listener to hideBanner. unbind may run only once; it nulls those fields and
 * removes the listener.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import tv.ello.R;

public class BannerWebViewFragment_ViewBinding implements Unbinder {
  private BannerWebViewFragment target;

  private View view2131296586;

  public BannerWebViewFragment_ViewBinding(final BannerWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.bannerWebview = Utils.findRequiredViewAsType(source, R.id.bannerWebview, "field 'bannerWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ibtnBack, "field 'ibtnBack' and method 'hideBanner'");
    // The back button is fetched once as a plain View for the listener and then cast to
    // ImageButton for the field. castView throws if the view has any other type.
    target.ibtnBack = Utils.castView(view, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideBanner();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BannerWebViewFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerWebview = null;
    target.ibtnBack = null;
    target.loading = null;

    view2131296586.setOnClickListener(null);
    view2131296586 = null;
  }
}
