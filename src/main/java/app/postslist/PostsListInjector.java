// Hilt entry point of PostsListActivity: the activity component implements it (it has nothing to inject).
package app.postslist;

public interface PostsListInjector {
}
