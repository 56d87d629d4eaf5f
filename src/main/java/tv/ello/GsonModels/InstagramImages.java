/*
 * Maps the "standard_resolution" JSON member to one image body, which starts as an empty body
 * rather than null.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstagramImages {

	@Expose
	@SerializedName("standard_resolution")
	private InstagramImageBody image = new InstagramImageBody();


	public InstagramImageBody getImage() {
		return image;
	}

}
