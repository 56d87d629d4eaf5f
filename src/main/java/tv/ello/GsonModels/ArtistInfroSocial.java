/*
 * Holds four social link strings read by Gson from addr_vk, addr_fb, addr_tw and addr_inst. It is
 * also Parcelable, so it can be placed in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package tv.ello.GsonModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArtistInfroSocial implements Parcelable {


    @Expose
    @SerializedName("addr_vk")
    private String addrVk;

    @Expose
    @SerializedName("addr_fb")
    private String addrFb;

    @Expose
    @SerializedName("addr_tw")
    private String addrTw;

    @Expose
    @SerializedName("addr_inst")
    private String addrInst;


    public void setAddrVk(String addrVk) {
        this.addrVk = addrVk;
    }

    public void setAddrFb(String addrFb) {
        this.addrFb = addrFb;
    }

    public void setAddrTw(String addrTw) {
        this.addrTw = addrTw;
    }

    public void setAddrInst(String addrInst) {
        this.addrInst = addrInst;
    }

    public String getAddrVk() {
        return addrVk;
    }

    public String getAddrFb() {
        return addrFb;
    }

    public String getAddrTw() {
        return addrTw;
    }

    public String getAddrInst() {
        return addrInst;
    }

    @Override
    public String toString() {
        return "ArtistInfroSocial{" +
                "addrVk='" + addrVk + '\'' +
                ", addrFb='" + addrFb + '\'' +
                ", addrTw='" + addrTw + '\'' +
                ", addrInst='" + addrInst + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here (vk, fb, tw, inst) must match the read order in the Parcel constructor,
        // or values land in the wrong fields; null strings are written and read back as null.
        dest.writeString(this.addrVk);
        dest.writeString(this.addrFb);
        dest.writeString(this.addrTw);
        dest.writeString(this.addrInst);
    }

    /**
     * An explicit no-arg constructor is required because declaring the Parcel constructor removes
     * the implicit one.
     */
    public ArtistInfroSocial() {
    }

    protected ArtistInfroSocial(Parcel in) {
        this.addrVk = in.readString();
        this.addrFb = in.readString();
        this.addrTw = in.readString();
        this.addrInst = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ArtistInfroSocial> CREATOR = new Parcelable.Creator<ArtistInfroSocial>() {
        @Override
        public ArtistInfroSocial createFromParcel(Parcel source) {
            return new ArtistInfroSocial(source);
        }

        @Override
        public ArtistInfroSocial[] newArray(int size) {
            return new ArtistInfroSocial[size];
        }
    };
}
