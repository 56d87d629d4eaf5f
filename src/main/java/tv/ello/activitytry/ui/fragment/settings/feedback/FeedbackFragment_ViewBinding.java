/*
 * ButterKnife binding for FeedbackFragment: the constructor looks up five fields and wires three
 * click listeners to fragment methods, and unbind reverses both. The three view fields exist only
 * so unbind can remove the listeners it set.
 */
package tv.ello.activitytry.ui.fragment.settings.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View view2131296657;

  private View view2131296610;

  private View view2131296321;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout or
    // the view has another type; the string names the field or method in that error.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.spTopic = Utils.findRequiredViewAsType(source, R.id.spTopic, "field 'spTopic'", Spinner.class);
    target.holderFeedbackHeader = Utils.findRequiredView(source, R.id.holderFeedbackHeader, "field 'holderFeedbackHeader'");
    target.holderFeedbackTitle = Utils.findRequiredView(source, R.id.holderFeedbackTitle, "field 'holderFeedbackTitle'");
    view = Utils.findRequiredView(source, R.id.llTopic, "method 'onExpand'");
    view2131296657 = view;
    // DebouncingOnClickListener drops clicks that arrive before a runnable it posts to the main
    // thread has run, so a rapid double tap reaches onExpand, onBack or onSend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpand();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onSend'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etMessage = null;
    target.spTopic = null;
    target.holderFeedbackHeader = null;
    target.holderFeedbackTitle = null;

    // Listeners are removed so these views no longer hold the fragment through the anonymous
    // listener classes.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
