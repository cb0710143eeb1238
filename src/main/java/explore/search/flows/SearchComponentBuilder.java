// The activity component's name for the ExploreSearchActivity entry point (ExploreSearchInjector, which the activity casts to).
package explore.search.flows;

import app.explore.search.flows.ExploreSearchInjector;

public interface SearchComponentBuilder extends ExploreSearchInjector {
}
