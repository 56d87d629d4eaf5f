package tv.ello.bus;

/**
 * Asks the main activity to open the profile of the user with the id.
 */
public class ShowUserProfile {
    private final String id;

    public ShowUserProfile(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
