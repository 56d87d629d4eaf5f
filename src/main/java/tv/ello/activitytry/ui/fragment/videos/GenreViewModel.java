/*
 * Holds the state for one genre that lasts longer than any GenreHolder row: the genre, the videos
 * loaded so far, the last loaded page, the horizontal scroll offset, load flags and a weak
 * reference to its VideoAdapter. GenreConnector creates one model per genre, and GenreHolder reads
 * and updates it on each bind and load.
 */
package tv.ello.activitytry.ui.fragment.videos;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.GenresGSON;

public class GenreViewModel {


    private List<ArtistVideosGSON> videos = new ArrayList<>();
    /**
     * Weak, so the adapter can be collected; getAdapter then returns null and the holder builds a
     * new adapter. It starts as an empty reference, so getAdapter never dereferences a null field.
     */
    private WeakReference<VideoAdapter> adapterRef = new WeakReference<>(null);
    private boolean firstLoad = true;
    private boolean errorOccurred = false;
    /**
     * Stays 0 until a non-empty page arrives; after that it holds the number of the last such
     * page.
     */
    private int page = 0;
    private int scrolledX = 0;
    /**
     * True only while a holder's list shows this model's adapter, and it controls whether scroll
     * deltas are recorded.
     */
    private boolean adapterSet = false;
    private GenresGSON genre;


    public GenreViewModel(GenresGSON genre) {
        this.genre = genre;
    }

    public void setAdapter(VideoAdapter adapter) {
        this.adapterRef = new WeakReference<>(adapter);
    }

    public VideoAdapter getAdapter() {
        return adapterRef.get();
    }

    public List<ArtistVideosGSON> getVideos() {
        return videos;
    }

    public boolean isAdapterSet() {
        return adapterSet;
    }

    public void setAdapterSet(boolean adapterSet) {
        this.adapterSet = adapterSet;
    }

    public void updateScrolledX(int dx) {
        this.scrolledX += dx;
    }

    public int getScrolledX() {
        return scrolledX;
    }

    public void addVideos(List<ArtistVideosGSON> videos) {
        this.videos.addAll(videos);
    }

    public GenresGSON getGenre() {
        return genre;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isErrorOccurred() {
        return errorOccurred;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        this.errorOccurred = errorOccurred;
    }

    @Override
    public String toString() {
        return "GenreViewModel{" +
                "genre=" + genre +
                ", videos sieze=" + videos.size() +
                ", adapterWeakRef=" + adapterRef +
                ", adapterRef=" + adapterRef.get() +
                ", firstLoad=" + firstLoad +
                ", errorOccurred=" + errorOccurred +
                ", page=" + page +
                '}';
    }
}
