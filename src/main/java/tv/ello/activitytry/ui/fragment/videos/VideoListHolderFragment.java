/*
 * Hosts three video list pages (new, popular and emerging) in a swipeable pager linked to a tab
 * strip. newInstance stores the starting page index in the arguments. onCreateView binds the
 * views, builds one VideoListContentFragment per category and adds the matching upper-cased tabs.
 * It then sets the pager adapter and cube transition and selects the requested tab. The inner
 * adapter hands out those three fragment fields by position, so they must exist before the adapter
 * is set.
 */
package tv.ello.activitytry.ui.fragment.videos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;

import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.widget.MyTabs;
import tv.ello.widget.StillViewPager;
import tv.ello.R;

/**
 * Set of videos fragments
 */
public class VideoListHolderFragment extends Fragment {

    @BindView(R.id.tabs)
    MyTabs tabs;
    @BindView(R.id.sliderPager)
    StillViewPager sliderPager;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields.
     */
    Unbinder unbinder;
    private VideoListContentFragment newVideo;
    private VideoListContentFragment popularVideo;
    private VideoListContentFragment emergingVideo;

    /**
     * @param videoPagePosition position of the media page to select
     * @return new instance of this fragment with specify parameter
     */
    public static VideoListHolderFragment newInstance(int videoPagePosition) {
        Bundle args = new Bundle();

        // The key must match the one read in onCreateView; e.g. newInstance(1) makes the popular
        // tab the selected one.
        args.putInt("EXTRA_VIDEO_PAGE_POSITION", videoPagePosition);
        VideoListHolderFragment fragment = new VideoListHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate layout
        View view = inflater.inflate(R.layout.fragment_video_list_holder, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Index 0, 1 or 2 matches the order in which the tabs are added below.
        int videoPagePosition = getArguments().getInt("EXTRA_VIDEO_PAGE_POSITION", -1);

        //init fragments
        newVideo = VideoListContentFragment.newInstance("new");
        popularVideo = VideoListContentFragment.newInstance("popular");
        emergingVideo = VideoListContentFragment.newInstance("emerging");

        // first tab is selected
        tabs.addTab(getString(R.string.videos_tab_new).toUpperCase(), true);
        tabs.addTab(getString(R.string.videos_tab_popular).toUpperCase());
        tabs.addTab(getString(R.string.videos_tab_emerging).toUpperCase());

        //set view pager
        sliderPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        sliderPager.setPageTransformer(false, new CubeOutTransformer());
        sliderPager.setScrollDurationFactor(3);

        //attach view pager with tab layout
        tabs.setupWithViewPager(sliderPager);
        //select the requested page
        tabs.getTabAt(videoPagePosition).select();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //unbind butterKnife
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        //get title from bundle and set him to actionbar
        ((NavigationDrawerActivity) getActivity()).onSectionAttached(getArguments().getString("title"));
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            //there are only 3 pages
            switch (i) {
                case 0:
                    fragment = newVideo;
                    break;
                case 1:
                    fragment = popularVideo;
                    break;
                default:
                    fragment = emergingVideo;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at three to match the three tabs and the cases handled in getItem.
            return 3;
        }
    }
}
