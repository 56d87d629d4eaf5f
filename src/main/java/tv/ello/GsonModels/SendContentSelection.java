/*
 * Holds a content-preference selection as country filters, genres and a preference type. The
 * getters and setters hand over the array references themselves, so changes to a returned array
 * show up in this object. The arrays start as null and preferencesType starts as 0.
 */
package tv.ello.GsonModels;

public class SendContentSelection {
	String[] filterCountry;
	String[] genres;
	int preferencesType;

	public String[] getFilterCountry() {
		return filterCountry;
	}

	public void setFilterCountry(String[] filterCountry) {
		this.filterCountry = filterCountry;
	}

	public String[] getGenres() {
		return genres;
	}

	public void setGenres(String[] genres) {
		this.genres = genres;
	}

	public int getPreferencesType() {
		return preferencesType;
	}

	public void setPreferencesType(int preferencesType) {
		this.preferencesType = preferencesType;
	}
}
