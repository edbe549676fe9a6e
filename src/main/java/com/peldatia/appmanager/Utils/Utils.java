package com.peldatia.appmanager.Utils;

import android.content.pm.PackageManager;

public class Utils {

    /**
     * True when packageName is installed; false when it is not, or when no package name is given.
     */
    public static boolean isInstalledApplication(PackageManager packageManager, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
