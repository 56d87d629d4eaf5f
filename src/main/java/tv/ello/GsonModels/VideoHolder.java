/*
 * Wraps a Serializable list of VideoDataGSON entries; video_list starts empty, and setVideo_list
 * replaces the reference, so it can become null.
 */
package tv.ello.GsonModels;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class VideoHolder implements Serializable {

    public ArrayList<VideoDataGSON> video_list = new ArrayList<>();

    public ArrayList<VideoDataGSON> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(ArrayList<VideoDataGSON> video_list) {
        this.video_list = video_list;
    }
}
