/*
 * Wires EditPlaylistDialog to its layout. Each annotated field is looked up by id and cast to its
 * declared type, failing when a required view is missing. The save, cancel and delete-all views
 * get listeners that all call myOnClick, which tells them apart by view id. Those three views are
 * kept in their own fields so unbind can detach their listeners after clearing the dialog's view
 * fields.
 */
package tv.ello.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import tv.ello.R;

public class EditPlaylistDialog_ViewBinding implements Unbinder {
  private EditPlaylistDialog target;

  /**
   * Held so unbind can still reach these views after it has set the matching fields on target to
   * null.
   */
  private View ibtnSaveView;
  private View ibtnCancelView;
  private View tvDeleteAllView;

  public EditPlaylistDialog_ViewBinding(final EditPlaylistDialog target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", DynamicListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtnSave, "field 'ibtnSave' and method 'myOnClick'");
    target.ibtnSave = Utils.castView(view, R.id.ibtnSave, "field 'ibtnSave'", Button.class);
    ibtnSaveView = view;
    // The debouncing listener ignores a rapid repeat click until the main thread enables clicks
    // again, so a quick double tap does not run myOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnCancel, "field 'ibtnCancel' and method 'myOnClick'");
    target.ibtnCancel = Utils.castView(view, R.id.ibtnCancel, "field 'ibtnCancel'", Button.class);
    ibtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    target.progressHolder = Utils.findRequiredViewAsType(source, R.id.progressHolder, "field 'progressHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteAll, "field 'tvDeleteAll' and method 'myOnClick'");
    target.tvDeleteAll = Utils.castView(view, R.id.tvDeleteAll, "field 'tvDeleteAll'", TextView.class);
    tvDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tvVideoCount, "field 'tvVideoCount'", TextView.class);
    target.tvVideoLabel = Utils.findRequiredViewAsType(source, R.id.tvVideoLabel, "field 'tvVideoLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    EditPlaylistDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.myList = null;
    target.ibtnSave = null;
    target.ibtnCancel = null;
    target.progressHolder = null;
    target.tvDeleteAll = null;
    target.tvVideoCount = null;
    target.tvVideoLabel = null;

    // Detaching the listeners stops a late click from calling myOnClick on a dialog whose view
    // fields are already null.
    ibtnSaveView.setOnClickListener(null);
    ibtnSaveView = null;
    ibtnCancelView.setOnClickListener(null);
    ibtnCancelView = null;
    tvDeleteAllView.setOnClickListener(null);
    tvDeleteAllView = null;
  }
}
