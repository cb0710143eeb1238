// Stand-in for the AutoStarter library (not served by any registry here): finds a vendor's auto-start
// settings screen among a few known ones and opens it; devices without one (as here) have none.
package com.judemanutd.autostarter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class AutoStartPermissionHelper {
    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();
    private static final ComponentName[] SCREENS = {
        new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
    };

    public static AutoStartPermissionHelper getInstance() {
        return INSTANCE;
    }

    private ComponentName screen(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ComponentName name : SCREENS) {
            if (pm.resolveActivity(new Intent().setComponent(name), 0) != null) {
                return name;
            }
        }
        return null;
    }

    /**
     * onlyIfSupported is ignored in this stub, and the answer rests only on whether one of the
     * four screens resolves.
     */
    public boolean isAutoStartPermissionAvailable(Context context, boolean onlyIfSupported) {
        return screen(context) != null;
    }

    public boolean getAutoStartPermission(Context context, boolean open, boolean newTask) {
        ComponentName name = screen(context);
        if (name == null) {
            return false;
        }
        if (open) {
            Intent intent = new Intent().setComponent(name);
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
}
