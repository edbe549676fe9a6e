/*
 * Finds theme packages for one target app by scanning all installed packages for a single declared
 * permission. It also builds the header rows by taking the superclass headers and, when the target
 * package is installed, inserting a phone theme shop link. getPhonegugiIntent supplies an intent
 * addressed to com.brainpub.phonedecor with this source's own action.
 */
package com.peldatia.appmanager.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;
import android.view.View;

import com.peldatia.appmanager.Utils.Utils;
import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.info.Info_APK;

import java.util.ArrayList;
import java.util.List;

public class ThemeProvider_Band extends Provider {

    @Override
    public List<Info> getList(Context context) {
        List<Info> list = new ArrayList<Info>();

        // 패키지 매니저를 이용해서 Application 리스트를 불러 들인다.
        PackageManager packageManager = context.getPackageManager();
        // Only declared permissions are in PackageInfo.permissions. An app that merely requests
        // com.nhn.android.band.THEME_PERMISSION is not listed.
        List<PackageInfo> tempList = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);

        for (int i = 0; i < tempList.size(); i++) {
            PackageInfo packageInfo = tempList.get(i);

            PermissionInfo[] permissions = packageInfo.permissions;
            if (permissions != null) {
                // 패키지 자체 구조에서 권한이 있냐?
                for (int j = 0; j < permissions.length; j++) {
                    PermissionInfo permissionInfo = permissions[j];
                    if (TextUtils.equals(permissionInfo.name, "com.nhn.android.band.THEME_PERMISSION")) {
                        list.add(new Info_APK(context,packageInfo.applicationInfo));
                        // Leaves the permission loop after the first match, so a package yields
                        // one Info_APK at most.
                        break;
                    }
                }
            }
        }

        return list;
    }

    @Override
    public List<View> getHeaderViews(Context context) {
        List<View> list = super.getHeaderViews(context);

        PackageManager packageManager = context.getPackageManager();
        // getPackageName() returns the package the factory set, so the shop link is added only
        // when that app is installed.
        if (Utils.isInstalledApplication(packageManager, getPackageName())) {
            if (list.size() - 1 > 0) {
                // Inserts before the last superclass header. With headers [A, B], size - 1 is 1
                // and the list becomes [A, shop, B]. With the single header [A], index 0 gives
                // [shop, A].
                list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
            } else {
                list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
            }
        }

        return list;
    }
   
    @Override
    protected Intent getPhonegugiIntent(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.brainpub.phonedecor");
        // The action string is the only thing that differs between providers' intents to this
        // package.
        intent.setAction("band.enter_list");
        return intent;
    }
}
