package tv.ello.activitytry.ui.fragment.browse;

/**
 * Callback for receiving clicked view data
 */
public interface OnPlaylistClickListener {

    /**
     * Section is the category index the adapter was built with, 0 to 2.
     */
    void onPlaylistClick(int playlistId, String title, int section);
}
