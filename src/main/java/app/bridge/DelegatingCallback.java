package app.bridge;

import T.N;
import T.h;

import T2.i_2;

import V.f_2;

import app.dispatch2.C_2;

import app.home.CheckFcmTokenUpdated;
import app.home.HomeViewModel;
import app.signalr.SignalRClient;
import app.ui.updateplaylist.UpdatePlaylistDialog;
import app.util.CoroutineUtils;

import b2.l_2;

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

import n.k_2;

import app.raltefen.Q_2;

/**
 * One callback class serving several listener roles; {@code kind} picks the
 * behaviour where a role has more than one use.
 */
public final class DelegatingCallback implements U3.b_2, D0.c_2.c_3, Action1, d2.b_2.a_2, L2.b_2.a_2, T2.d_2 {

    /**
     * Selects the branch in c() and execute(): 7 in c() handles a token task, 4 in execute() calls
     * d(), and any other value takes the default branch. The target must have the type the chosen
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
    public void a() {
        // This role only works when the target is an UpdatePlaylistDialog.
        UpdatePlaylistDialog dialog = (UpdatePlaylistDialog) target;
        LatLng latLng = dialog.mMap.c().q;
        dialog.marker.c(latLng);
    }

    @Override
    public D0.c_2 b(D0.c_2.b_2 config) {
        Context context = (Context) target;
        D0.c_2.a_2 callback = config.c;
        String name = config.b;
        // An empty name is rejected just like a null one.
        if (name == null || name.length() == 0) throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        return new E0.d_2(context, name, callback, true, true);
    }

    @Override
    public void c(i_2 task) {
        Object target = this.target;
        switch (this.kind) {
            case 7:
                // Only a successful task forwards its result, which must be a String. A failed
                // task is dropped without any log.
                if (task.m()) {
                    HomeViewModel viewModel = ((HomeActivity) target).getViewModel();
                    Object result = task.i();
                    String token = (String) result;
                    C_2.e(Q_2.a(viewModel), null, null, new CheckFcmTokenUpdated(viewModel, token, null), 3);
                }
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    /** Handlers registered while the placeholder source is active are also kept for later. */
    @Override
    public void d(U3.a_2 handler) {
        SubscriptionHub hub = (SubscriptionHub) this.target;
        // The placeholder check, the add and the registration all happen under the hub's lock.
        synchronized (hub) {
            if (hub.delegate instanceof U3.c_2) {
                hub.subscribers.add(handler);
            }
            // Every handler reaches the current delegate, whether or not it is also kept in the
            // list.
            hub.delegate.d(handler);
        }
    }

    public boolean commitContentFromIme(f_2 inputContentInfo, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // The permission request happens only on API 25 and above when bit 1 of flags is set. If
        // it throws, the method returns false and inserts nothing.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.a.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.a.b();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, not changed.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        f_2.c_2 content = inputContentInfo.a;
        ClipData clip = new ClipData(content.a(), new ClipData.Item(content.c()));
        h.b_2 builder;
        // Both builders get the same clip and the value 2. Only the builder class depends on the
        // API level.
        if (sdkInt >= 31) {
            builder = new h.a_2(clip, 2);
        } else {
            h.c_2 compatBuilder = new h.c_2();
            builder = compatBuilder;
            compatBuilder.a = clip;
            compatBuilder.b = 2;
        }
        builder.c(content.e());
        builder.b(bundle);
        h payload = builder.a();
        // A null remainder means the view consumed all of the content.
        if (N.h((k_2) this.target, payload) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 4:
                return ((c2.c_2) this.target).d();
            default:
                ((l_2) this.target).i.i();
                return null;
        }
    }

    @Override
    public void invoke(Object object) {
        PlaylistJoinedEvent event = (PlaylistJoinedEvent) object;
        CoroutineUtils.log("playlistJoined: " + event);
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
