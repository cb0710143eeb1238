/*
 * No-argument callback whose kind picks one of two actions on a host and item fixed at
 * construction. Kind 0 treats the host as a PostViewHolder and passes the Post item to the
 * listener's edit handler. Any other kind treats the host as a PlaylistDetailActivity and removes
 * the PlaylistMusic item from its playlist. Both branches return Unit, so the object fits wherever
 * a Kotlin () -> Unit lambda is expected.
 */
package app.post.adapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Parcelable;

import app.adapter.PlaylistAdapter;
import app.feed.PostActionListener;
import app.playlist.detail.PlaylistDetailViewModel;
import app.playlist.detail.RemoveMusicContinuation;

import com.torletor.memorial.domain.model.PlaylistMusic;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

import androidx.lifecycle.ViewModelKt;

public final class PlaylistDetailAction implements Function0<Unit> {
    public final Object host;
    public final Parcelable item;
    public final int kind;

    public PlaylistDetailAction(Object obj, Parcelable parcelable, int i) {
        this.kind = i;
        this.host = obj;
        this.item = parcelable;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                ((PostActionListener) ((PostViewHolder) this.host).listener).onPostEdit((Post) this.item);
                return Unit.INSTANCE;
            default:
                PlaylistDetailActivity playlistDetailActivity = (PlaylistDetailActivity) this.host;
                PlaylistAdapter playlistAdapter = playlistDetailActivity.mAdapter;
                if (playlistAdapter != null) {
                    PlaylistMusic playlistMusic = (PlaylistMusic) this.item;
                    // The row is marked loading and the view model is flagged busy before the
                    // coroutine starts, so the UI shows the pending removal while
                    // RemoveMusicContinuation runs in the view model's scope.
                    playlistAdapter.setMusicLoading(playlistMusic.getId(), true);
                    PlaylistDetailViewModel viewModel = playlistDetailActivity.getViewModel();
                    viewModel.isBusy = true;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveMusicContinuation(viewModel, playlistMusic, null));
                    return Unit.INSTANCE;
                }
                // mAdapter is a Kotlin lateinit property; invoking this before the activity
                // assigns it throws UninitializedPropertyAccessException and removes nothing.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
        }
    }
}
