/*
 * Zero-argument callback whose action is chosen by the index given at construction. Index 0 marks
 * the view model busy and launches RemovePlaylistContinuation in its scope. Every other index
 * forwards to the activity's onDialogConfirmed.
 */
package app.playlist.detail;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

import androidx.lifecycle.ViewModelKt;

public final class PlaylistDetailCallback implements Function0<Unit> {
    public final PlaylistDetailActivity activity;
    public final int index;

    public PlaylistDetailCallback(final PlaylistDetailActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        final PlaylistDetailActivity activity = this.activity;
        switch (this.index) {
            default: {
                activity.onDialogConfirmed();
                return Unit.INSTANCE;
            }
            case 0: {
                final int stable = PlaylistDetailActivity.stable;
                final PlaylistDetailViewModel viewModel = activity.getViewModel();
                // The flag is raised before the launch, so it is already set when the coroutine
                // starts.
                viewModel.isBusy = true;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemovePlaylistContinuation(viewModel, null));
                return Unit.INSTANCE;
            }
        }
    }
}
