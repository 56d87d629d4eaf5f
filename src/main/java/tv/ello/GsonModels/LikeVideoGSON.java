package tv.ello.GsonModels;

/**
 * Answer to a like or unlike. Callers only check that one arrived.
 */
public class LikeVideoGSON {
}
