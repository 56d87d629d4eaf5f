/*
 * Connects the library fragment to its layout: the constructor looks up the four lists and the
 * avatar holder in a root view and attaches a debounced click listener that calls
 * onEditProfileClick, and unbind reverses all of it once.
 */
package tv.ello.activitytry.ui.fragment.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.HolderLibraryAvatar;

public class LibraryContentFragment_ViewBinding implements Unbinder {
  private LibraryContentFragment target;

  /**
   * The edit-profile view is kept so unbind can remove its click listener.
   */
  private View view2131296315;

  public LibraryContentFragment_ViewBinding(final LibraryContentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.listRecentVideos = Utils.findRequiredViewAsType(source, R.id.listRecentVideos, "field 'listRecentVideos'", RecyclerView.class);
    target.listVideos = Utils.findRequiredViewAsType(source, R.id.listVideos, "field 'listVideos'", RecyclerView.class);
    target.listArtist = Utils.findRequiredViewAsType(source, R.id.listArtist, "field 'listArtist'", RecyclerView.class);
    target.listPlaylist = Utils.findRequiredViewAsType(source, R.id.listPlaylist, "field 'listPlaylist'", RecyclerView.class);
    target.holderLibraryAvatar = Utils.findRequiredViewAsType(source, R.id.holderLibraryAvatar, "field 'holderLibraryAvatar'", HolderLibraryAvatar.class);
    view = Utils.findRequiredView(source, R.id.tvEditProfile, "method 'onEditProfileClick'");
    view2131296315 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
  }

  @Override
  public void unbind() {
    LibraryContentFragment target = this.target;
    // Unbinding is one-shot: a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecentVideos = null;
    target.listVideos = null;
    target.listArtist = null;
    target.listPlaylist = null;
    target.holderLibraryAvatar = null;

    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
