package tv.ello.GsonModels;

/**
 * Body of the sign-up request. city, country and birthday stay null when not chosen, and Gson
 * then leaves them out.
 */
public class RegisterBodyGSON {

    private String nickName;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * 1 for male, 0 for female.
     */
    private int gender;
    private String city;
    /**
     * Id of a CountryGSON.
     */
    private Integer country;
    private RegisterBirthdayGSON birthday;
    private RegisterPassword plainPassword;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setBirthday(RegisterBirthdayGSON birthday) {
        this.birthday = birthday;
    }

    public void setPlainPassword(RegisterPassword plainPassword) {
        this.plainPassword = plainPassword;
    }
}
