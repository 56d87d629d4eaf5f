/*
 * Groups a profile's social data into four lists: followings, followers, followed playlists and
 * the user's own playlists. Each list starts empty, so a response that omits a key leaves an empty
 * list rather than null. Setters replace whole lists, and getters return the stored lists without
 * copying. The class is Serializable, so every element type it holds must be serializable as well.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ProfileSocialGSON implements Serializable {

	@Expose
	private List<ProfileFollowingGSON> followings = new ArrayList<>();
	@Expose
	private List<ProfileFollowerGSON> followers = new ArrayList<>();
	@Expose
	private List<ProfilePlaylistsFollowGSON> playlistsFollow = new ArrayList<>();
	@Expose
	private List<ProfilePlaylistsUserGSON> playlistsUser = new ArrayList<>();

	public List<ProfileFollowingGSON> getFollowings() {
		return followings;
	}

	public void setFollowings(List<ProfileFollowingGSON> followings) {
		this.followings = followings;
	}

	public List<ProfileFollowerGSON> getFollowers() {
		return followers;
	}

	public void setFollowers(List<ProfileFollowerGSON> followers) {
		this.followers = followers;
	}

	public List<ProfilePlaylistsFollowGSON> getPlaylistsFollow() {
		return playlistsFollow;
	}

	public void setPlaylistsFollow(List<ProfilePlaylistsFollowGSON> playlistsFollow) {
		this.playlistsFollow = playlistsFollow;
	}

	public List<ProfilePlaylistsUserGSON> getPlaylistsUser() {
		return playlistsUser;
	}

	public void setPlaylistsUser(List<ProfilePlaylistsUserGSON> playlistsUser) {
		this.playlistsUser = playlistsUser;
	}

}
