/*
 * Captures the arguments of an openSession call so they can be replayed. When the registry
 * delivers its handle, deliver casts the handle's value to a NativeSessionBridge and forwards the
 * stored session id, timestamp and session data to it.
 */
package app.crash;

import app.callback2.CallbackHandle;
import app.callback2.Callbacks;
import app.crash.model.SessionData;

public final class DeferredOpenSession implements Callbacks.Receiver {
    public final SessionData payload;
    public final String sessionId;
    public final long timestamp;

    public DeferredOpenSession(String sessionId, long timestamp, SessionData sessionData) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.payload = sessionData;
    }

    @Override // app.callback2.Callbacks.Receiver
    public final void deliver(CallbackHandle callbackHandle) {
        ((NativeSessionBridge) callbackHandle.get()).openSession(this.sessionId, this.timestamp, this.payload);
    }
}
