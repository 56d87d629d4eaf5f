/*
 * Shows a playlist or station inside the draggable video area. onCreateView inflates the layout
 * and a title header, deletes through the drag-view video content provider, and reads the id,
 * title and station flag from the fragment arguments. It then pushes a title to the child
 * RelatedVideosFragment tagged "related_list". onResume repeats that title push and switches the
 * child into playlist mode. Both steps require that child to be present in getChildFragmentManager
 * when they run.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import timber.log.Timber;

import tv.ello.R;
import tv.ello.activitytry.ui.fragment.draggablevideo.related_video.RelatedVideosFragment;
import tv.ello.bases.SyncStatus;
import tv.ello.data.PlayListEntity;
import tv.ello.database.dragview.body.DragViewVideoObjectContentProvider;

public class PlailistContentFragment extends Fragment  {
    Unbinder unbinder;

    @BindView(R.id.holder_title)
    RelativeLayout holderTitle;
    @BindView(R.id.contentFrame)
    RelativeLayout contentFrame;
    private RelativeLayout titleLayout;
    private TextView titleView;
    ArrayList<PlayListEntity> myPlayListEntities = new ArrayList<>();

    private boolean isStation = false;
    /**
     * Stays -1 only when no arguments arrive. Bundle.getInt returns 0 for a bundle that lacks
     * "id".
     */
    private int playlistId = -1;
    private String title= "";
    private boolean myPlaylist = false;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,@Nullable Bundle
            savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_plailist_content,container,false);
        unbinder = ButterKnife.bind(this, view);


        // Because holderTitle is passed as root, inflate attaches the header to it and returns
        // holderTitle itself. titleLayout is therefore the same RelativeLayout, and lv_title is
        // searched inside it.
        titleLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout
                .drag_plailist_head_title, holderTitle);
        titleView = (TextView) titleLayout.findViewById(R.id.lv_title);

        // Null selection and selection arguments are passed, so the provider receives a delete
        // with no filter before this playlist's data is loaded.
        getActivity().getContentResolver().delete(DragViewVideoObjectContentProvider.CONTENT_URI, null, null);

        Bundle b = this.getArguments();
        if(b != null){
            // Any exception from reading the arguments or from initPagerStrip, such as a missing
            // "related_list" child, is caught and shown as a toast instead of ending view
            // creation.
            try {
                SyncStatus.setLoading(getActivity(), "related_video", true);
                playlistId = b.getInt("id");
                title = b.getString("title","");
                isStation = b.getBoolean("isStation", false);
                initPagerStrip();
            } catch (Exception e) {
                Toast.makeText(getActivity(), R.string.playlist_not_open, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), R.string.cant_open_the_playlist, Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    public void initPagerStrip() {
        String playlistTitle;

        // With a title of "Chill", the result is the station or playlist label, a space, then
        // "Chill". An empty title leaves a trailing space after the label.
        if(isStation) {
            playlistTitle = String.format("%s %s", getString(R.string.station), title);
        } else {
            playlistTitle = String.format("%s %s", getString(R.string.playlist), title);
        }

        Timber.e("initPagerStrip: %s", playlistTitle);
        RelatedVideosFragment parent = (RelatedVideosFragment) getChildFragmentManager().findFragmentByTag("related_list");
        parent.setPlaylistTitle(playlistTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the title is applied again here and on every return
        // to the foreground.
        initPagerStrip();
        RelatedVideosFragment parent = (RelatedVideosFragment) getChildFragmentManager().findFragmentByTag("related_list");
        parent.setPlaylist(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so holderTitle and contentFrame become null once the
        // view is gone.
        unbinder.unbind();
    }

}
