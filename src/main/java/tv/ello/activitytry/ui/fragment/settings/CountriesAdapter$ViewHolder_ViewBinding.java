/*
 * Connects a CountriesAdapter.ViewHolder to the views of one row. The constructor finds the label,
 * divider and check-mark views by id and stores them in the holder, and unbind clears those fields
 * again.
 */
package tv.ello.activitytry.ui.fragment.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.activitytry.R;

public class CountriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountriesAdapter.ViewHolder target;

  public CountriesAdapter$ViewHolder_ViewBinding(CountriesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'tvLang'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.imChecked = Utils.findRequiredView(source, R.id.im_checked, "field 'imChecked'");
  }

  @Override
  public void unbind() {
    CountriesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLang = null;
    target.divider = null;
    target.imChecked = null;
  }
}
