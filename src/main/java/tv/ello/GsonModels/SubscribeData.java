/*
 * Holds two subscription flags from a response; both default to false.
 */
package tv.ello.GsonModels;

public class SubscribeData {
	boolean subscribe = false;
	boolean unsubscribe = false;

	public boolean isSubscribe() {
		return subscribe;
	}

	public boolean isUnsubscribe() {
		return unsubscribe;
	}
}
