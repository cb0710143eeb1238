// Hilt entry point of ProfileActivity: the activity component implements it (it has nothing to inject).
package app.profile;

public interface ProfileComponentBuilder {
}
