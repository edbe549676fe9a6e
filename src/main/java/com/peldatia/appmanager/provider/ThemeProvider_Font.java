/*
 * Gathers font packages from three sources and joins them into one list. The sources are:
 * installed apps whose package name contains one of two fixed strings; apps with an activity for
 * com.peldatia.launcher.font; and packages declaring the permission
 * com.brainpub.supernote.font.V1. The last two sources put a localized label in front of each
 * name, so the joined list shows where an entry came from. Headers differ from the theme
 * providers: getHeaderView is replaced by the link from getPhongugiLinkView, and the shop link is
 * added with no install check.
 */
package com.peldatia.appmanager.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.View;

import com.peldatia.android.appmanager.library.R;
import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.info.Info_APK;

import java.util.ArrayList;
import java.util.List;

public class ThemeProvider_Font extends Provider {

    private static final List<String> sBlackList = new ArrayList<String>();


    private List<Info> getFontList(Context context) {
        List<Info> list = new ArrayList<Info>();

        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> tempList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo applicationInfo : tempList) {
            // contains matches anywhere in the package name, so longer names that hold either
            // string also pass. The else-if adds a package once even if it holds both strings.
            if (applicationInfo.packageName.contains("com.monotype.android.font")) {
                list.add(new Info_APK(context, applicationInfo));
            } else if (applicationInfo.packageName.contains("com.hy.app.FontSettings")) {
                list.add(new Info_APK(context, applicationInfo));
            }

        }

        return list;
    }


    private List<Info> getDodolLauncherFontList(Context context) {
        List<Info> list = new ArrayList<Info>();

        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent("com.peldatia.launcher.font");
        // Each matching activity yields its own entry, so a package with two such activities is
        // listed twice.
        List<ResolveInfo> tempList = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        for (ResolveInfo resolveInfo : tempList) {
            Info_APK info = new Info_APK(context, resolveInfo.activityInfo.applicationInfo);
            // The source prefix goes in front of the app name.
            info.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_Font_Name_Prefix_dodol_launcher) + info.getName());
            list.add(info);
        }

        return list;
    }


    private List<Info> getSuperNoteFontList(Context context) {
        List<Info> list = new ArrayList<Info>();

        // 패키지 매니저를 이용해서 Application 리스트를 불러 들인다.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> tempList = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);

        for (int i = 0; i < tempList.size(); i++) {
            PackageInfo packageInfo = tempList.get(i);

            PermissionInfo[] permissions = packageInfo.permissions;
            // Only declared permissions are present here, and packages declaring none have null
            // and are skipped.
            if (permissions != null) {
                // 패키지 자체 구조에서 권한이 있냐?
                for (int j = 0; j < permissions.length; j++) {
                    PermissionInfo permissionInfo = permissions[j];
                    if (TextUtils.equals(permissionInfo.name, "com.brainpub.supernote.font.V1")) {
                        boolean isBlackListApk = false;
                        // The black list is private and static and is read only by this loop; a
                        // package in it is dropped even though it declares the permission.
                        for (int k = 0; k < sBlackList.size(); k++) {
                            // 블랙리스트에 있냐?
                            if (TextUtils.equals(sBlackList.get(k), packageInfo.packageName)) {
                                isBlackListApk = true;
                                break;
                            }
                        }

                        if (!isBlackListApk) {
                            Info_APK info = new Info_APK(context, packageInfo.applicationInfo);
                            // Same prefixing as the launcher source, but with the super-note label
                            // in front of the app name.
                            info.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_Font_Name_Prefix_super_note) + info.getName());
                            list.add(info);
                        }
                        // First match ends the permission scan, so a package is handled once.
                        break;
                    }
                }
            }
        }

        return list;
    }


    @Override
    public List<Info> getList(Context context) {
        List<Info> list = new ArrayList<Info>();
        // The result keeps the order of these three calls, with no merging. An app found by two
        // sources appears twice: unprefixed from the first source and with a label from the
        // others.
        list.addAll(getFontList(context));
        list.addAll(getDodolLauncherFontList(context));
        list.addAll(getSuperNoteFontList(context));
        return list;
    }


    @Override
    protected View getHeaderView(Context context, int iconId, CharSequence appName, CharSequence packageName) {
        return getPhongugiLinkView(context);
    }


    @Override
    public List<View> getHeaderViews(Context context) {
        List<View> list = super.getHeaderViews(context);

        // Unlike the theme providers there is no install check, because the factory sets no
        // package name for fonts. The link goes before the last superclass header: [A, B] becomes
        // [A, shop, B], and [A] becomes [shop, A].
        if (list.size() - 1 > 0) {
            list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
        } else {
            list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
        }

        return list;
    }
   
    @Override
    protected Intent getPhonegugiIntent(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.brainpub.phonedecor");
        intent.setAction("market.enter_list");
        // The category1 extra holds "font", and the action differs from the theme providers'
        // actions.
        intent.putExtra("category1", "font");
        return intent;
    }
}
