/*
 * Names the sync-key prefixes that pages pass to setSyncKey. Each page's status entries in
 * "sync_preference" are its prefix plus a fixed suffix, so distinct values keep pages' states
 * apart.
 */
package tv.ello.bases;

public final class SyncKeysConstants
{

	public static final String HOME = "home";
    /**
     * BLOGGERS_LIST and ARTIST_LIST share the value "artist_list", so pages using either read and
     * write the same status entries.
     */
    public static final String BLOGGERS_LIST = "artist_list";
    public static final String CHART_ARTIST = "chart_artist";
    public static final String CHART_VIDEO = "chart_video";
	public static final String ARTIST_LIST = "artist_list";
	public static final String VIDEO_LIST = "video_list";
	public static final String RELATED_VIDEO = "related_video";
	public static final String AUTHOR_VIDEO = "author_video";
    public static final String FEED = "feed";

    public static final String MY_PROFILE_FOLLOWING = "my_profile_following";
    public static final String MY_PROFILE_FOLLOWER = "my_profile_follower";
    public static final String MY_PROFILE_PLAYLIST = "my_profile_playlist";

    public static final String USER_PROFILE_FOLLOWING = "user_profile_following";
    public static final String USER_PROFILE_FOLLOWER = "user_profile_follower";
    public static final String USER_PROFILE_PLAYLIST = "user_profile_playlist";
    public static final String PROGRAMME_LIST = "programme_list";
    public static final String PROGRAMME_CONTENT = "programme_content";

    public static final String ARTISTS_IG = "artists_ig";
    public static final String ARTISTS_VIDEOS = "artists_videos";

	/**
	 * Private, so the class only serves as a holder of constants.
	 */
	private SyncKeysConstants()
	{

	}

}
