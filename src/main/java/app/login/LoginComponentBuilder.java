// Hilt entry point of the login activity: the activity component implements it (it has nothing to inject).
package app.login;

public interface LoginComponentBuilder {
}
