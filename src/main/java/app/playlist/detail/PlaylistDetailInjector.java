/*
 * Declares two member-injection entry points for PlaylistDetailActivity under different method
 * names.
 */
package app.playlist.detail;

import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

public interface PlaylistDetailInjector {
    void inject(final PlaylistDetailActivity object);
    void injectPlaylistDetailActivity(final PlaylistDetailActivity object);
}
