/*
 * Wires a LibraryEditProfileFragment to its inflated layout. The constructor looks up five
 * required views by id and stores them in the fragment's fields. It also attaches debounced click
 * listeners that forward taps on the avatar, the three clear icons and the save button to the
 * fragment's handlers. The clicked views are also kept in this object's own fields so that unbind
 * can detach their listeners later. unbind works once per binding: it clears the fragment's view
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.HolderLibraryAvatar;

public class LibraryEditProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private LibraryEditProfileFragment target;

  private View avatarView;

  private View clearInputView1;

  private View clearInputView2;

  private View clearInputView3;

  private View saveChangesView;

  public LibraryEditProfileFragment_ViewBinding(final LibraryEditProfileFragment target, View source) {
    this.target = target;

    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.holderPopupFragment = Utils.findRequiredViewAsType(source, R.id.holderPopupFragment, "field 'holderPopupFragment'", ViewGroup.class);
    // The avatar is both a field and a click target, so it is found once with a plain lookup and
    // then cast to HolderLibraryAvatar separately; the description names both uses for the error
    // message if the id is missing.
    View view = Utils.findRequiredView(source, R.id.holderLibraryAvatar, "field 'holderLibraryAvatar' and method 'onAvatarChangeClick'");
    target.holderLibraryAvatar = Utils.castView(view, R.id.holderLibraryAvatar, "field 'holderLibraryAvatar'", HolderLibraryAvatar.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarChangeClick();
      }
    });
    // All three clear icons route to the same onClearInput and pass the tapped view, so the
    // fragment can tell from it which input to clear.
    view = Utils.findRequiredView(source, R.id.ivClearUsername, "method 'onClearInput'");
    clearInputView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearFirstName, "method 'onClearInput'");
    clearInputView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearLastName, "method 'onClearInput'");
    clearInputView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaveChanges, "method 'onSaveChanges'");
    saveChangesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChanges();
      }
    });
  }

  @Override
  public void unbind() {
    LibraryEditProfileFragment target = this.target;
    // Checked before anything is cleared, so a second unbind stops here and leaves the fragment's
    // fields and the listeners untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirstName = null;
    target.etLastName = null;
    target.etUsername = null;
    target.holderPopupFragment = null;
    target.holderLibraryAvatar = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes after the view is destroyed.
    avatarView.setOnClickListener(null);
    avatarView = null;
    clearInputView1.setOnClickListener(null);
    clearInputView1 = null;
    clearInputView2.setOnClickListener(null);
    clearInputView2 = null;
    clearInputView3.setOnClickListener(null);
    clearInputView3 = null;
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;
  }
}
