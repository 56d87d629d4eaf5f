/*
 * Mutable bean with no Gson annotations, so no JSON names are mapped here; each field keeps its
 * default of 0 or null until its setter is called.
 */
package tv.ello.data;

/**
 * One follower or following of a profile, as the followers list shows it.
 */
public class FollowersAggregate {
    private int id;
    /**
     * A free string; nothing here limits it to a fixed set of values.
     */
    private String type;
    private String slug;
    /**
     * An int rather than a boolean, like the int subscribe of FollowHolder and the integer
     * subscribe column of the followers tables.
     */
    private int subscribe;
    private int followersCount;
    private String picture;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
