// Hilt entry point of EditProfileActivity: the activity component implements it (it has nothing to inject).
package app.editprofile;

public interface EditProfileComponentBuilder {
}
