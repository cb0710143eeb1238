// Injector entry point of EditPostActivity, implemented by the app component (ActivityInjectorImpl injects it).
package app.editpost;

public interface EditPostComponentBuilder {
    void injectEditPostActivity(com.torletor.memorial.ui.view.edit_post.EditPostActivity editPostActivity);
}
