// Injector entry point of UserListActivity, implemented by the activity component (the screen has no injected fields).
package app.binding2;

public interface UserListComponentBuilder {
}
