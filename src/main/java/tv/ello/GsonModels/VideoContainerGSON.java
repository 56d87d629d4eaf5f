package tv.ello.GsonModels;

/**
 * One video with everything the player screen shows about it.
 */
public class VideoContainerGSON {

    private boolean status;
    private VideoDataGSON data;

    public boolean isStatus() {
        return status;
    }

    public VideoDataGSON getData() {
        return data;
    }
}
