package tv.ello.GsonModels;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a playlist. innerPosition and deleted are kept by the edit-playlist screen and are
 * not part of the JSON.
 */
public class UserPlayListSlugsGSON {

    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    @SerializedName("preview")
    private String preview;
    @SerializedName("view_count")
    private int viewCount;
    /**
     * Artist names, e.g. ["A", "B"].
     */
    @SerializedName("artists")
    private String[] artists;
    private transient int innerPosition;
    private transient boolean deleted;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getPreview() {
        return preview;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Artist names joined with ", "; "" when there are none.
     */
    public String getName() {
        return artists == null ? "" : TextUtils.join(", ", artists);
    }

    public int getInnerPosition() {
        return innerPosition;
    }

    public void setInnerPosition(int innerPosition) {
        this.innerPosition = innerPosition;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
