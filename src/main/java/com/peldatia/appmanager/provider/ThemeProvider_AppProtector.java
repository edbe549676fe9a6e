/*
 * Lists installed apps that declare the permission com.brainpub.protecter.V1 as theme sources and
 * leaves out any package in a static black list. The constructor appends to that list, and getList
 * reads it while scanning the declared permissions of every installed package.
 */
package com.peldatia.appmanager.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;

import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.info.Info_APK;

import java.util.ArrayList;
import java.util.List;

public class ThemeProvider_AppProtector extends Provider {

    /**
     * Static, so entries appended by any instance are seen by all instances.
     */
    private static final List<String> sBlackList = new ArrayList<String>();

    public ThemeProvider_AppProtector() {
        // The same string the factory sets as this provider's package name, so the target app is
        // never listed as its own theme.
        sBlackList.add("com.brainpub.protecter");
    }

    @Override
    public List<Info> getList(Context context) {
        List<Info> list = new ArrayList<Info>();

        PackageManager packageManager = context.getPackageManager();
        // GET_PERMISSIONS fills PackageInfo.permissions with the permissions a package declares,
        // not the ones it requests. A package declaring none has null there and is skipped below.
        List<PackageInfo> tempList = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);

        for (int i = 0; i < tempList.size(); i++) {
            PackageInfo packageInfo = tempList.get(i);

            PermissionInfo[] permissions = packageInfo.permissions;
            if (permissions != null) {
                // 패키지 자체 구조에서 권한이 있냐?
                for (int j = 0; j < permissions.length; j++) {
                    PermissionInfo permissionInfo = permissions[j];

                    if (TextUtils.equals(permissionInfo.name, "com.brainpub.protecter.V1")) {
                        boolean isBlackListApk = false;
                        for (int k = 0; k < sBlackList.size(); k++) {
                            // 블랙리스트에 있냐?
                            if (TextUtils.equals(sBlackList.get(k), packageInfo.packageName)) {
                                isBlackListApk = true;
                                break;
                            }
                        }

                        if(!isBlackListApk) {
                            list.add(new Info_APK(context,packageInfo.applicationInfo));
                        }
                        // Stops at the first matching permission, so each package is considered
                        // once, whether or not it was black-listed.
                        break;
                    }
                }
            }
        }

        return list;
    }
}
