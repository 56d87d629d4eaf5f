package tv.ello.GsonModels;

import java.io.Serializable;

/**
 * A store selling a video's music. Serializable, as VideoDataGSON is.
 */
public class Shop implements Serializable {

    private String link;
    private String picture;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
