/*
 * Mutable bean filled only through setters, with no JSON mapping; the counts default to 0 and the
 * strings to null until set.
 */
package tv.ello.data;

/**
 * One playlist of a profile, followed or owned, as the profile's playlist grid shows it.
 */
public class PlayListsAgregate {
    /**
     * Boxed, unlike the other numbers: getId yields null until setId runs, and because the setter
     * takes an int, an id once set is never null.
     */
    private Integer id;
    private String title;
    private int subscriberCount;
    private String author;
    private int videoCount;
    private String poster;

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSubscriberCount() {
        return subscriberCount;
    }

    public void setSubscriberCount(int subscriberCount) {
        this.subscriberCount = subscriberCount;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
}
