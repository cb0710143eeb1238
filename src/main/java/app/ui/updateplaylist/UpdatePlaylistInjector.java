// Hilt entry point of UpdatePlaylistDialog: the fragment component implements it (it has nothing to inject).
package app.ui.updateplaylist;

public interface UpdatePlaylistInjector {
}
