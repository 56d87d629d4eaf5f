/*
 * Holds one token string, read only through getToken since no setter exists.
 */
package tv.ello.GsonModels;

@SuppressWarnings("WeakerAccess")
public class TokenGSON {

    private String token;

    public String getToken() {
        return token;
    }
}
