// Injector entry point of EditPostActivity, implemented by the app component (ActivityInjectorImpl injects it).
package app.editpost;

public interface EditPostComponentBuilder {
}
