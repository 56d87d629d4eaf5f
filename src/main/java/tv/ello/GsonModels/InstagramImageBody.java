/*
 * Holds one image URL; it defaults to "" when the "url" key is absent.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstagramImageBody {

	@Expose
	@SerializedName("url")
	private String url = "";

	public String getUrl() {
		return url;
	}

}
