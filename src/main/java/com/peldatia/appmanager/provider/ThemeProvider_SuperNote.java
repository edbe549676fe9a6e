package com.peldatia.appmanager.provider;

import android.content.Context;

import com.peldatia.appmanager.info.Info;

import java.util.List;

/**
 * Theme source: installed packages that declare the permission "com.brainpub.phonekuk_note.V1", except the target
 * package itself.
 */
public class ThemeProvider_SuperNote extends Provider {

    @Override
    public List<Info> getList(Context context) {
        return getPermissionList(context, "com.brainpub.phonekuk_note.V1", getPackageName());
    }
}
