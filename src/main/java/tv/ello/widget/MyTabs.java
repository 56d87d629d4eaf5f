/*
 * A TabLayout whose tabs are custom zholder_custom_tab views, each with a title and an indicator
 * shown only on the selected tab. These indicators replace the built-in one, which init hides by
 * setting its height to 0. A tab-selected listener toggles the indicators and moves the connected
 * ViewPager to the chosen tab. onPageChangeListener works in the other direction, selecting the
 * tab for the current page. The Tab-based addTab overloads and newTab are marked deprecated,
 * leaving addTab(String...) as the route that builds the custom view.
 */
package tv.ello.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.ello.R;

public class MyTabs extends TabLayout {

    private ViewPager connectedViewPager = null;

    public MyTabs(Context context) {
        super(context);
        init();
    }

    public MyTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void addTab(String title) {
        addTab(title, false);
    }

    /**
     * The indicator's starting visibility comes from setSelected, and the tab is then added with
     * the same flag, so its view matches its initial selection.
     */
    public void addTab(String title, boolean setSelected) {
        RelativeLayout customTab = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.zholder_custom_tab, this, false);
        ((TextView) customTab.findViewById(R.id.tvTitle)).setText(title);
        if (setSelected)
            customTab.findViewById(R.id.indicator).setVisibility(View.VISIBLE);
        else
            customTab.findViewById(R.id.indicator).setVisibility(View.GONE);
        customTab.setMinimumWidth(0);

        Tab t = super.newTab();
        t.setCustomView(customTab);
        super.addTab(t, setSelected);
    }

    private void init() {
        // Skipped in the layout editor, so previews show a plain TabLayout with no listener or
        // styling.
        if (!isInEditMode()) {
            setOnTabSelectedListener(new OnTabSelectedListener() {
                @Override
                public void onTabSelected(Tab tab) {

                    RelativeLayout v = (RelativeLayout) tab.getCustomView();
                    if (v != null) {
                        v.findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                    }

                    // The position check skips setCurrentItem when the pager already shows this
                    // tab, as happens when the selection came from onPageSelected, which avoids a
                    // redundant page change.
                    if (connectedViewPager != null && connectedViewPager.getCurrentItem() != getSelectedTabPosition()) {
                        connectedViewPager.setCurrentItem(getSelectedTabPosition(), true);
                    }
                }

                @Override
                public void onTabUnselected(Tab tab) {

                    RelativeLayout v = (RelativeLayout) tab.getCustomView();
                    if (v != null) {
                        v.findViewById(R.id.indicator).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabReselected(Tab tab) {
                }
            });
            setPadding(-1, -1, -1, -1);
            setSelectedTabIndicatorHeight(0);
            setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.appRed));
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // getTabAt returns null for a position with no tab, for example when the pager has
            // more pages than there are tabs.
            Tab tab = getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Replaces TabLayout's own pager wiring, since super is not called. The previous pager's
     * listener is removed first, so only the latest pager drives the tabs. The new pager is then
     * moved to the currently selected tab.
     */
    @Override
    public void setupWithViewPager(ViewPager viewPager) {

        if (connectedViewPager != null) {
            connectedViewPager.removeOnPageChangeListener(onPageChangeListener);
        }
        if (viewPager != null) {
            connectedViewPager = viewPager;
            viewPager.addOnPageChangeListener(onPageChangeListener);
            viewPager.setCurrentItem(getSelectedTabPosition());
        }
    }

    @Override
    @Deprecated
    public void addTab(@NonNull Tab tab) {
        super.addTab(tab);
    }

    @Override
    @Deprecated
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
    }

    @Override
    @Deprecated
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
    }

    @Override
    @Deprecated
    public Tab newTab() {
        return super.newTab();
    }
}
