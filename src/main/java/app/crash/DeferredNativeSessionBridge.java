/*
 * Stands in for a native crash session bridge that may not exist yet. Each query reads the
 * delegate reference; while it is null, the query answers with a shared no-op session file or with
 * false. openSession never calls the delegate: it wraps its arguments in a DeferredOpenSession and
 * queues that on the same callback registry, so the call later runs against whichever bridge the
 * registry delivers.
 */
package app.crash;

import app.callback2.Callbacks;
import app.crash.model.SessionData;
import app.listener.NativeBridgeListener;
import app.registry.CallbackRegistry;
import app.strings.Strings;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeSessionBridge implements NativeSessionBridge {
    public static final NoOpSessionFile NO_OP_SESSION = new NoOpSessionFile();
    public final Callbacks<NativeSessionBridge> deferredBridge;
    /**
     * Starts null and is read without locking by each query; null means no native bridge has
     * arrived yet.
     */
    public final AtomicReference<NativeSessionBridge> delegate = new AtomicReference<>(null);

    public DeferredNativeSessionBridge(Callbacks<NativeSessionBridge> bridge) {
        this.deferredBridge = bridge;
        ((CallbackRegistry) bridge).whenAvailable(new NativeBridgeListener(this, 4));
    }

    @Override // app.crash.NativeSessionBridge
    public final SessionFile getSessionFile(String sessionId) {
        NativeSessionBridge bridge = this.delegate.get();
        return bridge == null ? NO_OP_SESSION : bridge.getSessionFile(sessionId);
    }

    @Override // app.crash.NativeSessionBridge
    public final void openSession(String sessionId, long sessionStartTimestamp, SessionData sessionContext) {
        String message = Strings.concat("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the message is logged only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Handed to the registry instead of to the delegate, so opening a session does not depend
        // on the delegate having been set.
        DeferredOpenSession openSession = new DeferredOpenSession(sessionId, sessionStartTimestamp, sessionContext);
        ((CallbackRegistry) this.deferredBridge).whenAvailable(openSession);
    }

    @Override // app.crash.NativeSessionBridge
    public final boolean hasCrashDataForCurrentSession() {
        NativeSessionBridge bridge = this.delegate.get();
        return bridge != null && bridge.hasCrashDataForCurrentSession();
    }

    @Override // app.crash.NativeSessionBridge
    public final boolean hasCrashDataForSession(String sessionId) {
        NativeSessionBridge bridge = this.delegate.get();
        return bridge != null && bridge.hasCrashDataForSession(sessionId);
    }

    public static final class NoOpSessionFile implements SessionFile {
    }
}
