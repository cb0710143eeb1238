/*
 * Builds crash-report process entries for the running app from ActivityManager data.
 * getAppProcessesForUid lists the running processes that share the app's uid and turns each one
 * into a process record; the record whose name matches the application's process name is marked as
 * the default process. getCurrentProcessInfo searches that list for the current pid. When no entry
 * matches, it falls back to buildProcessInfo with a name taken from whichever platform API the
 * running SDK level offers.
 */
package app.crash;

import app.collections.CollectionUtils;
import app.collections.MediaUtils;
import app.collections.PostDetailDeleteAction;
import app.crash.model.CrashReport;
import app.crash.model.ProcessInfoData;

import app.util.Intrinsics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProcessInfoHelper {
    public static final ProcessInfoHelper INSTANCE = new ProcessInfoHelper();

    /**
     * Builds a record for a process that ActivityManager did not report. Importance comes from the
     * argument unless bit 4 of defaultsMask is set, and defaultProcess is always false.
     */
    public static ProcessInfoData buildProcessInfo(ProcessInfoHelper processInfoHelper, String processName, int pid, int importance, int defaultsMask) {
        // bit 4 of the mask means the importance argument was left out
        int processImportance = (defaultsMask & 4) != 0 ? 0 : importance;
        processInfoHelper.getClass();
        ProcessInfoData.Builder builder = new ProcessInfoData.Builder();
        builder.processName = processName;
        builder.pid = pid;
        // initFlags gains bits 1, 2 and 4 here, the same three bits getAppProcessesForUid sets
        // once pid, importance and defaultProcess are assigned.
        byte flags = (byte) (builder.initFlags | 1);
        builder.importance = processImportance;
        builder.defaultProcess = false;
        builder.initFlags = (byte) ((byte) (flags | 2) | 4);
        return builder.build();
    }

    public final CrashReport.Session.Event.AppInfo.ProcessEntry getCurrentProcessInfo(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        int myPid = android.os.Process.myPid();
        Iterator iterator = getAppProcessesForUid(context).iterator();
        Object next;
        // Linear search for the first entry whose pid equals this process's pid; next ends up null
        // when the list runs out.
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((CrashReport.Session.Event.AppInfo.ProcessEntry) next).getPid() != myPid);
        CrashReport.Session.Event.AppInfo.ProcessEntry processEntry = (CrashReport.Session.Event.AppInfo.ProcessEntry) next;
        if (processEntry == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            String processName;
            // API 33 and up read the name directly. API 28 to 32 use Application.getProcessName,
            // with null mapped to an empty string. Older releases get an empty name.
            if (sdkInt >= 33) {
                processName = android.os.Process.myProcessName();
                Intrinsics.checkNotNullExpressionValue("{\n      Process.myProcessName()\n    }", processName);
            } else if (sdkInt >= 28) {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            } else {
                processName = "";
            }
            // Mask 12 has bit 4 set (12 & 4 = 4), so importance becomes 0 whatever value is
            // passed.
            processEntry = buildProcessInfo(this, processName, myPid, 0, 12);
        }
        return processEntry;
    }

    public static ArrayList getAppProcessesForUid(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        int uid = context.getApplicationInfo().uid;
        String ownProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = null;
        // A missing or unexpected activity service gives a null list, which is replaced by an
        // empty collection, so the result is simply empty.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        if (activityManager != null) {
            runningAppProcesses = activityManager.getRunningAppProcesses();
        }
        ArrayList arrayList = MediaUtils.toArrayList((Iterable) (runningAppProcesses == null ? PostDetailDeleteAction.EMPTY : runningAppProcesses));
        ArrayList arrayList2 = new ArrayList<>();
        for (Object next : arrayList) {
            // Keeps only the processes that run under this app's uid.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                arrayList2.add(next);
            }
        }
        ArrayList arrayList3 = new ArrayList<>(CollectionUtils.mapTo(arrayList2, 10));
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : (ArrayList<ActivityManager.RunningAppProcessInfo>) arrayList2) {
            ProcessInfoData.Builder builder = new ProcessInfoData.Builder();
            String processName = runningAppProcessInfo.processName;
            // A process reported without a name aborts the whole listing with a
            // NullPointerException instead of being skipped.
            if (processName == null) {
                throw new NullPointerException("Null processName");
            }
            builder.processName = processName;
            builder.pid = runningAppProcessInfo.pid;
            byte flags = (byte) (builder.initFlags | 1);
            builder.importance = runningAppProcessInfo.importance;
            builder.initFlags = (byte) (flags | 2);
            // defaultProcess is true only for the process whose name equals the application's
            // declared process name.
            builder.defaultProcess = Intrinsics.areEqual(processName, ownProcessName);
            builder.initFlags |= 4;
            arrayList3.add(builder.build());
        }
        return arrayList3;
    }
}
