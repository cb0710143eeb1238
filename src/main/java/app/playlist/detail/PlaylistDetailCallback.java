package app.playlist.detail;

import C6.A_2;

import app.dispatch2.C_2;

import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

import app.raltefen.Q_2;

/**
 * Index 0 removes the playlist; any other index forwards the confirmation to the activity.
 */
public final class PlaylistDetailCallback implements P6.a_2 {
    public final PlaylistDetailActivity activity;
    public final int index;

    public PlaylistDetailCallback(final PlaylistDetailActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final PlaylistDetailActivity activity = this.activity;
        switch (this.index) {
            default: {
                activity.onDialogConfirmed();
                return A_2.a;
            }
            case 0: {
                final int stable = PlaylistDetailActivity.stable;
                final PlaylistDetailViewModel viewModel = activity.getViewModel();
                // isBusy is set before removal starts, so the audio picker is refused while it
                // runs.
                viewModel.isBusy = true;
                C_2.e(Q_2.a(viewModel), null, null, new RemovePlaylistContinuation(viewModel, null), 3);
                return A_2.a;
            }
        }
    }
}
