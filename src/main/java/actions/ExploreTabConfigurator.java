// Tab titles of ExploreActivity's pager (TabLayoutMediator strategy): tab i is named tabTitles[i].
package actions;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torletor.memorial.ui.view.explore.ExploreActivity;

/**
 * TabLayoutMediator calls this strategy for each pager page when it builds its tabs, so the
 * activity's tabTitles array needs an entry for every page position the pager can report.
 */
public final class ExploreTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ExploreActivity activity;
    public final int kind;

    public ExploreTabConfigurator(ExploreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // A position past the end of tabTitles throws ArrayIndexOutOfBoundsException instead of
        // leaving the tab untitled.
        tab.setText(this.activity.tabTitles[position]);
    }
}
