/*
 * Holds per-field error messages from a registration response and formats the non-empty ones as
 * text lines.
 */
package tv.ello.GsonModels;

public class RegisterResponseErrors {
	String nickName = "";
	String firstName = "";
	String lastName = "";
	String email = "";
	String password = "";
	String country = "";

	/**
	 * Appends one "name='message," line for each field that is neither null nor empty, in the
	 * order nickName, firstName, lastName, email, country and password. The password line has no
	 * trailing comma. For example, nickName "taken" and email "bad" give
	 * "nickName='taken,\nemail='bad,\n". If every field is empty, the result is "".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (nickName != null && !nickName.isEmpty()) {
			builder.append("nickName='").append(nickName == null ? "null," : nickName + ",").append('\n');
		}
		if (firstName != null && !firstName.isEmpty()) {
			builder.append("firstName='").append(firstName == null ? "null," : firstName + ",").append('\n');
		}
		if (lastName != null && !lastName.isEmpty()) {
			builder.append("lastName='").append(lastName == null ? "null," : lastName + ",").append('\n');
		}
		if (email != null && !email.isEmpty()) {
			builder.append("email='").append(email == null ? "null," : email + ",").append('\n');
		}
		if (country != null && !country.isEmpty()) {
			builder.append("country='").append(country == null ? "null," : country + ",").append('\n');
		}
		if (password != null && !password.isEmpty()) {
			builder.append("password='").append(password == null ? "null" : password).append('\n');
		}

		return builder.toString();
	}
}
