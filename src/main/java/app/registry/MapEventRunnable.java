// Main-thread step of the hub's "newUserPoint" event: puts the user's point on the home map.
package app.registry;

import androidx.lifecycle.LifecycleOwnerKt;

import app.home.UserPointOnMapHandler;
import app.services.SignalRClient;

import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent;
import com.torletor.memorial.ui.view.home.HomeActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MapEventRunnable implements Runnable {
    public final SignalRClient client;
    public final int kind;
    public final UserPointOnMapEvent event;

    public MapEventRunnable(SignalRClient client, int kind, UserPointOnMapEvent event) {
        this.client = client;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        HomeActivity activity = client.homeActivity;
        // Without the home screen there is no map to draw on.
        if (activity == null) {
            return;
        }
        UserPointOnMapHandler handler = new UserPointOnMapHandler(activity, event);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> handler.handle(continuation));
    }
}
