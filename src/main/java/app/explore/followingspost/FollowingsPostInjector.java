// Hilt entry point of FollowingsPostFragment: the fragment component implements it (it has nothing to inject).
package app.explore.followingspost;

public interface FollowingsPostInjector {
}
