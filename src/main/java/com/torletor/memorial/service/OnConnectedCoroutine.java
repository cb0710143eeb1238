/*
 * Runs when a bounder reports a service connection. It gives the bound PlaybackControlView the
 * SnapService from the bounder's binder, registers the view as a listener under its tag, and
 * pushes the current playback state to it. Every UI update is posted to the view's root layout, so
 * updates run on the main thread in the order they were posted. The body has no suspension point,
 * so it completes in a single invokeSuspend step.
 */
package com.torletor.memorial.service;

import notify.SetTextRunnable;
import app.services.DispatchRunnable;
import update.UpdateViewRunnable;

import com.torletor.memorial.ui.component.PlaybackControlView;

import java.util.Arrays;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torletor.memorial.service.SnapServiceToViewBounder$onConnected$1", f = "SnapServiceToViewBounder.kt", l = {}, m = "invokeSuspend")
public final class OnConnectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapServiceToViewBounder bounder;

    public OnConnectedCoroutine(SnapServiceToViewBounder snapServiceToViewBounder, Continuation continuation) {
        super(2, continuation);
        this.bounder = snapServiceToViewBounder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create uses only the continuation, so each invoke runs a fresh instance bound to the
        // same bounder, resumed at once with Unit.
        OnConnectedCoroutine onConnectedCoroutine = (OnConnectedCoroutine) create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        onConnectedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, before any view or service field is
        // touched.
        ResultKt.throwOnFailure(obj);
        PlaybackControlView playbackControlView = this.bounder.view;
        // With no view bound there is nothing to update, and the service is left unchanged.
        if (playbackControlView != null) {
            SnapServiceToViewBounder snapServiceToViewBounder = this.bounder;
            SnapService.ServiceBinder connection = snapServiceToViewBounder.connection;
            SnapService snapService = connection.snapService;
            playbackControlView.service = snapService;
            String str = playbackControlView.tag;
            playbackControlView.service.listeners.put(str, playbackControlView);
            // With a track loaded, the title and artist go into a US-locale text such as "Playing
            // Song by Band". The text runnable is posted before the view-update runnable, so it is
            // queued first.
            if (snapService.hasTrack) {
                playbackControlView.setPlaying(snapService.playing);
                String str2 = String.format(Locale.US, "Playing %s by %s", Arrays.copyOf(new Object[]{playbackControlView.service.trackTitle, playbackControlView.service.trackArtist}, 2));
                playbackControlView.binding.rootLayout.post(new SetTextRunnable(playbackControlView, 5, str2));
                playbackControlView.binding.rootLayout.post(new UpdateViewRunnable(playbackControlView, 2));
            } else {
                playbackControlView.setPlaying(snapService.playing);
                playbackControlView.binding.rootLayout.post(new DispatchRunnable(playbackControlView, 6));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation)(new OnConnectedCoroutine(this.bounder, continuation));
    }
}
