// Hilt entry point of ContactActivity: the activity component implements it (it has nothing to inject).
package app.ui.contacts;

public interface ContactComponentBuilder {
}
