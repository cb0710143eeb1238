package app.post.adapter;

import C6.A_2;

import app.dispatch2.C_2;

import android.os.Parcelable;

import app.adapter.PlaylistAdapter;
import app.feed.PostActionListener;
import app.playlist.detail.PlaylistDetailViewModel;
import app.playlist.detail.RemoveMusicContinuation;

import com.torletor.memorial.domain.model.PlaylistMusic;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

import app.raltefen.Q_2;

/**
 * Kind 0 edits a post held by a PostViewHolder. Any other kind removes a track from a
 * PlaylistDetailActivity's playlist.
 */
public final class PlaylistDetailAction implements P6.a_2 {
    public final Object host;
    public final Parcelable item;
    public final int kind;

    public PlaylistDetailAction(Object obj, Parcelable parcelable, int i) {
        this.kind = i;
        this.host = obj;
        this.item = parcelable;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((PostActionListener) ((PostViewHolder) this.host).listener).onPostEdit((Post) this.item);
                return A_2.a;
            default:
                PlaylistDetailActivity playlistDetailActivity = (PlaylistDetailActivity) this.host;
                PlaylistAdapter playlistAdapter = playlistDetailActivity.mAdapter;
                if (playlistAdapter != null) {
                    PlaylistMusic playlistMusic = (PlaylistMusic) this.item;
                    // The row is marked loading and the view model busy before the removal
                    // coroutine starts, so the UI reflects the work in progress while it runs.
                    playlistAdapter.setMusicLoading(playlistMusic.getId(), true);
                    PlaylistDetailViewModel viewModel = playlistDetailActivity.getViewModel();
                    viewModel.isBusy = true;
                    C_2.e(Q_2.a(viewModel), null, null, new RemoveMusicContinuation(viewModel, playlistMusic, null), 3);
                    return A_2.a;
                }
                // When mAdapter is null this path cannot return normally; throw null raises
                // NullPointerException.
                Q6.j_2.k("mAdapter");
                throw null;
        }
    }
}
