/*
 * Holds a source and target pair fixed at construction; the fields are final and have no getters.
 */
package tv.ello.GsonModels;

public class SwapBody {

	final String source;
	final String target;

	public SwapBody(String source, String target) {
		this.source = source;
		this.target = target;
	}

}
