/*
 * Fills the row holder's image, text, VU meter and shadow fields from the item layout and attaches
 * debounced click listeners that call its two handlers. ButterKnife.bind in the holder's
 * constructor creates this binding for each new row. unbind reverses the work by nulling the
 * fields and detaching both listeners.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.related_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

/**
 * Binds the holder's views and routes two clicks: btnInfo goes to showPopUp, and the view with id
 * R.id.show goes to showartist.
 */
public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  /**
   * Keeps the two clickable views, btnInfo and the R.id.show view, so unbind can remove their
   * listeners; the show view has no holder field of its own.
   */
  private View view2131296327;

  private View view2131296790;

  public VideoAdapter$ViewHolder_ViewBinding(final VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'tvArtist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnInfo, "field 'btnInfo' and method 'showPopUp'");
    target.btnInfo = view;
    view2131296327 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap calls showPopUp once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopUp();
      }
    });
    target.imInfo = Utils.findRequiredViewAsType(source, R.id.imInfo, "field 'imInfo'", ImageView.class);
    target.imViewCount = Utils.findRequiredViewAsType(source, R.id.imViewCount, "field 'imViewCount'", ImageView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    target.vPlayAnimation = Utils.findRequiredViewAsType(source, R.id.vPlayAnimation, "field 'vPlayAnimation'", VuMeterView.class);
    target.vPlayShadow = Utils.findRequiredView(source, R.id.vPlayShadow, "field 'vPlayShadow'");
    // Only the click handler is bound for R.id.show, but findRequiredView still throws if the item
    // layout lacks that id.
    view = Utils.findRequiredView(source, R.id.show, "method 'showartist'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showartist();
      }
    });
  }

  @Override
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;
    target.tvArtist = null;
    target.btnInfo = null;
    target.imInfo = null;
    target.imViewCount = null;
    target.tvViewCount = null;
    target.vPlayAnimation = null;
    target.vPlayShadow = null;

    // The listeners are cleared after the fields, so the stored views stop calling into a holder
    // whose fields are now null.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
