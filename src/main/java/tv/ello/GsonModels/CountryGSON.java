package tv.ello.GsonModels;

/**
 * A country of the sign-up country spinner.
 */
public class CountryGSON {

    private int id;
    private String name;

    public CountryGSON() {
    }

    public CountryGSON(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * The name, which the spinner's ArrayAdapter shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
