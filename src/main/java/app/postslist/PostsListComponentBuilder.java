// The activity component's name for the PostsListActivity entry point (PostsListInjector, which the activity casts to).
package app.postslist;

public interface PostsListComponentBuilder extends PostsListInjector {
}
