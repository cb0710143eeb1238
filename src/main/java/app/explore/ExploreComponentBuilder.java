// Hilt entry point of ExploreActivity: the activity component implements it (it has nothing to inject).
package app.explore;

public interface ExploreComponentBuilder {
}
