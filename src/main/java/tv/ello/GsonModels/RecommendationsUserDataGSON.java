/*
 * Holds recommended users as a list of ProfileFollowingGSON. The list has no initializer and is
 * null when absent.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RecommendationsUserDataGSON {
	@Expose
	List<ProfileFollowingGSON> items;

	public List<ProfileFollowingGSON> getItems() {
		return items;
	}

	public void setItems(List<ProfileFollowingGSON> items) {
		this.items = items;
	}
}
