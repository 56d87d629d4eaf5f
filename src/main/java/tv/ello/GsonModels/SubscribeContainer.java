/*
 * Holds a subscribe response: status, message, error and a SubscribeData payload. Defaults are
 * false, "" and an empty payload, so getData is not null unless the JSON sets it so.
 */
package tv.ello.GsonModels;

public class SubscribeContainer {

	boolean status = false;
	String message = "";
	String error = "";
	SubscribeData data = new SubscribeData();

	public boolean isStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getError() {
		return error;
	}

	public SubscribeData getData() {
		return data;
	}
}
