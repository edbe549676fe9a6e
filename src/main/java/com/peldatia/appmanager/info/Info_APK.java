package com.peldatia.appmanager.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * An installed package or an .apk archive, named and iconed through the PackageManager.
 */
public class Info_APK extends Info {

    public Info_APK(Context context, ApplicationInfo applicationInfo) {
        PackageManager packageManager = context.getPackageManager();
        setName(applicationInfo.loadLabel(packageManager).toString());
        setIcon(applicationInfo.loadIcon(packageManager));
        setPackageName(applicationInfo.packageName);
        setPath(applicationInfo.sourceDir);
    }
}
