// Injector entry point of NotificationActivity, implemented by the activity component (the screen has no injected fields).
package notifications;

public interface NotificationComponentBuilder {
}
