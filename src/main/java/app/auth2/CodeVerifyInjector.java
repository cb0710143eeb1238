// Injector entry point of CodeVerifyActivity, implemented by the activity component (the screen has no injected fields).
package app.auth2;

public interface CodeVerifyInjector {
}
