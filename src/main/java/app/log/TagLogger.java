/*
 * Static logging helpers that prefix each tag with "TRuntime.", shorten the tag on older
 * platforms, and write to Logcat only when that tag is loggable at the matching level.
 */
package app.log;

import android.os.Build;
import android.util.Log;

public final class TagLogger {
    public static void logDebug(String tag, String format, Object arg) {
        String resolvedTag = buildTag(tag);
        // Level 3 is Log.DEBUG; checking first also skips the String.format work when debug output
        // is off.
        if (Log.isLoggable(resolvedTag, 3)) {
            Log.d(resolvedTag, String.format(format, arg));
        }
    }

    public static void logError(String tag, String message, Exception throwable) {
        String resolvedTag = buildTag(tag);
        if (Log.isLoggable(resolvedTag, 6)) {
            Log.e(resolvedTag, message, throwable);
        }
    }

    public static String buildTag(String value) {
        StringBuilder tagBuilder = new StringBuilder();
        tagBuilder.append("TRuntime.").append(value);
        String tag = tagBuilder.toString();

        // Example: value "ModerationRepository" gives a 29-character tag, which is kept whole from
        // API 26 but cut to its first 23 characters below it.
        if (Build.VERSION.SDK_INT >= 26) {
            return tag;
        }

        // Older platforms limit log tags to 23 characters.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
