/*
 * Fills a MusicPlaylistHolder's three view fields, the playlist image, the name text and the store
 * image, from views found by id under the source view. Utils.findRequiredViewAsType throws if any
 * of them is missing or has another type. No click handling is bound here. unbind nulls the fields
 * and the target, and a second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class HomeMusicPlaylistAdapter$MusicPlaylistHolder_ViewBinding implements Unbinder {
  private HomeMusicPlaylistAdapter.MusicPlaylistHolder target;

  public HomeMusicPlaylistAdapter$MusicPlaylistHolder_ViewBinding(
      HomeMusicPlaylistAdapter.MusicPlaylistHolder target, View source) {
    this.target = target;

    target.imMusicPlaylist = Utils.findRequiredViewAsType(source, R.id.imMusicPlaylist, "field 'imMusicPlaylist'", ImageView.class);
    target.tvMusicPlaylist = Utils.findRequiredViewAsType(source, R.id.tvMusicPlaylist, "field 'tvMusicPlaylist'", TextView.class);
    target.imStore = Utils.findRequiredViewAsType(source, R.id.imStore, "field 'imStore'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeMusicPlaylistAdapter.MusicPlaylistHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imMusicPlaylist = null;
    target.tvMusicPlaylist = null;
    target.imStore = null;
  }
}
