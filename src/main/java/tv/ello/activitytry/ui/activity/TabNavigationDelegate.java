/*
 * Links the bottom TabLayout to NavigationDelegate navigation. Tabs are labelled from the
 * main_sections string array, a user's tab selection calls navigate with the tab's position, and
 * onNavigate selects the tab at a given position.
 */
package tv.ello.activitytry.ui.activity;

import android.support.design.widget.TabLayout;

import tv.ello.activitytry.R;

public class TabNavigationDelegate extends NavigationDelegate {
    private final NavigationDrawerActivity activity;
    private TabLayout holderTabs;

    TabNavigationDelegate(final NavigationDrawerActivity activity) {
        this.activity = activity;

        /* Find the tabs. */
        holderTabs = (TabLayout) activity.findViewById(R.id.activity_bottom_tabs);

        /* Now that our tabs are available, set their names. */
        String[] tabs = activity.getResources().getStringArray(R.array.main_sections);
        // Labels are matched by index, so main_sections needs at least as many entries as there
        // are tabs, or tabs[i] throws.
        for (int i = 0; i < holderTabs.getTabCount(); i++) {
            holderTabs.getTabAt(i).setText(tabs[i]);
        }

        /* Hook up tabs. */
        holderTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                navigate(tab.getPosition(), activity);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override public void onNavigate(final int position) {
        // Selecting a tab that is not already current fires onTabSelected, which calls navigate
        // with this same position.
        holderTabs.getTabAt(position).select();
    }
}
