package tv.ello.GsonModels;

/**
 * The country list for the sign-up form.
 */
public class CountryContainerGSON {

    private boolean status;
    private CountryDataGSON data;

    public boolean isStatus() {
        return status;
    }

    public CountryDataGSON getData() {
        return data;
    }
}
