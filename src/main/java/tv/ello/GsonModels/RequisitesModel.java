/*
 * Carries a video's credits: lists of directors, lyric authors, music authors and producers, plus
 * a label string. It implements Parcelable so it can travel in Android Intents or Bundles.
 * writeToParcel and the protected Parcel constructor must handle the same five fields in the same
 * order, because a Parcel is read back in the order it was written. CREATOR is the hook through
 * which Android rebuilds instances from a Parcel.
 */
package tv.ello.GsonModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RequisitesModel implements Parcelable {
    private ArrayList<String> directors;
    private ArrayList<String> authWords;
    private ArrayList<String> authMusic;
    private ArrayList<String> producers;
    private String labelVideo;

    /**
     * Stores the given list references as they are; the order of these assignments does not
     * matter.
     */
    public RequisitesModel(ArrayList<String> directors, ArrayList<String> authWords, ArrayList<String> authMusic, ArrayList<String> producers, String labelVideo) {
        this.directors = directors;
        this.authWords = authWords;
        this.authMusic = authMusic;
        this.labelVideo = labelVideo;
        this.producers = producers;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public RequisitesModel() {

    }

    public ArrayList<String> getDirectors() {
        return directors;
    }

    public void setDirectors(ArrayList<String> directors) {
        this.directors = directors;
    }

    public ArrayList<String> getAuthWords() {
        return authWords;
    }

    public void setAuthWords(ArrayList<String> authWords) {
        this.authWords = authWords;
    }

    public ArrayList<String> getAuthMusic() {
        return authMusic;
    }

    public void setAuthMusic(ArrayList<String> authMusic) {
        this.authMusic = authMusic;
    }

    public String getLabelVideo() {
        return labelVideo;
    }

    public void setLabelVideo(String labelVideo) {
        this.labelVideo = labelVideo;
    }

    public ArrayList<String> getProducers() {
        return producers;
    }

    public void setProducers(ArrayList<String> producers) {
        this.producers = producers;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the model holds no file descriptors.
        return 0;
    }

    /**
     * Writes directors, authWords, authMusic, producers and labelVideo in that order. Adding a
     * field means adding it here and in the Parcel constructor at the same position. A null list
     * is written as a marker that createStringArrayList reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.directors);
        dest.writeStringList(this.authWords);
        dest.writeStringList(this.authMusic);
        dest.writeStringList(this.producers);
        dest.writeString(this.labelVideo);
    }

    /**
     * Android calls this static CREATOR field by name to unparcel instances and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<RequisitesModel> CREATOR = new Parcelable.Creator<RequisitesModel>() {
        @Override
        public RequisitesModel createFromParcel(Parcel source) {
            return new RequisitesModel(source);
        }

        @Override
        public RequisitesModel[] newArray(int size) {
            return new RequisitesModel[size];
        }
    };

    /**
     * Reads the five values back in exactly the order writeToParcel wrote them; reordering either
     * side would put values into the wrong fields.
     */
    protected RequisitesModel(Parcel in) {
        this.directors = in.createStringArrayList();
        this.authWords = in.createStringArrayList();
        this.authMusic = in.createStringArrayList();
        this.producers = in.createStringArrayList();
        this.labelVideo = in.readString();
    }
}
