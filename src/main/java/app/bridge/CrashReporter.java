/*
 * Wraps a FirebaseCrashlytics instance so callers can report non-fatal exceptions. getInstance
 * builds a wrapper around the Crashlytics singleton, and recordException forwards each non-null
 * throwable to it.
 */
package app.bridge;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public final class CrashReporter {
    public final FirebaseCrashlytics core;

    public CrashReporter(FirebaseCrashlytics core) {
        this.core = core;
    }

    /**
     * Creates a new wrapper on every call, each around the instance
     * FirebaseCrashlytics.getInstance() returns.
     */
    public static CrashReporter getInstance() {
        CrashReporter crashReporter = new CrashReporter(FirebaseCrashlytics.getInstance());
        if (crashReporter != null) {
            return crashReporter;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    public final void recordException(Throwable th) {
        // A null throwable is logged as a warning and dropped instead of being forwarded.
        if (th == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
            return;
        }
        Map emptyMap = Collections.emptyMap();
        FirebaseCrashlytics core = this.core;
        // Recorded by Crashlytics as a non-fatal exception.
        core.recordException(th);
    }
}
