package tv.ello.GsonModels;

/**
 * Birth date of the sign-up request; month counts from 0 (Calendar.MONTH).
 */
public class RegisterBirthdayGSON {

    private int day;
    private int month;
    private int year;

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
