package tv.ello.GsonModels;

/**
 * A playlist that a profile follows, with the fields of a user's playlist.
 */
public class ProfilePlaylistsFollowGSON extends ProfilePlaylistsUserGSON {
}
