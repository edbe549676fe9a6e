/*
 * Walks external storage recursively for files ending in .apk and turns each one into an Info_APK
 * row whose path is that file. A tap hands the path to the system installer as an ACTION_VIEW with
 * the package-archive MIME type.
 */
package com.peldatia.appmanager.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.info.Info_APK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Installer: the .apk files on external storage; a tap starts the install of that file.
 */
public class ApkProvider extends Provider {

    @Override
    public List<Info> getList(Context context) {
        List<Info> list = new ArrayList<Info>();
        addApkFiles(context, Environment.getExternalStorageDirectory(), list);
        return list;
    }

    private void addApkFiles(Context context, File directory, List<Info> list) {
        File[] files = directory.listFiles();
        // listFiles gives null for a folder that cannot be read, which ends that branch of the
        // walk.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addApkFiles(context, file, list);
            } else if (file.getName().toLowerCase().endsWith(".apk")) {
                // Named and iconed from the archive where the PackageManager can read it, else by
                // the file's name.
                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
                // An archive the PackageManager cannot parse, such as an empty file, gets a bare
                // ApplicationInfo whose package name is the file name, so it is still listed under
                // that name.
                ApplicationInfo applicationInfo;
                if (packageInfo != null) {
                    applicationInfo = packageInfo.applicationInfo;
                } else {
                    applicationInfo = new ApplicationInfo();
                    applicationInfo.packageName = file.getName();
                }
                // Info_APK copies sourceDir into the row's path, which onItemClick turns into the
                // file URI.
                applicationInfo.sourceDir = file.getPath();
                applicationInfo.publicSourceDir = file.getPath();
                list.add(new Info_APK(context, applicationInfo));
            }
        }
    }

    @Override
    public void onItemClick(Context context, Info info) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(info.getPath())), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
