/*
 * Holds the artist read from the info response and carries it between screens inside a Parcel.
 * Gson fills the fields by name from the JSON keys. writeToParcel and the Parcel constructor
 * flatten and rebuild them in one fixed order, and CREATOR is what Android calls to rebuild an
 * instance. Values changed through the setters after parsing, such as subscribe, favoriteCount,
 * social and stores, travel in the parcel as well.
 */
package tv.ello.GsonModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The artist shown on the artist info screen. Parcelable, since every page of that screen gets
 * it in its arguments.
 */
public class ArtistInfoDataGSON implements Parcelable {

    /**
     * Stays 0 when the key is missing, since Gson leaves primitive fields at their Java default.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("picture")
    private String picture;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * Country code, e.g. "DE".
     */
    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("subscribe")
    private boolean subscribe;

    /**
     * 0 when the key is missing.
     */
    @Expose
    @SerializedName("favorite_count")
    private int favoriteCount;

    /**
     * Null when the key is missing; writeParcelable and readParcelable carry a null through as
     * null.
     */
    @Expose
    @SerializedName("social")
    private ArtistInfroSocial social;

    /**
     * Null, not empty, when the key is missing; writeTypedList writes a null list as a marker and
     * createTypedArrayList turns it back into null, so callers must null-check it either way.
     */
    @Expose
    @SerializedName("stores")
    private List<ArtistInfoStores> stores;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getText() {
        return text;
    }

    public String getCountry() {
        return country;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public ArtistInfroSocial getSocial() {
        return social;
    }

    public void setSocial(ArtistInfroSocial social) {
        this.social = social;
    }

    public List<ArtistInfoStores> getStores() {
        return stores;
    }

    public void setStores(List<ArtistInfoStores> stores) {
        this.stores = stores;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as ArtistInfoDataGSON(Parcel) reads them.
        dest.writeInt(this.id);
        dest.writeString(this.slug);
        dest.writeString(this.name);
        dest.writeString(this.picture);
        dest.writeString(this.text);
        dest.writeString(this.country);
        // subscribe goes as one byte, 1 or 0, and the constructor reads any non-zero byte as true.
        dest.writeByte(this.subscribe ? (byte) 1 : (byte) 0);
        dest.writeInt(this.favoriteCount);
        // flags is passed on so the nested object is written in the same context.
        dest.writeParcelable(this.social, flags);
        // Each store is written with its own writeToParcel, in list order.
        dest.writeTypedList(this.stores);
    }

    /**
     * No-arg constructor, which Gson uses; all fields keep their defaults until filled.
     */
    public ArtistInfoDataGSON() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; reading one field early or late shifts
     * every later value onto the wrong field.
     */
    protected ArtistInfoDataGSON(Parcel in) {
        this.id = in.readInt();
        this.slug = in.readString();
        this.name = in.readString();
        this.picture = in.readString();
        this.text = in.readString();
        this.country = in.readString();
        this.subscribe = in.readByte() != 0;
        this.favoriteCount = in.readInt();
        // The class loader lets the parcel load the nested class by the name it stored.
        this.social = in.readParcelable(ArtistInfroSocial.class.getClassLoader());
        // Rebuilds each store through ArtistInfoStores.CREATOR.
        this.stores = in.createTypedArrayList(ArtistInfoStores.CREATOR);
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<ArtistInfoDataGSON> CREATOR = new Parcelable.Creator<ArtistInfoDataGSON>() {
        @Override
        public ArtistInfoDataGSON createFromParcel(Parcel source) {
            return new ArtistInfoDataGSON(source);
        }

        @Override
        public ArtistInfoDataGSON[] newArray(int size) {
            // Returns an array of nulls of the given length, as the Creator contract asks.
            return new ArtistInfoDataGSON[size];
        }
    };
}
