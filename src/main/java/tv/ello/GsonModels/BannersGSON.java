package tv.ello.GsonModels;

import java.io.Serializable;

/**
 * A banner attached to a video. Serializable, as VideoDataGSON is.
 */
public class BannersGSON implements Serializable {

    private String link;
    private String preview;

    public String getLink() {
        return link;
    }

    public String getPreview() {
        return preview;
    }
}
