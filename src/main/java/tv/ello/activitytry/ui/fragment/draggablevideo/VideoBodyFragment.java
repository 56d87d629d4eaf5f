package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import tv.ello.R;
import tv.ello.activitytry.ui.fragment.draggablevideo.related_video.RelatedVideosFragment;

/**
 * The body under a single video: its related videos (the child tagged "related_list"), the
 * author's other videos and related playlists, all declared in the layout. The sibling for
 * playlists is PlailistContentFragment.
 */
public class VideoBodyFragment extends Fragment {
    Unbinder unbinder;

    @BindView(R.id.contentFrame)
    RelativeLayout contentFrame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_video_body, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not a playlist: the related list keeps its "related videos" title.
        RelatedVideosFragment related = (RelatedVideosFragment) getChildFragmentManager().findFragmentByTag("related_list");
        related.setPlaylist(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
