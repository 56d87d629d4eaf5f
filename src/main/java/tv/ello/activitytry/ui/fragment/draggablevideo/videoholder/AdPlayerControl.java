package tv.ello.activitytry.ui.fragment.draggablevideo.videoholder;

import tv.ello.exoplayerextentions.ExoplayerWrapper;

/**
 * The control side of the ad player, kept by AdPlayer next to its IMA adapters.
 */
public class AdPlayerControl {
    private final ExoplayerWrapper player;

    public AdPlayerControl(ExoplayerWrapper player) {
        this.player = player;
    }
}
