package tv.ello.bus;

/**
 * Asks the video panel to show another body. Body 1 shows the video of the slug, 2 the user's
 * recommendations, 3 a playlist and 4 one of the user's own playlists; the last two need the id and
 * the title.
 */
public class ChangeDragViewBody {
    private final int body;
    private int id;
    private boolean my;
    private String title;
    private String slug;
    private boolean station;

    public ChangeDragViewBody(int body) {
        this.body = body;
    }

    public ChangeDragViewBody(int body, String slug) {
        this.body = body;
        this.slug = slug;
    }

    public ChangeDragViewBody(int body, int id, boolean my, String title) {
        this.body = body;
        this.id = id;
        this.my = my;
        this.title = title;
    }

    public ChangeDragViewBody(int body, int id, boolean my, String title, boolean station) {
        this(body, id, my, title);
        this.station = station;
    }

    public int getBody() {
        return body;
    }

    public int getId() {
        return id;
    }

    public boolean isMy() {
        return my;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public boolean isStation() {
        return station;
    }
}
