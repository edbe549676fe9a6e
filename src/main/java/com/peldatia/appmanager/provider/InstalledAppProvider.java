/*
 * Lists every application the PackageManager reports as installed, one Info_APK row each, and
 * answers a tap by starting the system uninstall prompt for that row's package.
 */
package com.peldatia.appmanager.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.info.Info_APK;

import java.util.ArrayList;
import java.util.List;

/**
 * Uninstaller: the installed apps; a tap starts the uninstall of that app.
 */
public class InstalledAppProvider extends Provider {

    @Override
    public List<Info> getList(Context context) {
        List<Info> list = new ArrayList<Info>();
        for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(0)) {
            list.add(new Info_APK(context, applicationInfo));
        }
        return list;
    }

    @Override
    public void onItemClick(Context context, Info info) {
        // The package: scheme URI, such as package:com.example.notes, names the app that
        // ACTION_DELETE removes.
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + info.getPackageName())));
    }
}
