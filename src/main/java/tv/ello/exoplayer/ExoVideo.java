/*
 * Holds the state of the current video and carries it between components, as a Parcelable in
 * memory and as Gson JSON stored under one preferences key between runs. obtain reads the stored
 * copy, and resolveAction compares it with a newly requested video and the live player to decide
 * whether to play, do nothing or report an error. save then writes the possibly updated state
 * back. Only fields marked @Expose take part in the JSON, and the Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package tv.ello.exoplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

import tv.ello.GsonModels.VideoDataGSON;
import tv.ello.exoplayerextentions.ExoplayerWrapper;

public class ExoVideo implements Parcelable {

    @SerializedName("video_type") @Expose public int videoType;
    @SerializedName("source")     @Expose public String source;
    @SerializedName("slug")       @Expose public String slug;
    @SerializedName("artist")     @Expose public String artist;
    @SerializedName("title")      @Expose public String title;
    @SerializedName("youtube_id") @Expose public String youtubeId;
    @SerializedName("is_playing") @Expose public boolean isPlaying;
    /**
     * A plain new instance defaults to SYSTEM; resolveAction uses who started playback to decide
     * whether a paused video may be resumed.
     */
    @SerializedName("call_by")   @Expose public CallBy callBy = CallBy.SYSTEM;
    @SerializedName("elapsed_time") @Expose public long elapsedTime = 0;

    public ExoVideo() {
    }

    /**
     * Reads in the same order as writeToParcel. A written -1 restores a null callBy, and any other
     * value is an index into CallBy.values(), so reordering that enum changes what parceled values
     * mean.
     */
    protected ExoVideo(Parcel in) {
        this.videoType = in.readInt();
        this.source = in.readString();
        this.slug = in.readString();
        this.artist = in.readString();
        this.title = in.readString();
        this.youtubeId = in.readString();
        this.isPlaying = in.readByte() != 0;
        int tmpCallBy = in.readInt();
        this.callBy = tmpCallBy == -1 ? null : CallBy.values()[tmpCallBy];
        this.elapsedTime = in.readLong();
    }

    /**
     * Builds a user-requested video from a server model that is not yet playing and starts at
     * zero; the model's name becomes artist and videoType is fixed at 2.
     */
    public ExoVideo(VideoDataGSON v) {
        this.callBy = CallBy.USER;
        this.isPlaying = false;
        this.artist = v.getName();
        this.elapsedTime = 0;
        this.title = v.getTitle();
        this.source = v.getSource();
        this.youtubeId = v.getYoutube_id();
        this.videoType = 2;
        this.slug = v.getSlug();
    }

    /**
     * Valid when at least one of source and youtubeId is non-empty; slug and title are not
     * checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(source) || !TextUtils.isEmpty(youtubeId);
    }

    /**
     * Gson returns null when nothing has been stored yet, so a first call yields a fresh instance
     * with default fields instead of null.
     */
    public static ExoVideo obtain(Context context) {
        SharedPreferences pref = context.getSharedPreferences("player_references", 0);
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        String json = pref.getString("exo_video", null);
        ExoVideo v = gson.fromJson(json, ExoVideo.class);
        if (v == null) {
            v = new ExoVideo();
        }
        return v;
    }

    public String getSource() {
        return source;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public CallBy getCallBy() {
        return callBy;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * commit() finishes the write before returning; obtain reads it back using the same file name,
     * key and Gson settings.
     */
    public void save(Context context) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        String json = gson.toJson(this);
        SharedPreferences pref = context.getSharedPreferences("player_references", 0);
        pref.edit().putString("exo_video", json).commit();
    }

    /**
     * Decides what to do with a play request and, when playback should switch, copies the new
     * video into this instance; the caller must save it for the change to persist. There are three
     * cases: the player is active, the saved state has a source, or it has none.
     */
    public ExoRestore resolveAction (ExoVideo newVideo, ExoplayerWrapper player, ExoPlayerService.CallType callType) {
            if (isPlaying(player)) {
                //saved state is playing,user wants to play other
                if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(newVideo.source) && !source.equals(newVideo.source)) {
                    copyProperties(newVideo);
                    return ExoRestore.PLAY;
                } else {//user wants to play same
                    return ExoRestore.NOTHING;
                }
            } else if (!TextUtils.isEmpty(source)){
                // Refuses to resume when the saved video was paused by someone other than SYSTEM
                // and the new request is not from USER, unless callType is CLEAN; for example, a
                // video paused by USER and then requested by SYSTEM gives ERROR.
                if (callType != ExoPlayerService.CallType.CLEAN && !isPlaying && callBy != CallBy.SYSTEM && newVideo.callBy != CallBy.USER) {
                    Timber.e("resolveAction: saved state is valid: resume " +
                            ":same source" +
                            ":paused by user" +
                            ":show error");
                    return ExoRestore.ERROR;
                } else {
                    // A request without a source keeps the saved video and replays it.
                    if (!TextUtils.isEmpty(newVideo.source)) copyProperties(newVideo);
                    return ExoRestore.PLAY;
                }
            } else {
                // With no saved source, only user-started requests are accepted.
                if (newVideo.callBy == CallBy.USER) {
                    copyProperties(newVideo);
                    callBy = CallBy.USER;
                    return ExoRestore.PLAY;
                } else {
                    Timber.e("resolveAction: illegal video");
                    return ExoRestore.ERROR;
                }
            }
    }

    /**
     * Copies every serialized field, so this instance fully takes on v's state.
     */
    private void copyProperties(ExoVideo v) {
        this.videoType = v.videoType;
        this.source = v.source;
        this.artist = v.artist;
        this.title = v.title;
        this.youtubeId = v.youtubeId;
        this.isPlaying = v.isPlaying;
        this.callBy = v.callBy;
        this.elapsedTime = v.elapsedTime;
        this.slug = v.slug;
    }

    // State 4 with play-when-ready, or state 3, counts as playing
    private boolean isPlaying(ExoplayerWrapper player) {
        return player != null && (player.getPlaybackState() == 4 && player.getPlayWhenReady() || player.getPlaybackState() == 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.videoType);
        dest.writeString(this.source);
        dest.writeString(this.slug);
        dest.writeString(this.artist);
        dest.writeString(this.title);
        dest.writeString(this.youtubeId);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(this.callBy == null ? -1 : this.callBy.ordinal());
        dest.writeLong(this.elapsedTime);
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ExoVideo> CREATOR = new Parcelable.Creator<ExoVideo>() {
        @Override
        public ExoVideo createFromParcel(Parcel source) {
            return new ExoVideo(source);
        }

        @Override
        public ExoVideo[] newArray(int size) {
            return new ExoVideo[size];
        }
    };

    @Override
    public String toString() {
        return "ExoVideo{" +
                "videoType=" + videoType +
                ", source='" + source + '\'' +
                ", artist='" + artist + '\'' +
                ", title='" + title + '\'' +
                ", youtubeId='" + youtubeId + '\'' +
                ", isPlaying=" + isPlaying +
                ", callBy=" + callBy +
                ", elapsedTime=" + elapsedTime +
                '}';
    }
}
