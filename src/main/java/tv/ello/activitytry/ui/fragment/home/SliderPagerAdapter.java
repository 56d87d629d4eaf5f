/*
 * Feeds slider fragments to a ViewPager, with one extra page at each end so the slider can wrap
 * around. Position 0 repeats the last slide and the final position repeats the first, so three
 * slides give five pages ordered last, 1, 2, 3, first.
 */
package tv.ello.activitytry.ui.fragment.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import tv.ello.GsonModels.home.SliderResponse;

public class SliderPagerAdapter extends FragmentPagerAdapter {
    ArrayList<SliderResponse> mData;
    public SliderPagerAdapter(FragmentManager fm, ArrayList<SliderResponse> data) {
        super(fm);
        mData = data;
    }

    @Override
    public int getCount() {
        // An empty list gives no pages instead of two padding pages, which getItem would have no
        // slide for.
        if (mData.isEmpty()) return 0;
        return mData.size() + 2;
    }

    @Override
    public Fragment getItem(int position) {

        // With 3 slides the count is 5: position 0 maps to index 2, position 4 to index 0, and
        // positions 1 to 3 map to indexes 0 to 2.
        if (position == 0) {
            return SliderFragment.newInstance(mData.get(mData.size() - 1));
        } else if (position == getCount() - 1) {
            return SliderFragment.newInstance(mData.get(0));
        } else {
            return SliderFragment.newInstance(mData.get(position - 1));
        }
    }
}
