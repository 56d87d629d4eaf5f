package tv.ello.bus;

/**
 * Asks the video holder to play the video with the YouTube id in the YouTube player.
 */
public class StartYoutubePlayer {
    private final String youtubeId;

    public StartYoutubePlayer(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getYoutubeId() {
        return youtubeId;
    }
}
