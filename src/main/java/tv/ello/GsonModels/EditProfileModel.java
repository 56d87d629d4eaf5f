package tv.ello.GsonModels;

/**
 * Body of the profile edit request. Names left unset are null and Gson leaves them out.
 */
public class EditProfileModel {

    private String nickName;
    private String firstName;
    private String lastName;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
