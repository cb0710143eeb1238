package app.bridge;


import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.home.CheckFcmTokenUpdated;
import app.home.HomeViewModel;
import app.services.SignalRClient;
import app.ui.updateplaylist.UpdatePlaylistDialog;
import app.util.CoroutineUtils;


import com.google.android.gms.maps.model.LatLng;
import com.microsoft.signalr.Action1;
import com.torletor.memorial.domain.model.signalr.PlaylistJoinedEvent;
import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.util.concurrent.ScheduledFuture;


import androidx.lifecycle.ViewModelKt;

/**
 * One callback class serving several listener roles; {@code kind} picks the
 * behaviour where a role has more than one use.
 */
public final class DelegatingCallback implements Action1, GoogleMap.OnCameraMoveListener, OnCompleteListener {

    /**
     * Selects the branch in onComplete(): 7 handles a token task, and any other value takes the
     * default branch. The target must have the type the chosen
     * branch casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Keeps the marker on the map's current camera target. */
    @Override
    public void onCameraMove() {
        // This role only works when the target is an UpdatePlaylistDialog.
        UpdatePlaylistDialog dialog = (UpdatePlaylistDialog) target;
        LatLng latLng = dialog.mMap.getCameraPosition().target;
        dialog.marker.setPosition(latLng);
    }

    @Override
    public void onComplete(Task task) {
        Object target = this.target;
        switch (this.kind) {
            case 7:
                // Only a successful task forwards its result, which must be a String. A failed
                // task is dropped without any log.
                if (task.isSuccessful()) {
                    HomeViewModel viewModel = ((HomeActivity) target).getViewModel();
                    Object result = task.getResult();
                    String token = (String) result;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckFcmTokenUpdated(viewModel, token, null));
                }
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    @Override
    public void invoke(Object object) {
        PlaylistJoinedEvent event = (PlaylistJoinedEvent) object;
        CoroutineUtils.logDebug("playlistJoined: " + event);
        PlaylistDetailActivity playlistDetailActivity = ((SignalRClient) this.target).playlistActivity;
        // With no registered activity the event is only logged.
        if (playlistDetailActivity != null) {
            playlistDetailActivity.isJoined = true;
            Intent intent = new Intent(playlistDetailActivity, SnapService.class);
            // setFlags replaces any flags already set on the intent.
            intent.setFlags(603979776);
            intent.setAction("ACTION_START");
            playlistDetailActivity.startService(intent);
        }
    }
}
