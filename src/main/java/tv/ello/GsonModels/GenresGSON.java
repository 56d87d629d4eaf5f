package tv.ello.GsonModels;

import java.io.Serializable;

/**
 * A video genre. Serializable, as GenresDataGSON is. A null slug stands for all genres.
 */
public class GenresGSON implements Serializable {

    private String slug;
    private String title;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
