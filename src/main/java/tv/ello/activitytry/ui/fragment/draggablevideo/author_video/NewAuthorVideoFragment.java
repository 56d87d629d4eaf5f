/*
 * Shows a horizontal list of videos for an author whose slug is stored under "slug" in the private
 * "authors_videos" preferences. updateAuthorSlug writes that slug. While the fragment is resumed,
 * a preference listener reloads on each slug change, and every resume also schedules a reload
 * after 500 ms. reloadVideos hands a non-empty slug to VideosConnector and shows the root layout,
 * or hides the layout when no slug is stored.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.author_video;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import tv.ello.R;

public class NewAuthorVideoFragment extends Fragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_root)
    LinearLayout tvRoot;

    VideosConnector videoConnector;
    Unbinder unbinder;
    SharedPreferences prefs;

    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_video_from_author, container, false);
        unbinder = ButterKnife.bind(this, v);
        videoConnector = new VideosConnector(list, getActivity());
        prefs = getContext().getSharedPreferences("authors_videos", Context.MODE_PRIVATE);


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops a reload still pending from an earlier resume, so only one delayed reload is ever
        // queued.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadVideos();
            }
        }, 500);
        prefs.registerOnSharedPreferenceChangeListener(slugListener);

    }

    @Override
    public void onPause() {
        super.onPause();
        // With the queued reload and the listener both removed, neither a timer nor a preference
        // change can run reloadVideos while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
        prefs.unregisterOnSharedPreferenceChangeListener(slugListener);
    }

    SharedPreferences.OnSharedPreferenceChangeListener slugListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals("slug")) {
                reloadVideos();
            }
        }
    };

    public void reloadVideos() {
        // A slug change can arrive before the delayed reload fires; clearing the queue here keeps
        // one resume from loading twice.
        handler.removeCallbacksAndMessages(null);
        String slug = prefs.getString("slug", "");
        if (!slug.isEmpty()) {
            videoConnector.newVideo(slug);
            tvRoot.setVisibility(View.VISIBLE);
        } else {
            tvRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static void updateAuthorSlug(String slug, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("authors_videos", Context.MODE_PRIVATE);
        // commit writes synchronously, and a resumed fragment's slugListener then sees the "slug"
        // key change and reloads.
        prefs.edit().putString("slug", slug).commit();
    }
}
