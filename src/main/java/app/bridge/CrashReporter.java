package app.bridge;

import K3.e_2;

import V3.u_2;
import V3.z_2;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public final class CrashReporter {
    public final z_2 core;

    public CrashReporter(z_2 core) {
        this.core = core;
    }

    public static CrashReporter getInstance() {
        // If the component is missing, this throws rather than returning null.
        CrashReporter crashReporter = e_2.c().b(CrashReporter.class);
        if (crashReporter != null) {
            return crashReporter;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    public final void recordException(Throwable th) {
        // A null throwable is logged and ignored, never thrown.
        if (th == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
            return;
        }
        Map emptyMap = Collections.emptyMap();
        z_2 core = this.core;
        // The exception is passed on with an empty, immutable map.
        core.o.a.a(new u_2(core, th, emptyMap, 0));
    }
}
