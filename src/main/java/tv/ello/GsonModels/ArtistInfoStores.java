/*
 * Holds one store's picture string and carries it through a Parcel as a single string, so that it
 * can sit in ArtistInfoDataGSON's typed list of stores.
 */
package tv.ello.GsonModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One store of an artist. Parcelable, since it travels inside ArtistInfoDataGSON.
 */
public class ArtistInfoStores implements Parcelable {

    @Expose
    @SerializedName("picture")
    private String picture;

    public String getPicture() {
        return picture;
    }

    @Override
    public int describeContents() {
        // 0 because nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field, so the Parcel constructor reads back just this one string.
        dest.writeString(this.picture);
    }

    public ArtistInfoStores() {
    }

    protected ArtistInfoStores(Parcel in) {
        this.picture = in.readString();
    }

    /**
     * ArtistInfoDataGSON's Parcel constructor passes this CREATOR to createTypedArrayList to
     * rebuild each store.
     */
    public static final Parcelable.Creator<ArtistInfoStores> CREATOR = new Parcelable.Creator<ArtistInfoStores>() {
        @Override
        public ArtistInfoStores createFromParcel(Parcel source) {
            return new ArtistInfoStores(source);
        }

        @Override
        public ArtistInfoStores[] newArray(int size) {
            return new ArtistInfoStores[size];
        }
    };
}
