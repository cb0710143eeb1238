// Injector entry point of DirectActivity, implemented by the activity component (the screen has no injected fields).
package direct;

public interface DirectActivityInjector {
}
