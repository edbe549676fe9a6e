/*
 * Lists apps offering an activity for com.gau.go.launcherex.theme and builds the header rows,
 * inserting a shop link when the target launcher package is installed. It also replaces the
 * install link view: the row shows the given icon and name with a fixed suffix, and a tap opens a
 * two-button dialog leading to one of two store pages. The factory uses this one class for both
 * GO_LAUNCHER and GO_LAUNCHER_ACE, so the only difference between them here is which package
 * getHeaderViews checks.
 */
package com.peldatia.appmanager.provider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldatia.android.appmanager.library.R;
import com.peldatia.appmanager.Utils.Utils;
import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.info.Info_APK;

import java.util.ArrayList;
import java.util.List;

public class ThemeProvider_GoLauncher extends Provider {

    @Override
    public List<Info> getList(Context context) {
        List<Info> list = new ArrayList<Info>();

        // 패키지 매니저를 이용해서 Application 리스트를 불러 들인다.
        PackageManager packageManager = context.getPackageManager();
        
        //go런처 테마를 가져온다. 고런처 테마가 설치된 기기에서는 출력 됨
        Intent intent = new Intent("com.gau.go.launcherex.theme");
        // One ResolveInfo per matching activity, so a package with several such activities is
        // added once for each.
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
        // getPackageName() is either com.gau.go.launcherex or its .fk variant, depending on which
        // factory case built this object.
        if (Utils.isInstalledApplication(packageManager, getPackageName())) {
            if (list.size() - 1 > 0) {
                // Inserts before the last superclass header: [A, B] becomes [A, shop, B], and [A]
                // becomes [shop, A].
                list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
            } else {
                list.add(list.size() - 1, getPhoneThemeShopLinkView(context));
            }
        }

        return list;
    }
    
    /**
     * 아이콘, 이름, 패키지명 중 하나라도 없으면 null을 리턴한다.
     */
    @Override
    View getInstallLinkView(final Context context, int iconId, CharSequence iconName, CharSequence packageName){
        if(iconId == 0 || iconName == null || packageName == null ){
            return null;
        }
        
        // A new view is inflated without a parent on each call.
        View linkView = View.inflate(context, R.layout.listheaderview, null);
        ImageView imageViewIcon = (ImageView) linkView.findViewById(R.id.imageView_Icon);
        imageViewIcon.setImageResource(iconId);

        TextView textView = (TextView) linkView.findViewById(R.id.textView_appName);
        textView.setText(iconName);
        // Reads back the text just set and appends a fixed suffix, so the row shows iconName
        // followed by that text.
        textView.setText(textView.getText() + " 설치하기");

        linkView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // context must be able to show a dialog, such as an Activity. The positive button
                // opens the store page for com.peldatia.launcher and the negative one opens
                // com.gau.go.launcherex. Dismissing the dialog without a button opens nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View promotionView = View.inflate(context, R.layout.promotion_dodol_launcher, null);
                builder.setView(promotionView);
                builder.setPositiveButton("좋아요", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The package id is joined to a market: details URI, which the system
                        // resolves to whichever app handles that scheme.
                        Uri uri = Uri.parse("market://details?id=" + "com.peldatia.launcher");
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                });
                builder.setNegativeButton("싫어요", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse("market://details?id=" + "com.gau.go.launcherex");
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                });
                // show() builds and displays a new dialog on every tap of the row.
                builder.show();
            }
        });

        return linkView;
    }
   
    @Override
    protected Intent getPhonegugiIntent(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.brainpub.phonedecor");
        // Only the action differs from the other providers' intents to com.brainpub.phonedecor.
        intent.setAction("go.enter_list");
        
        return intent;
    }
}
