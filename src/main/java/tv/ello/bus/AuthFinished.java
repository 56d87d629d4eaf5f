package tv.ello.bus;

/**
 * Posted by MyProfileService when loading the signed-in user's profile has ended.
 */
public class AuthFinished {
}
