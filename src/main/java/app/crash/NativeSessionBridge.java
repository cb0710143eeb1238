/*
 * Contract for a native crash session backend: open a session, fetch its file, and ask whether
 * crash data exists.
 */
package app.crash;

import app.crash.model.SessionData;

public interface NativeSessionBridge {
    SessionFile getSessionFile(String sessionId);

    void openSession(String sessionId, long timestamp, SessionData sessionData);

    boolean hasCrashDataForCurrentSession();

    boolean hasCrashDataForSession(String sessionId);
}
