// Hilt entry point of ExploreSearchActivity: the activity component fills its fields (ActivityInjectorImpl).
package app.explore.search.flows;

import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;

public interface ExploreSearchInjector {
    void injectExploreSearchActivity(ExploreSearchActivity exploreSearchActivity);

    default void inject(ExploreSearchActivity exploreSearchActivity) {
        injectExploreSearchActivity(exploreSearchActivity);
    }
}
