package tv.ello.data;

/**
 * The follower or following shown in a list row, kept as the follow button's tag. id is the row id,
 * itemId the server's id of the user or artist, subscribe the follow state.
 */
public class FollowHolder {
    private int listPosition;
    private int id;
    private String itemId;
    private int subscribe;
    private String type;
    private String slug;

    public FollowHolder() {
    }

    public FollowHolder(int listPosition, int id, String itemId, int subscribe, String type, String slug) {
        this.listPosition = listPosition;
        this.id = id;
        this.itemId = itemId;
        this.subscribe = subscribe;
        this.type = type;
        this.slug = slug;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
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
}
