/*
 * Shows the user's library home screen: a list with a header holding four count labels and four
 * tappable holders, a load-more footer, and a blurred background image. onCreateView inflates the
 * layout, header and footer, wires the list, and binds click handlers through ButterKnife.
 * onResume then registers on EventBus, starts a recent-items request and fetches the four library
 * counts. Tapping a holder stacks a sub-fragment into the librarycontent container with a
 * back-stack entry, and the back button pops everything. A ResetUserLibraryPlaylist event
 * re-fetches the counts while the fragment is between onResume and onPause.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.commit451.nativestackblur.NativeStackBlur;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.UserLibrarySizes;
import tv.ello.GsonModels.UserLibraryVideos;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.UserLibraryVideosAdapter;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.OpenVideo;
import tv.ello.bus.ResetUserLibraryPlaylist;
import tv.ello.widget.RoundedCornersImageView;

@Deprecated
public class UserLibraryMainFragment extends Fragment {
    private RoundedCornersImageView imAvatar;
    private RelativeLayout headerholder;
    private ListView list;
    private LinearLayout holderPlaylist, holderArtist, holderVideos, holderShows;
    private ImageView avatarBackground;
    private LinearLayout librarycontent;
    /**
     * The four count labels and tvRecent live in the list header, not the fragment layout, so they
     * exist only after onCreateView inflates that header.
     */
    private TextView tvTitle, tvCountP, tvCountA, tvCountV, tvCountS, tvRecent;
    private ImageButton ibtnBack;
    Unbinder unbinder;
    UserLibraryVideosAdapter mAdapter;
    /**
     * The adapter gets this same list, and item clicks index into it, so it must keep the order
     * the adapter shows.
     */
    ArrayList<UserLibraryVideos.DataEntity.ItemsEntity> mData = new ArrayList<>();
    View footer;

    Callback<UserLibraryVideos> retrofitCallback;
    boolean isLoadingMore;


    private LoaderManager.LoaderCallbacks<Cursor> cursorLoader;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        getLoaderManager().restartLoader(0, null, cursorLoader);
        // loadPage touches tvRecent and footer, so it relies on onCreateView having run, which the
        // fragment lifecycle does before onResume.
        loadPage();
        // Registered here and unregistered in onPause, so onEvent is delivered only while the
        // fragment is resumed.
        EventBus.getDefault().register(this);
        

        // The counts are fetched again on every resume, so they catch changes made in the
        // sub-fragments stacked above this one.
        ElloTvRestClient.get().getLibrarySize(new Callback<UserLibrarySizes>() {
            @Override
            public void success(UserLibrarySizes s, Response response) {
                // Labels change only when a body arrived and reports success; a false status or a
                // failure leaves the previous text in place.
                if (s != null && s.getSuccess()) {
                    tvCountP.setText(s.getLibrarySizeL().getPlaylistsSize() + "");
                    tvCountA.setText(s.getLibrarySizeL().getArtistsSize() + "");
                    tvCountV.setText(s.getLibrarySizeL().getVideosSize() + "");
                    tvCountS.setText(s.getLibrarySizeL().getShowsSize() + "");
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here, because the fragment manager adds the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_user_library_main, container, false);
        librarycontent = (LinearLayout) v.findViewById(R.id.librarycontent);

        list = (ListView) v.findViewById(R.id.list);
        headerholder = (RelativeLayout) v.findViewById(R.id.header_holder);
        tvTitle = (TextView) v.findViewById(R.id.toolbar_title);
        ibtnBack = (ImageButton) v.findViewById(R.id.user_profile_back);
        imAvatar = (RoundedCornersImageView) v.findViewById(R.id.cp_avatar);
        avatarBackground = (ImageView) v.findViewById(R.id.avatar_blur_background);

        // Inflated against list only to get list layout params; addHeaderView does the attaching.
        View header = inflater.inflate(R.layout.header_user_library_videos, list, false);
        tvRecent = (TextView) header.findViewById(R.id.count_label);

        tvCountP = (TextView) header.findViewById(R.id.carousel_count_playlist);
        tvCountA = (TextView) header.findViewById(R.id.carousel_count_artist);
        tvCountV = (TextView) header.findViewById(R.id.carousel_count_video);
        tvCountS = (TextView) header.findViewById(R.id.carousel_count_show);

        holderShows = (LinearLayout) header.findViewById(R.id.carousel_holder_shows);
        holderVideos = (LinearLayout) header.findViewById(R.id.carousel_holder_videos);
        holderArtist = (LinearLayout) header.findViewById(R.id.carousel_holder_artists);
        holderPlaylist = (LinearLayout) header.findViewById(R.id.carousel_holder_playlists);




        footer = inflater.inflate(R.layout.footer_load_more, list, false);


        list.setHeaderDividersEnabled(false);
        list.setFooterDividersEnabled(false);
        mAdapter = new UserLibraryVideosAdapter(getActivity(), mData, false);

        // On platform versions before KitKat, ListView requires header and footer views to be
        // added before setAdapter, so these calls come first. The false flag keeps the header from
        // being selected or clicked as a row.
        list.addHeaderView(header, null, false);
        list.addFooterView(footer, null, false);
        list.setFooterDividersEnabled(false);

        list.setAdapter(mAdapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the header
                if (i > 0) {
                    // The header takes row 0, so data item k sits at i = k + 1; tapping the first
                    // video gives i = 1 and reads mData.get(0). Both events carry that item's
                    // slug.
                    EventBus.getDefault().post(new ChangeDragViewBody(1, mData.get(i - 1).getSlug()));
                    EventBus.getDefault().post(new OpenVideo(mData.get(i - 1).getSlug()));
                }
            }
        });


        // Binding runs after the manual lookups and only attaches the five click handlers for
        // myClivk; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);

        // Decodes the bundled background and blurs it with radius 60. Any exception from decoding
        // or blurring is swallowed, and the image view keeps whatever the layout gave it.
        try {
            Bitmap bitmapOriginal =
                    BitmapFactory.decodeResource(getResources(), R.drawable.libbg);

            Bitmap bitmapBlurred = NativeStackBlur.process(bitmapOriginal, 60);

            avatarBackground.setImageBitmap(bitmapBlurred);
        } catch (Exception e) {

        }

        return v;

    }

    /**
     * Hides the recent label and the footer, marks a load as running, and asks for page 1 of
     * recent items through retrofitCallback.
     */
    private void loadPage() {
        tvRecent.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        isLoadingMore = true;
        ElloTvRestClient.get().getLibraryRecent(1, retrofitCallback);
    }


    /**
     * EventBus finds this handler through the onEvent name. It refreshes only the counts, with the
     * same success-only update that onResume uses.
     */
    public void onEvent(ResetUserLibraryPlaylist e) {
        ElloTvRestClient.get().getLibrarySize(new Callback<UserLibrarySizes>() {
            @Override
            public void success(UserLibrarySizes s, Response response) {
                if (s != null && s.getSuccess()) {
                    tvCountP.setText(s.getLibrarySizeL().getPlaylistsSize() + "");
                    tvCountA.setText(s.getLibrarySizeL().getArtistsSize() + "");
                    tvCountV.setText(s.getLibrarySizeL().getVideosSize() + "");
                    tvCountS.setText(s.getLibrarySizeL().getShowsSize() + "");
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }


    /**
     * ButterKnife routes clicks on these five ids here through the binding class. Each holder uses
     * add, not replace, so this fragment's view stays underneath the sub-fragment. Its back-stack
     * entry lets back return here.
     */
    @OnClick({R.id.user_profile_back, R.id.carousel_holder_playlists, R.id.carousel_holder_artists, R.id.carousel_holder_videos, R.id.carousel_holder_shows})
    public void myClivk(View v) {
        switch (v.getId()) {
            case R.id.user_profile_back:
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry at once,
                // not just the top one.
                getFragmentManager()
                        .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;

            case R.id.carousel_holder_playlists:
                getFragmentManager().beginTransaction()
                        .add(R.id.librarycontent, new UserLibraryPlaylistsFragment())
                        .addToBackStack(null).commit();
                break;
            case R.id.carousel_holder_artists:
                getFragmentManager().beginTransaction()
                        .add(R.id.librarycontent, new UserLibraryArtistsFragment())
                        .addToBackStack(null).commit();
                break;
            case R.id.carousel_holder_videos:
                getFragmentManager().beginTransaction()
                        .add(R.id.librarycontent, new UserLibraryVideosFragment())
                        .addToBackStack(null).commit();
                break;
            case R.id.carousel_holder_shows:
                getFragmentManager().beginTransaction()
                        .add(R.id.librarycontent, new UserLibraryShowsFragment())
                        .addToBackStack(null).commit();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the click listeners set in onCreateView. A second unbind throws, so each bind
        // must be matched by exactly one unbind.
        unbinder.unbind();
    }
}
