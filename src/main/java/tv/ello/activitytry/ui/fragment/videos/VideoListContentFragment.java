/*
 * Hosts the genre list for one request type. newInstance stores the type in the arguments, and
 * onCreateView reads it, binds the list view and passes it with mData to a new GenreConnector.
 * mData is a field and not view state, so when the view is recreated for the same instance the
 * connector shows the genres already loaded instead of requesting them again.
 */
package tv.ello.activitytry.ui.fragment.videos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.R;

public class VideoListContentFragment extends Fragment {
    @BindView(R.id.list)
    RecyclerView list;

    Unbinder unbinder;

    private final List<ArtistVideosGSON> articles = new ArrayList<>();
    private String genereSlug = "";
    private String request = "new";
    private int videoListPages = 0;
    private int videoListCurrentPage = 0;

    List<GenreViewModel> mData = new ArrayList<>();

    public static VideoListContentFragment newInstance(String request) {
        Bundle args = new Bundle();
        args.putString("request", request);
        VideoListContentFragment fragment = new VideoListContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_video_list_layout, container, false);
        // The fragment must be created through newInstance; otherwise getArguments returns null
        // here.
        request = getArguments().getString("request");
        unbinder = ButterKnife.bind(this, view);
        new GenreConnector(mData, list, this,request);

        return view;
    }
}
