// Hilt entry point of the playlists fragment: the fragment component implements it (it has nothing to inject).
package app.playlists;

public interface PlaylistsInjector {
}
