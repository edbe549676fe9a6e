/*
 * Tells whether a package is installed by asking the PackageManager for its info and treating
 * NameNotFoundException as absent.
 */
package com.peldatia.appmanager.Utils;

import android.content.pm.PackageManager;

public class Utils {

    /**
     * True when packageName is installed.
     */
    public static boolean isInstalledApplication(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
