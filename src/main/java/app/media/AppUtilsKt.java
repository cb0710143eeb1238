/*
 * Static helpers for text shown in the UI, relative timestamps, a persisted install identifier and
 * battery or auto-start settings screens. The methods share no fields. truncateWithReadMore is the
 * only one that calls another: it runs the body through unescapeNewlines before counting words and
 * hands the click action to a ClickableActionSpan. The only persistent state is the
 * SharedPreferences file that getOrCreateUniqueId reads and writes.
 */
package app.media;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import kotlin.jvm.functions.Function0;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.SpannableString;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class AppUtilsKt {
    /**
     * Only the first character is upper-cased and the rest is kept as is. For example, "hello
     * world" gives "Hello world", a string already starting upper-case comes back unchanged, and
     * "" gives "".
     */
    public static final String capitalize(String str) {
        char upperCase;
        if (str.length() == 0) {
            return "";
        }
        char charAt = str.charAt(0);
        if (!Character.isUpperCase(charAt)) {
            upperCase = Character.toUpperCase(charAt);
            String substring = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            str = upperCase + substring;
        }
        return str;
    }

    /**
     * The string is walked once, with start marking the first character not yet copied. Each
     * backslash followed by 'n' flushes the text before it plus a real line break. For example,
     * the four characters a, \, n, b flush "a" and a newline, set start to 3, and the tail adds
     * "b". A trailing lone backslash is kept, because next must still be inside the string.
     */
    public static final String unescapeNewlines(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        if (str.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int start = 0;
        int pos = 0;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            int next = pos + 1;
            // An escaped "\n" sequence becomes a real line break
            if (charAt == '\\' && next < str.length() && str.charAt(next) == 'n') {
                String substring = str.substring(start, pos);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                sb.append(substring);
                sb.append("\n");
                start = pos + 2;
            }
            i++;
            pos = next;
        }
        String tail = str.substring(start, pos);
        Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
        sb.append(tail);
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final String getOrCreateUniqueId(ContextWrapper contextWrapper) {
        // The same name serves as both the preference file and the key. The first call stores a
        // new random UUID and later calls return it. apply() writes in the background, so the
        // value is returned before it is on disk.
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("PREF_UNIQUE_ID", 0);
        String string = sharedPreferences.getString("PREF_UNIQUE_ID", null);
        if (string == null) {
            string = UUID.randomUUID().toString();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("PREF_UNIQUE_ID", string);
            edit.apply();
        }
        return string;
    }

    /**
     * Future or non-positive times give "just now". After that come minutes below 50 minutes,
     * hours below a day, days below a week, weeks up to 3, months (weeks/4) below 12, and then
     * years (months/12). For example, a 3,300,000 ms gap passes the 3,000,000 minute limit, its
     * hour count of 0 is raised to "1 hour ago", and a 20-week gap gives "5 month ago".
     */
    public static String formatTimeAgo(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        // Values below 10^12 are taken as seconds
        if (timestamp < 1000000000000L) {
            timestamp *= 1000;
        }
        long minuteMillis = 60000;
        return timestamp > currentTimeMillis || timestamp <= 0 ? "just now" : currentTimeMillis - timestamp < 60000 ? "just now" : currentTimeMillis - timestamp < 3000000 ? ((currentTimeMillis - timestamp) / minuteMillis) + " minute ago" : currentTimeMillis - timestamp < 86400000 ? ((currentTimeMillis - timestamp) / 3600000 == 0 ? 1L : (currentTimeMillis - timestamp) / 3600000) + " hour ago" : (currentTimeMillis - timestamp) / 604800000 == 0 ? ((currentTimeMillis - timestamp) / 86400000) + " day ago" : (currentTimeMillis - timestamp) / 604800000 <= 3 ? ((currentTimeMillis - timestamp) / 604800000) + " week ago" : ((currentTimeMillis - timestamp) / 604800000) / 4 < 12 ? (((currentTimeMillis - timestamp) / 604800000) / 4) + " month ago" : ((((currentTimeMillis - timestamp) / 604800000) / 4) / 12) + " year ago";
    }

    @SuppressLint({"BatteryLife"})
    public static final void requestBatteryOptimizationExemption(Activity activity) {
        AutoStartPermissionHelper instance = AutoStartPermissionHelper.getInstance();
        List<ApplicationInfo> installedApplications = activity.getPackageManager().getInstalledApplications(0);
        Intrinsics.checkNotNullExpressionValue(installedApplications, "pm.getInstalledApplications(0)");
        Iterator it = installedApplications.iterator();
        // When the helper knows a vendor auto-start screen on this device, that screen is opened
        // through getAutoStartPermission(activity, true, true). Only when there is none is the
        // system exemption dialog opened.
        while (true) {
            if (!it.hasNext()) {
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 1457);
                return;
            }
            it.next();
            // This check runs once per entry of the installed-application list, but the entries
            // themselves are not read. An empty list goes straight to the system dialog.
            if (instance.isAutoStartPermissionAvailable(activity, false) && instance.getAutoStartPermission(activity, false, false)) {
                instance.getAutoStartPermission(activity, true, true);
                return;
            }
        }
    }

    // Keeps the first 40 words and appends a clickable " more" link when the text is longer
    public static final SpannableString truncateWithReadMore(String str, Function0<Unit> onMore) {
        Intrinsics.checkNotNullParameter(str, "body");
        StringBuilder sb = new StringBuilder();
        String unescapeNewlines = unescapeNewlines(str);
        List list = StringsKt.split(unescapeNewlines, new String[]{" "}, false, 0);
        // Word count comes from the list returned by split. At most 40 entries returns the joined
        // text with no link.
        boolean isShort = list.size() <= 40;
        // Splitting is on single spaces only, so line breaks stay inside words and double spaces
        // count as empty words. The limit of -1 joins the whole sublist, so "..." never appears.
        sb.append(CollectionsKt.joinToString(list.subList(0, isShort ? list.size() : 40), " ", "", "", -1, "...", null));
        if (!isShort) {
            sb.append(" more");
            SpannableString spannableString = new SpannableString(sb);
            Object clickableActionSpan = new ClickableActionSpan(onMore);
            // The span covers the last five characters, exactly " more" with its leading space.
            spannableString.setSpan(clickableActionSpan, sb.length() - 5, sb.length(), 33);
            return spannableString;
        }
        return new SpannableString(sb);
    }
}
