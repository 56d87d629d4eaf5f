/*
 * Wires a ContentSelectionGenreDialog to its inflated layout and later undoes that wiring. The
 * constructor looks up each required view and stores it in the dialog's fields. Clicks on three of
 * those views all go to the same onClick, so onClick has to tell them apart by the view it is
 * passed. unbind may run only once: it nulls the dialog's fields and detaches the listeners. The
 * constructor needs the layout to exist already, because every lookup is required.
 */
package tv.ello.dialogs;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

/**
 * Binds the genre dialog's views and sends clicks on close, save and select-all to onClick.
 */
public class ContentSelectionGenreDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the flag unbind checks before doing anything.
   */
  private ContentSelectionGenreDialog target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View tvCloseView;
  private View tvSaveView;
  private View textSelectAllView;

  public ContentSelectionGenreDialog_ViewBinding(final ContentSelectionGenreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and this description goes into the
    // message, which says which field or method needed the view.
    view = Utils.findRequiredView(source, R.id.text_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.text_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.text_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'listView1'", ListView.class);
    target.progressHolder = Utils.findRequiredViewAsType(source, R.id.progress_holder, "field 'progressHolder'", RelativeLayout.class);
    // Select-all has no field on the dialog, only a listener, so unbind has nothing of the
    // dialog's to null for it.
    view = Utils.findRequiredView(source, R.id.text_select_all, "method 'onClick'");
    textSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContentSelectionGenreDialog target = this.target;
    // A second unbind fails immediately instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail the check above.
    this.target = null;

    target.tvClose = null;
    target.tvSave = null;
    target.listView1 = null;
    target.progressHolder = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the dialog.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    textSelectAllView.setOnClickListener(null);
    textSelectAllView = null;
  }
}
