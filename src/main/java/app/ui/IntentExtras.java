/*
 * Reads typed values from an activity's launching Intent extras. Each helper checks SDK_INT
 * against 33, but both branches read the Bundle to the same effect and return a fixed default for
 * a missing key.
 */
package app.ui;

import android.os.Build.VERSION;
import android.os.Bundle;

import com.torletor.memorial.ui.view.new_post.NewPostActivity;

import memorial.ui.MemorialActivity;

/**
 * The SDK_INT split gives the same default for a missing key on both paths. A null Bundle is handled the
 * same way on both paths.
 */
public final class IntentExtras {


    /**
     * Returns false when the key is missing, when it holds a non-boolean value, or when the intent
     * has no extras.
     */
    public static final boolean getBooleanExtra(androidx.appcompat.app.AppCompatActivity activity, String name) {
        Bundle extras;
        boolean value;
        if (VERSION.SDK_INT >= 33) {
            extras = activity.getIntent().getExtras();
            if (extras == null) {
                value = false;
            } else {
                value = extras.getBoolean(name, false);
            }
        } else {
            extras = activity.getIntent().getExtras();
            if (extras == null) {
                value = false;
            } else {
                value = extras.getBoolean(name);
            }
        }

        return value;
    }


    /**
     * A missing key gives "" on every API level, and no extras gives null on both. The
     * result goes through Intrinsics.checkNotNull before it is returned.
     */
    public static final String getNonNullStringExtra(android.app.Activity activity, String name) {
        String value;
        if (VERSION.SDK_INT >= 33) {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                value = null;
            } else {
                // getString with a default also returns "" when the key maps to null or to a
                // non-String value, so only a missing Bundle leaves null.
                value = extras.getString(name, "");
            }

            // Kotlin's checkNotNull throws NullPointerException for the no-extras case instead of
            // returning null.
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        } else {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                value = null;
            } else {
                value = extras.getString(name, "");
            }

            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        }

        return value;
    }

    /**
     * Returns null for a missing key, a non-String value or an intent without extras, so callers
     * must handle null.
     */
    public static final String getStringExtra(MemorialActivity activity, String name) {
        String found;

        String value;
        if (VERSION.SDK_INT >= 33) {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                found = null;
            } else {
                found = extras.getString(name, null);
            }

            value = found;
        } else {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                found = null;
            } else {
                found = extras.getString(name);
            }

            value = found;
        }

        return value;
    }

    /**
     * A missing key gives -1.0 on every API level. No extras leaves boxed null, which cannot be
     * unboxed.
     */
    public static final double getDoubleExtra(NewPostActivity activity, String name) {
        Double boxed;
        double value;
        if (VERSION.SDK_INT >= 33) {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                boxed = null;
            } else {
                // The primitive from getDouble is boxed into Double here; a stored -1.0 cannot be
                // told apart from a missing key or a non-double value.
                boxed = extras.getDouble(name, -1.0);
            }

            // With no extras this throws NullPointerException before the unboxing cast is reached.
            kotlin.jvm.internal.Intrinsics.checkNotNull(boxed);
            value = (double)boxed;
        } else {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                boxed = null;
            } else {
                boxed = extras.getDouble(name, -1.0);
            }

            kotlin.jvm.internal.Intrinsics.checkNotNull(boxed);
            value = (double)boxed;
        }

        return value;
    }

    /**
     * This has the same defaults as getDoubleExtra: -1 on every API level, and no extras leaves
     * boxed null.
     */
    public static final int getIntExtra(MemorialActivity activity, String name) {
        Integer boxed;
        int value;
        if (VERSION.SDK_INT >= 33) {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                boxed = null;
            } else {
                // Example: a stored 5 returns 5, while a missing key or a String under name
                // returns -1, and so does a stored -1.
                boxed = extras.getInt(name, -1);
            }

            // As in getDoubleExtra, an intent without extras throws NullPointerException here.
            kotlin.jvm.internal.Intrinsics.checkNotNull(boxed);
            value = (int)boxed;
        } else {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                boxed = null;
            } else {
                boxed = extras.getInt(name, -1);
            }

            kotlin.jvm.internal.Intrinsics.checkNotNull(boxed);
            value = (int)boxed;
        }

        return value;
    }
}
