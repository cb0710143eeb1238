// Injector entry point of PhoneVerifyActivity, implemented by the activity component (the screen has no injected fields).
package phoneverify;

public interface PhoneVerifyComponentBuilder {
}
