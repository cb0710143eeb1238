/*
 * Stores a single untyped value o, set either from a given object, from a new container chosen by
 * an int, or from the Crashlytics settings file. The latch methods count it down, addPath applies
 * its stored trim paths, removeRoute deletes from its set, and launchIntent hands an intent to the
 * activity's launcher. loadCachedSettings reads the settings file as JSON.
 */
package app.auth2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import okhttp3.Route;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several roles, and each method casts o to the type that its constructor stored.
 * Calling a method that does not match the constructor used throws ClassCastException.
 */
// The GMS task-latch, AppCompat insets, Lottie path, OkHttp route and Crashlytics settings roles of this
// merged class have no caller in the app: their interfaces stay off, only the SMS consent launch is used.
public final class ResultHandler {

    /**
     * Set by exactly one constructor and never replaced.
     */
    public final Object o;

    public ResultHandler(Object o) {
        this.o = o;
    }

    public ResultHandler(int i) {
        // Traced: 3 gives an AtomicInteger, 4 an ArrayList, 7 a LinkedHashSet, and any other
        // value, such as 0, a CountDownLatch of count 1.
        switch (i) {
            case 3:
                o = new AtomicInteger(0);
                break;
            case 4:
                o = new ArrayList();
                break;
            case 7:
                o = new LinkedHashSet();
                break;
            default:
                // With a count of 1, the first of onComplete, onSuccess or onFailure releases
                // waiters; any later countDown on a zero latch has no effect.
                o = new CountDownLatch(1);
                break;
        }
    }

    public ResultHandler(FileStore fileStore) {
        // The file is only located here; nothing is read until loadCachedSettings.
        o = fileStore.getCommonFile("com.crashlytics.settings.json");
    }

    public void onComplete() {
        ((CountDownLatch) o).countDown();
    }


    public void addPath(Path path) {
        // Walks the list from last to first, so trims are applied in reverse of insertion order;
        // every element must be a TrimPathContent.
        for (int i = ((ArrayList)o).size() - 1; i >= 0; i--) {
            TrimPathContent pathItem = (TrimPathContent)((ArrayList)o).get(i);
            Utils.applyTrimPathIfNeeded(path, pathItem);
        }
    }

    public void onSuccess(Object o) {
        ((CountDownLatch) this.o).countDown();
    }

    /**
     * Synchronized so concurrent removals do not corrupt the set; a null route throws before the
     * set is touched.
     */
    public synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((LinkedHashSet)o).remove(route);
    }

    public void launchIntent(Intent webAuthIntent) {
        // A null intent is ignored silently and nothing launches.
        if (webAuthIntent != null) {
            ((CodeVerifyActivity)o)
                    .activityLauncher.launch(webAuthIntent);
        }
    }

    public JSONObject loadCachedSettings() {
        JSONObject obj = null;
        // Priority 3 is DEBUG and 2 is VERBOSE, so these lines print only when that level is
        // enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fis = null;
        // Returns null if the file is missing, unreadable or not valid JSON; each exception is
        // logged and swallowed.
        try {
            final File cachedSettingsFile = (File)o;
            if (cachedSettingsFile.exists()) {
                fis = new FileInputStream(cachedSettingsFile);
                final String value = CommonUtils.streamToString(fis);
                obj = new JSONObject(value);
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception ex) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex);
        } finally {
            // Runs on every path; fis stays null when the file does not exist.
            CommonUtils.closeOrLog(fis, "Error while closing settings cache file.");
        }
        return obj;
    }

    public void onFailure(Exception exception) {
        ((CountDownLatch)o).countDown();
    }
}
