/*
 * Holds an Instagram-style search response: a list of search results under "data" and status
 * information under "meta". Neither field has an initializer, so both are null when their keys are
 * absent.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchInstagramContainer {

	@Expose
	@SerializedName("data")
	private List<InstagramSearchData> data;
	@Expose
	@SerializedName("meta")
	private InstagramMeta meta;

	public InstagramMeta getMeta() {
		return meta;
	}

	public void setMeta(InstagramMeta meta) {
		this.meta = meta;
	}

	public List<InstagramSearchData> getData() {
		return data;
	}

	public void setData(List<InstagramSearchData> data) {
		this.data = data;
	}
}
