/*
 * Gson fills a slide from five string keys, and Parcelable lets the same object travel through a
 * Bundle. writeToParcel writes the five fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. A new field must be added to both at the
 * same position, or later values shift into the wrong fields.
 */
package tv.ello.GsonModels.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One slide of the home slider. Parcelable, since SliderFragment keeps it in its arguments.
 */
public class SliderResponse implements Parcelable {

    @SerializedName("slug")
    private String slug;

    @SerializedName("title")
    private String title;

    /**
     * Artist names as one display string, e.g. "A, B".
     */
    @SerializedName("artists")
    private String artists;

    /**
     * Country code, e.g. "DE".
     */
    @SerializedName("country")
    private String country;

    @SerializedName("picture")
    private String picture;

    /**
     * Gson and plain callers use this no-argument constructor; every field stays null until parsed
     * or set.
     */
    public SliderResponse() {
    }

    /**
     * readString gives back null for a null written by writeString, so missing fields survive the
     * round trip.
     */
    protected SliderResponse(Parcel in) {
        this.slug = in.readString();
        this.title = in.readString();
        this.artists = in.readString();
        this.country = in.readString();
        this.picture = in.readString();
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtists() {
        return artists;
    }

    public String getCountry() {
        return country;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as SliderResponse(Parcel) reads them.
        dest.writeString(this.slug);
        dest.writeString(this.title);
        dest.writeString(this.artists);
        dest.writeString(this.country);
        dest.writeString(this.picture);
    }

    /**
     * Android looks this field up by the name CREATOR when it rebuilds a SliderResponse from a
     * Parcel.
     */
    public static final Parcelable.Creator<SliderResponse> CREATOR = new Parcelable.Creator<SliderResponse>() {
        @Override
        public SliderResponse createFromParcel(Parcel source) {
            return new SliderResponse(source);
        }

        @Override
        public SliderResponse[] newArray(int size) {
            return new SliderResponse[size];
        }
    };
}
