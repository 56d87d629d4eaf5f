/*
 * Fills VideoHolderFragment's view fields from an inflated layout and later clears them. The
 * constructor looks up each field by its id. A view that is missing or of the wrong type causes a
 * failure, and the description string names the field in that error. unbind drops the fragment
 * reference, so a second call throws.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.videoholder;

import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class VideoHolderFragment_ViewBinding implements Unbinder {
  private VideoHolderFragment target;

  @UiThread
  public VideoHolderFragment_ViewBinding(VideoHolderFragment target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", TextureView.class);
    target.shutterView = Utils.findRequiredView(source, R.id.shutterView, "field 'shutterView'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.errorHolder = Utils.findRequiredViewAsType(source, R.id.errorHolder, "field 'errorHolder'", RelativeLayout.class);
    target.youtubePlayerHolder = Utils.findRequiredViewAsType(source, R.id.youtubePlayerHolder, "field 'youtubePlayerHolder'", FrameLayout.class);
    target.loadingVideo = Utils.findRequiredViewAsType(source, R.id.loadingVideo, "field 'loadingVideo'", LinearLayout.class);
    target.ExoPlayerHolder = Utils.findRequiredViewAsType(source, R.id.exoPlayerHolder, "field 'ExoPlayerHolder'", RelativeLayout.class);
    target.adTexture = Utils.findRequiredViewAsType(source, R.id.adSurface, "field 'adTexture'", TextureView.class);
    target.adHolder = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adHolder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoHolderFragment target = this.target;
    // Fails on a second unbind, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from keeping views alive after onDestroyView.
    target.bg = null;
    target.surfaceView = null;
    target.shutterView = null;
    target.container = null;
    target.errorHolder = null;
    target.youtubePlayerHolder = null;
    target.loadingVideo = null;
    target.ExoPlayerHolder = null;
    target.adTexture = null;
    target.adHolder = null;
  }
}
