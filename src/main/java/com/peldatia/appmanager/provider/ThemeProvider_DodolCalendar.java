/*
 * Lists apps whose broadcast receivers answer the action
 * com.peldatia.android.dodolcalendartheme.HANDS_UP, skipping packages in a static black list. The
 * constructor seeds that list with the calendar package, and getList consults it for each receiver
 * found. getHeaderViews inserts a shop link into the superclass headers when the target package is
 * installed.
 */
package com.peldatia.appmanager.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.View;

import com.peldatia.appmanager.Utils.Utils;
import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.info.Info_APK;

import java.util.ArrayList;
import java.util.List;

public class ThemeProvider_DodolCalendar extends Provider {

    /**
     * Static and shared by every instance; the constructor appends on each construction.
     */
    private static final List<String> sBlackList = new ArrayList<String>();


    public ThemeProvider_DodolCalendar() {
        sBlackList.add("com.peldatia.android.dodolcalendar");
    }


    @Override
    public List<Info> getList(Context context) {
        List<Info> list = new ArrayList<Info>();

        // 패키지 매니저를 이용해서 Application 리스트를 불러 들인다.
        PackageManager packageManager = context.getPackageManager();

        Intent handsUpIntent = new Intent("com.peldatia.android.dodolcalendartheme.HANDS_UP");
        // One ResolveInfo comes back per matching receiver, so a package with two receivers for
        // this action is added twice.
        List<ResolveInfo> tempList = packageManager.queryBroadcastReceivers(handsUpIntent, PackageManager.GET_INTENT_FILTERS);
        for (ResolveInfo resolveInfo : tempList) {
            boolean isBlackListApk = false;
            for (int j = 0; j < sBlackList.size(); j++) {
                // Matches the receiver's package against the black list, whose entry equals the
                // package the factory assigns as this provider's target.
                if (TextUtils.equals(sBlackList.get(j), resolveInfo.activityInfo.packageName)) {
                    isBlackListApk = true;
                    break;
                }
            }

            if (!isBlackListApk) {
                list.add(new Info_APK(context, resolveInfo.activityInfo.applicationInfo));
            }
        }

        return list;
    }


    @Override
    public List<View> getHeaderViews(Context context) {
        List<View> list = super.getHeaderViews(context);

        PackageManager packageManager = context.getPackageManager();
        if (Utils.isInstalledApplication(packageManager, getPackageName())) {
            if (list.size() - 1 > 0) {
                // Same position rule as the other providers: before the last header, so [A, B]
                // becomes [A, shop, B].
                list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
            } else {
                list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
            }
        }

        return list;
    }
}
