package com.peldatia.appmanager.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldatia.android.appmanager.library.R;
import com.peldatia.appmanager.Utils.Utils;
import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.info.Info_APK;

import java.util.ArrayList;
import java.util.List;

/**
 * One source of the main screen: its name and icon, the app it belongs to, the rows shown above
 * its list, and the list itself.
 */
public abstract class Provider {

    private String name;
    private int iconResId;
    private String packageName;
    private final List<String> thumbnailResNames = new ArrayList<String>();
    private boolean blackList;

    public abstract List<Info> getList(Context context);

    /**
     * Every package with an activity for action; one entry per matching activity.
     */
    List<Info> getActivityList(Context context, String action) {
        List<Info> list = new ArrayList<Info>();
        Intent intent = new Intent(action);
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS)) {
            list.add(new Info_APK(context, resolveInfo.activityInfo.applicationInfo));
        }
        return list;
    }

    /**
     * Every package but excludedPackage that declares permission, each once.
     */
    List<Info> getPermissionList(Context context, String permission, String excludedPackage) {
        List<Info> list = new ArrayList<Info>();
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (packageInfo.permissions == null || TextUtils.equals(excludedPackage, packageInfo.packageName)) {
                continue;
            }
            for (PermissionInfo permissionInfo : packageInfo.permissions) {
                if (TextUtils.equals(permissionInfo.name, permission)) {
                    list.add(new Info_APK(context, packageInfo.applicationInfo));
                    break;
                }
            }
        }
        return list;
    }

    /**
     * What a tap on one of getList's rows does; nothing unless a subclass says so.
     */
    public void onItemClick(Context context, Info info) {
    }

    /**
     * The target app's row, then the title of the list. The title always comes last, so the list
     * is never empty and subclasses insert their links before it.
     */
    public List<View> getHeaderViews(Context context) {
        List<View> list = new ArrayList<View>();
        View headerView = getHeaderView(context, getIconResId(), getName(), getPackageName());
        if (headerView != null) {
            list.add(headerView);
        }
        list.add(getRowView(context, 0, context.getString(R.string.JAVA_Provider_List_Title)));
        return list;
    }

    /**
     * The target app's row when it is installed, else the link that installs it (or null).
     */
    protected View getHeaderView(Context context, int iconId, CharSequence appName, CharSequence packageName) {
        if (packageName != null && Utils.isInstalledApplication(context.getPackageManager(), packageName.toString())) {
            return getRowView(context, iconId, appName);
        }
        return getInstallLinkView(context, iconId, appName, packageName);
    }

    /**
     * Row that opens the store page of packageName; null when the icon, name or package is missing.
     */
    View getInstallLinkView(final Context context, int iconId, CharSequence iconName, final CharSequence packageName) {
        if (iconId == 0 || iconName == null || packageName == null) {
            return null;
        }
        View linkView = getRowView(context, iconId, iconName + " 설치하기");
        linkView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
        });
        return linkView;
    }

    /**
     * Row that opens this source's theme list in the Phonegugi app.
     */
    protected View getPhoneThemeShopLinkView(final Context context) {
        View linkView = getRowView(context, R.drawable.icon_phonegugi, context.getString(R.string.JAVA_Provider_ThemeShop));
        linkView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                context.startActivity(getPhonegugiIntent(context));
            }
        });
        return linkView;
    }

    /**
     * Row that links to the Phonegugi app itself.
     */
    protected View getPhongugiLinkView(Context context) {
        return getInstallLinkView(context, R.drawable.icon_phonegugi, context.getString(R.string.JAVA_Provider_Phonegugi_Name), "com.brainpub.phonedecor");
    }

    /**
     * The Phonegugi shop's list, for sources that name no list of their own.
     */
    protected Intent getPhonegugiIntent(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.brainpub.phonedecor");
        intent.setAction("market.enter_list");
        return intent;
    }

    /**
     * The first drawable named by addThumbnailResName in the theme's own package, or null.
     */
    public Drawable getThumbnail(Context context, Info info) {
        // Sources without thumbnail names skip the package manager on every row they bind.
        if (thumbnailResNames.isEmpty()) {
            return null;
        }
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(info.getPackageName());
            for (String resName : thumbnailResNames) {
                int id = resources.getIdentifier(resName, "drawable", info.getPackageName());
                if (id != 0) {
                    return resources.getDrawable(id);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed: no preview.
        }
        return null;
    }

    private static View getRowView(Context context, int iconId, CharSequence text) {
        View rowView = View.inflate(context, R.layout.listheaderview, null);
        ((ImageView) rowView.findViewById(R.id.imageView_Icon)).setImageResource(iconId);
        ((TextView) rowView.findViewById(R.id.textView_appName)).setText(text);
        return rowView;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void addThumbnailResName(String resName) {
        thumbnailResNames.add(resName);
    }

    public void setBlackList(boolean blackList) {
        this.blackList = blackList;
    }
}
