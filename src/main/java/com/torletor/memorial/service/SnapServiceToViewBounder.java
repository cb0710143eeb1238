/*
 * Holds one PlaybackControlView at a time and, on connection, launches OnConnectedCoroutine in the
 * lifecycle scope to wire that view to the service. Rebinding to another view while connected
 * repeats the wiring for the new view.
 */
package com.torletor.memorial.service;

import com.torletor.memorial.ui.component.PlaybackControlView;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/*
 * Binds a PlaybackControlView to the SnapService.
 */
public final class SnapServiceToViewBounder {

    public final LifecycleCoroutineScope scope;
    public PlaybackControlView view;

    public SnapService.ServiceBinder connection;

    public boolean paused;
    public boolean connected;

    public final BounderCallback callback;


    public SnapServiceToViewBounder(LifecycleCoroutineScope scope, PlaybackControlView view) {
        this.callback = new BounderCallback(this);

        this.scope = scope;
        this.view = view;
    }

    /** Shows the service state in another view (a screen with its own mini-player). */
    public void bind(PlaybackControlView view) {
        this.view = view;
        if (connected) {
            onConnected();
        }
    }

    public void onConnected() {
        // The coroutine runs in the given LifecycleCoroutineScope, so it is cancelled if that
        // lifecycle is destroyed before it finishes.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnConnectedCoroutine(this, null));
    }


}
