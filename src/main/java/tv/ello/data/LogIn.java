package tv.ello.data;

/**
 * Sign-in methods. The name travels in the "method" extra of SocialAuthActivity.
 */
public enum LogIn {
    LOG_IN, FB, TWITTER, GOOGLE, VK
}
