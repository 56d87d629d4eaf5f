/*
 * Holds one activity-feed entry that Gson decodes from a flat JSON object. Its keys carry dotted
 * prefixes such as "user1.firstName" or "video2.slug", which group up to two users, videos,
 * artists, playlists and concerts as plain fields rather than nested objects. Every field starts
 * with a default: empty strings, -1 for user ids, 0 for counts and empty artist lists. Gson builds
 * the object through the implicit no-argument constructor, so keys missing from the JSON keep
 * those defaults. Most accessors read or replace one field. Three derive a value: a US-formatted
 * view count for the second video, the first non-empty image of each playlist, and the second
 * video's artist names joined with commas.
 */
package tv.ello.GsonModels;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FeedGSON {

	@Expose
	private Integer actionType = 0;
	@Expose
	private long time = 0L;
	/**
	 * Each dotted key is one literal JSON member name, not a path: Gson matches "user1.firstName"
	 * as a top-level key and never descends into a "user1" object.
	 */
	@Expose
	@SerializedName("user1.firstName")
	private String user1FirstName = "";
	@Expose
	@SerializedName("user1.lastName")
	private String user1LastName = "";
	@Expose
	@SerializedName("user1.photo")
	private String user1Photo = "";
	/**
	 * A user id defaults to -1 when its key is absent, while view counts default to 0.
	 */
	@Expose
	@SerializedName("user1.id")
	private Integer user1Id = -1;
	@Expose
	@SerializedName("video1.slug")
	private String video1Slug = "";
	@Expose
	@SerializedName("video1.title")
	private String video1Title = "";
	@Expose
	@SerializedName("video1.poster")
	private String video1Poster = "";
	@Expose
	@SerializedName("video1.viewCount")
	private Integer video1ViewCount = 0;
	/**
	 * Artist lists start empty rather than null, so getName can loop over video2Artists even when
	 * the JSON has no such key, as long as no caller passes null to the setter.
	 */
	@Expose
	@SerializedName("video1.artists")
	private ArrayList<ArtistGSON> video1Artists = new ArrayList<>();
	@Expose
	@SerializedName("video2.slug")
	private String video2Slug = "";
	@Expose
	@SerializedName("video2.title")
	private String video2Title = "";
	@Expose
	@SerializedName("video2.poster")
	private String video2Poster = "";
	@Expose
	@SerializedName("video2.viewCount")
	private Integer video2ViewCount = 0;
	@Expose
	@SerializedName("video2.artists")
	private ArrayList<ArtistGSON> video2Artists = new ArrayList<>();
	@Expose
	@SerializedName("artist1.name")
	private String artist1Name = "";
	@Expose
	@SerializedName("artist1.slug")
	private String artist1Slug = "";
	@Expose
	@SerializedName("artist1.picture")
	private String artist1Picture = "";
	@Expose
	@SerializedName("artist2.name")
	private String artist2Name = "";
	@Expose
	@SerializedName("artist2.slug")
	private String artist2Slug = "";
	@Expose
	@SerializedName("artist2.picture")
	private String artist2Picture = "";
	@Expose

	@SerializedName("user2.firstName")
	private String user2FirstName = "";
	@Expose
	@SerializedName("user2.lastName")
	private String user2LastName = "";
	@Expose
	@SerializedName("user2.photo")
	private String user2Photo = "";
	@Expose
	@SerializedName("user2.id")
	private Integer user2Id = -1;

	@Expose
	@SerializedName("playlist1.id")
	private String playlist1Id = "";
	@Expose
	@SerializedName("playlist1.title")
	private String playlist1Title = "";
	/**
	 * No setter writes the poster, image or picture fields of either playlist, so only
	 * deserialization fills them; getPlaylist1Picture and getPlaylist2Picture pick among them.
	 */
	@Expose
	@SerializedName("playlist1.poster")
	private String playlist1Poster = "";
	@Expose
	@SerializedName("playlist1.image")
	private String playlist1Image = "";
	@Expose
	@SerializedName("playlist1.picture")
	private String playlist1Picture = "";


	@Expose
	@SerializedName("playlist2.id")
	private String playlist2Id = "";
	@Expose
	@SerializedName("playlist2.title")
	private String playlist2Title = "";
	@Expose
	@SerializedName("playlist2.poster")
	private String playlist2Poster = "";
	@Expose
	@SerializedName("playlist2.image")
	private String playlist2Image = "";
	@Expose
	@SerializedName("playlist2.picture")
	private String playlist2Picture = "";
	@Expose
	@SerializedName("concert1.slug")
	private String concert1Slug = "";
	@Expose
	@SerializedName("concert1.title")
	private String concer1Title = "";


	@Expose
	@SerializedName("concert2.slug")
	private String concert2Slug = "";
	@Expose
	@SerializedName("concert2.title")
	private String concer2Title = "";

	public Integer getActionType() {
		return actionType;
	}

	public void setActionType(Integer actionType) {
		this.actionType = actionType;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getUser1FirstName() {
		return user1FirstName;
	}

	public String getPlaylist1Title() {
		return playlist1Title;
	}

	public void setPlaylist1Title(String playlist1Title) {
		this.playlist1Title = playlist1Title;
	}

	public String getPlaylist2Title() {
		return playlist2Title;
	}

	public void setPlaylist2Title(String playlist2Title) {
		this.playlist2Title = playlist2Title;
	}

	public void setUser1FirstName(String user1FirstName) {
		this.user1FirstName = user1FirstName;
	}

	public String getUser1LastName() {
		return user1LastName;
	}

	public void setUser1LastName(String user1LastName) {
		this.user1LastName = user1LastName;
	}

	public String getUser1Photo() {
		return user1Photo;
	}

	public void setUser1Photo(String user1Photo) {
		this.user1Photo = user1Photo;
	}

	public Integer getUser1Id() {
		return user1Id;
	}

	public void setUser1Id(Integer user1Id) {
		this.user1Id = user1Id;
	}

	public String getVideo2Slug() {
		return video2Slug;
	}

	public void setVideo2Slug(String video2Slug) {
		this.video2Slug = video2Slug;
	}

	public String getVideo2Title() {
		return video2Title;
	}

	public void setVideo2Title(String video2Title) {
		this.video2Title = video2Title;
	}

	public String getVideo2Poster() {
		return video2Poster;
	}

	public void setVideo2Poster(String video2Poster) {
		this.video2Poster = video2Poster;
	}

	/**
	 * Formats the count with US grouping separators, so 1234567 becomes "1,234,567". Unlike
	 * getVideo1ViewCount, this returns a String, while the setter still takes the raw Integer.
	 */
	public String getVideo2ViewCount() {
		return NumberFormat.getNumberInstance(Locale.US).format(video2ViewCount);
	}

	public void setVideo2ViewCount(Integer video2ViewCount) {
		this.video2ViewCount = video2ViewCount;
	}

	public ArrayList<ArtistGSON> getVideo2Artists() {
		return video2Artists;
	}

	public void setVideo2Artists(ArrayList<ArtistGSON> video2Artists) {
		this.video2Artists = video2Artists;
	}

	public String getArtist2Name() {
		return artist2Name;
	}

	public void setArtist2Name(String artist2Name) {
		this.artist2Name = artist2Name;
	}

	public String getArtist2Slug() {
		return artist2Slug;
	}

	public void setArtist2Slug(String artist2Slug) {
		this.artist2Slug = artist2Slug;
	}

	public String getArtist2Picture() {
		return artist2Picture;
	}

	public void setArtist2Picture(String artist2Picture) {
		this.artist2Picture = artist2Picture;
	}

	public String getUser2FirstName() {
		return user2FirstName;
	}

	public void setUser2FirstName(String user2FirstName) {
		this.user2FirstName = user2FirstName;
	}

	public String getUser2LastName() {
		return user2LastName;
	}

	public void setUser2LastName(String user2LastName) {
		this.user2LastName = user2LastName;
	}

	public String getUser2Photo() {
		return user2Photo;
	}

	public void setUser2Photo(String user2Photo) {
		this.user2Photo = user2Photo;
	}

	public Integer getUser2Id() {
		return user2Id;
	}

	public void setUser2Id(Integer user2Id) {
		this.user2Id = user2Id;
	}

	public String getVideo1Slug() {
		return video1Slug;
	}

	public void setVideo1Slug(String video1Slug) {
		this.video1Slug = video1Slug;
	}

	public String getVideo1Title() {
		return video1Title;
	}

	public void setVideo1Title(String video1Title) {
		this.video1Title = video1Title;
	}

	public String getVideo1Poster() {
		return video1Poster;
	}

	public void setVideo1Poster(String video1Poster) {
		this.video1Poster = video1Poster;
	}

	public Integer getVideo1ViewCount() {
		return video1ViewCount;
	}

	public void setVideo1ViewCount(Integer video1ViewCount) {
		this.video1ViewCount = video1ViewCount;
	}

	public ArrayList<ArtistGSON> getVideo1Artists() {
		return video1Artists;
	}

	public void setVideo1Artists(ArrayList<ArtistGSON> video1Artists) {
		this.video1Artists = video1Artists;
	}

	public String getArtist1Name() {
		return artist1Name;
	}

	public void setArtist1Name(String artist1Name) {
		this.artist1Name = artist1Name;
	}

	public String getArtist1Slug() {
		return artist1Slug;
	}

	public void setArtist1Slug(String artist1Slug) {
		this.artist1Slug = artist1Slug;
	}

	public String getArtist1Picture() {
		return artist1Picture;
	}

	public void setArtist1Picture(String artist1Picture) {
		this.artist1Picture = artist1Picture;
	}

	public String getPlaylist1Id() {
		return playlist1Id;
	}

	public void setPlaylist1Id(String playlist1Id) {
		this.playlist1Id = playlist1Id;
	}

	/**
	 * Returns the first non-empty value of poster, then picture, then image, where
	 * TextUtils.isEmpty treats null and "" alike. For example, poster "" and picture "p.jpg" give
	 * "p.jpg". When all three are empty it returns null, not "", so callers must handle null.
	 */
	public String getPlaylist1Picture() {
		if (!TextUtils.isEmpty(playlist1Poster)) {
			return playlist1Poster;
		} else if (!TextUtils.isEmpty(playlist1Picture)) {
			return playlist1Picture;
		} else if (!TextUtils.isEmpty(playlist1Image)) {
			return playlist1Image;
		}

		return null;
	}

	public String getPlaylist2Id() {
		return playlist2Id;
	}

	public void setPlaylist2Id(String playlist2Id) {
		this.playlist2Id = playlist2Id;
	}

	/**
	 * Uses the same poster, picture, image precedence as getPlaylist1Picture, applied to the
	 * second playlist's fields.
	 */
	public String getPlaylist2Picture() {
		if (!TextUtils.isEmpty(playlist2Poster)) {
			return playlist2Poster;
		} else if (!TextUtils.isEmpty(playlist2Picture)) {
			return playlist2Picture;
		} else if (!TextUtils.isEmpty(playlist2Image)) {
			return playlist2Image;
		}

		return null;
	}

	public String getConcert1Slug() {
		return concert1Slug;
	}

	public void setConcert1Slug(String concert1Slug) {
		this.concert1Slug = concert1Slug;
	}

	public String getConcer1Title() {
		return concer1Title;
	}

	public void setConcer1Title(String concer1Title) {
		this.concer1Title = concer1Title;
	}

	public String getConcert2Slug() {
		return concert2Slug;
	}

	public void setConcert2Slug(String concert2Slug) {
		this.concert2Slug = concert2Slug;
	}

	public String getConcer2Title() {
		return concer2Title;
	}

	public void setConcer2Title(String concer2Title) {
		this.concer2Title = concer2Title;
	}

	/**
	 * Joins the names of the second video's artists with ", " between them. Artists "A", "B" and
	 * "C" give "A, B, C", a single artist gives just its name, and an empty list gives "".
	 * video2Artists must be non-null.
	 */
	public String getName() {
		String artistsName = "";
		if (video2Artists.size() > 0) {
			for (int i = 0; i < video2Artists.size(); i++) {
				// Only the last index (size - 1) gets no separator, so the result never ends in ",
				// ".
				if (i >= video2Artists.size() - 1) {
					artistsName += video2Artists.get(i).getName();
				} else {
					artistsName += video2Artists.get(i).getName() + ", ";
				}
			}
		}
		return artistsName;
	}
}
