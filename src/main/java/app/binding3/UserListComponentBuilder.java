// Hilt entry point of the user list activity: the activity component implements it (it has nothing to inject).
package app.binding3;

public interface UserListComponentBuilder {
}
