/*
 * Lists apps with an activity for the launcher theme action and builds the header rows for that
 * launcher. When the target package is installed, getHeaderViews adds two links to the superclass
 * headers: the phone theme shop link and a link that searches the store for launcher themes.
 * getPhonegugiIntent gives the intent action used for this source.
 */
package com.peldatia.appmanager.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.peldatia.android.appmanager.library.R;
import com.peldatia.appmanager.Utils.Utils;
import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.info.Info_APK;

import java.util.ArrayList;
import java.util.List;

/**
 * Theme source: every activity that handles action "com.peldatia.launcher.theme".
 */
public class ThemeProvider_DodolLauncher extends Provider {

    @Override
    public List<Info> getList(Context context) {
        List<Info> list = new ArrayList<Info>();

        // 패키지 매니저를 이용해서 Application 리스트를 불러 들인다.
        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent("com.peldatia.launcher.theme");
        // One ResolveInfo per matching activity. A package exposing the action on two activities
        // appears twice, and no black list filters the result.
        List<ResolveInfo> tempList = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        for (ResolveInfo resolveInfo : tempList) {
            list.add(new Info_APK(context,resolveInfo.activityInfo.applicationInfo));
        }

        return list;
    }

    @Override
    public List<View> getHeaderViews(Context context) {
        List<View> list = super.getHeaderViews(context);

        PackageManager packageManager = context.getPackageManager();
        if (Utils.isInstalledApplication(packageManager, getPackageName())) {
            // With two or more superclass headers, both links go before the last one: [A, B]
            // becomes [A, shop, launcher, B]. With the single header [A], the shop link goes first
            // and the launcher link is appended: [shop, A, launcher].
            if (list.size() - 1 > 0) {
                list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
                list.add(list.size() - 1, getDodolLauncherLinkView(context));
            } else {
                list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
                list.add(getDodolLauncherLinkView(context));
            }
        }

        return list;
    }

    private View getDodolLauncherLinkView(final Context context) {
        // Inflated without a parent; each call returns a fresh view.
        View linkView = View.inflate(context, R.layout.listheaderview_dodollauncher, null);
        linkView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click starts the activity from the context captured when the view was made.
                // That context must be able to start activities for the market: search to open.
                Intent launchMarketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=도돌런처테마"));
                context.startActivity(launchMarketIntent);

            }
        });
        return linkView;
    }

    @Override
    protected Intent getPhonegugiIntent(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.brainpub.phonedecor");
        // Action for this launcher source; the package is the same as in the other providers'
        // intents.
        intent.setAction("naverlauncher.enter_list");
        return intent;
    }
}
