// Injector entry point of SetUserInfoActivity, implemented by the activity component (the screen has no injected fields).
package setuserinfo;

public interface SetUserInfoComponent {
}
