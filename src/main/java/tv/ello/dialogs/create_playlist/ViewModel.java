/*
 * Wraps one fetched playlist with a selection flag that single-choice row clicks toggle.
 */
package tv.ello.dialogs.create_playlist;

import tv.ello.GsonModels.MyPlayListsGSON;

class ViewModel {
    MyPlayListsGSON playlist;
    boolean isChecked = false;

    public ViewModel(MyPlayListsGSON m) {
        this.playlist = m;
        isChecked = false;
    }
}
