/*
 * A single-method hook through which a generated component injects a PlaylistDetailFragment's
 * dependencies.
 */
package app.playlist.ui;

public interface FragmentInjector {
    void inject(PlaylistDetailFragment fragment);
}
