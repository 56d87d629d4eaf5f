/*
 * Holds one video's details for Gson mapping and Java serialization. Most public fields start as
 * empty strings, zero or empty lists, so their getters return non-null unless a setter or an
 * explicit JSON null replaces them; sources, stores, the four credit lists, countryParent,
 * labelVideo and banner start null. The credit lists and labelVideo travel together as requisites:
 * hasRequisites tests them, serializeRequisites writes them out as JSON through RequisitesModel,
 * and setRequisites loads them back. equals and hashCode rest only on id, slug and title.
 */
package tv.ello.GsonModels;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import tv.ello.activitytry.ui.fragment.draggablevideo.Banner;

@SuppressWarnings("WeakerAccess")
public class VideoDataGSON implements Serializable {

    /**
     * Gson uses the implicit no-arg constructor, so these defaults remain for keys absent from the
     * JSON, but a key sent as null overwrites them with null.
     */
    public int id = 0;
    public String slug = "";
    public String title = "";
    public int type = 0;
    public String youtube_id = "";
    public ArrayList<ArtistGSON> artists = new ArrayList<>();
    public String description = "";
    public String picture = "";
    public String source = "";
    public int view_count = 0;
    public String google_link = "";
    public boolean is_favorite = false;
    public boolean is_like = false;
    public String offline_source = "";
    public boolean is_dislike = false;
    public ArrayList<VideoRelatedGSON> related_video = new ArrayList<>();
    public ArrayList<BannersGSON> banners = new ArrayList<>();
    /**
     * Private, but Gson's default settings still map private fields by their field names, and Java
     * serialization keeps them as well.
     */
    private boolean saved_offline = false;
    private int offline_plays = 0;
    private long downloading_id = 0;

    private InnerSources[] sources;

    private ArrayList<Shop> stores;

    private ArrayList<String> authWords;
    private ArrayList<String> authMusic;
    private ArrayList<String> directors;
    private ArrayList<String> producers;

    @SerializedName("country_parent")
    @Expose
    private String countryParent;

    private String labelVideo;
    /**
     * Java serialization writes every non-transient field, so the objects held in banner, stores,
     * sources and the lists must be Serializable when non-null.
     */
    private Banner banner;


    public String getCountryParent() {
        // Lowercases the stored value itself, so after the first call the field keeps the
        // lowercase form; Locale.ROOT gives the same result under every device locale, e.g. "RU"
        // becomes "ru". Null or empty is returned unchanged.
        if (!TextUtils.isEmpty(countryParent)) {
            countryParent = countryParent.toLowerCase(Locale.ROOT);
        }
        return countryParent;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public InnerSources[] getSources() {
        return sources;
    }

    public void setSources(InnerSources[] sources) {
        this.sources = sources;
    }

    public void setCountryParent(String countryParent) {
        this.countryParent = countryParent;
    }

    /**
     * Reads the same field as isIs_favorite, just as is_like and is_dislike mirror isIs_like and
     * isIs_dislike.
     */
    public boolean is_favorite() {
        return is_favorite;
    }

    public boolean is_like() {
        return is_like;
    }

    public boolean is_dislike() {
        return is_dislike;
    }

    public ArrayList<Shop> getStores() {
        return stores;
    }

    public void setStores(ArrayList<Shop> stores) {
        this.stores = stores;
    }

    public String getOffline_source() {
        return offline_source;
    }

    public void setOffline_source(String offline_source) {
        this.offline_source = offline_source;
    }

    public long getDownloading_id() {
        return downloading_id;
    }

    public void setDownloading_id(long downloading_id) {
        this.downloading_id = downloading_id;
    }

    public boolean isSaved_offline() {
        return saved_offline;
    }

    public void setSaved_offline(boolean saved_offline) {
        this.saved_offline = saved_offline;
    }

    public int getOffline_plays() {
        return offline_plays;
    }

    public void setOffline_plays(int offline_plays) {
        this.offline_plays = offline_plays;
    }

    public ArrayList<BannersGSON> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannersGSON> banners) {
        this.banners = banners;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public ArrayList<ArtistGSON> getArtists() {
        return artists;
    }

    public void setArtists(ArrayList<ArtistGSON> artists) {
        this.artists = artists;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the count as text with no formatting, e.g. 1500 gives "1500", while the setter takes
     * an int.
     */
    public String getView_count() {
        return String.valueOf(view_count);
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public String getGoogle_link() {
        return google_link;
    }

    public void setGoogle_link(String google_link) {
        this.google_link = google_link;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean isIs_dislike() {
        return is_dislike;
    }

    public void setIs_dislike(boolean is_dislike) {
        this.is_dislike = is_dislike;
    }

    public ArrayList<VideoRelatedGSON> getRelated_video() {
        return related_video;
    }

    public void setRelated_video(ArrayList<VideoRelatedGSON> related_video) {
        this.related_video = related_video;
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
    public boolean equals(Object o) {
        // Equality uses only id, slug and title, so copies that differ in likes, favorites or
        // offline state still match; slug and title must be non-null here.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoDataGSON that = (VideoDataGSON) o;

        if (id != that.id) return false;
        if (!slug.equals(that.slug)) return false;
        return title.equals(that.title);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals with the usual 31 multiplier, e.g. id 2
        // becomes 62 plus the slug hash before the title step, so equal objects get equal hashes.
        int result = id;
        result = 31 * result + slug.hashCode();
        result = 31 * result + title.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Leaves out id and the counters and lists artists through getName, so it needs a non-null
        // artists list.
        return "VideoDataGSON{" +
                "slug='" + slug + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", source='" + source + '\'' +
                ", offline_source='" + offline_source + '\'' +
                ", saved_offline=" + saved_offline +
                ", artist=" + getName() +
                '}';
    }

    /**
     * True when at least one of the five credit values is non-null and non-empty; e.g. only
     * directors ["X"] gives true, while all null or empty gives false.
     */
    public boolean hasRequisites() {
        return (labelVideo != null && !labelVideo.isEmpty())
                || (directors != null && !directors.isEmpty())
                || (authMusic != null && !authMusic.isEmpty())
                || (authWords != null && !authWords.isEmpty())
                || (producers != null && !producers.isEmpty());
    }

    public String serializeRequisites() {
        // Arguments go in the order directors, authWords, authMusic, producers, labelVideo; three
        // share the ArrayList<String> type, so a swap would still compile and mislabel the
        // credits. Each call creates a new Gson instance.
        return new Gson().toJson(new RequisitesModel(
                directors,
                authWords,
                authMusic,
                producers,
                labelVideo
        ));

    }

    /**
     * Overwrites authWords, authMusic, directors, producers and labelVideo with the model's values, nulls
     * included. requisites itself must be non-null.
     */
    public void setRequisites(RequisitesModel requisites) {
        authWords = requisites.getAuthWords();
        authMusic = requisites.getAuthMusic();
        directors = requisites.getDirectors();
        producers = requisites.getProducers();
        labelVideo = requisites.getLabelVideo();
    }

    public String getName() {
        // TextUtils.join uses each ArtistGSON's toString, so the text depends on that method;
        // artists must be non-null, and an empty list yields "".
        return artists.size() > 0 ? TextUtils.join(", ", artists) : "";
    }
}
