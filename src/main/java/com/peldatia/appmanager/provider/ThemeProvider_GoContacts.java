package com.peldatia.appmanager.provider;

import android.content.Context;

import com.peldatia.appmanager.info.Info;

import java.util.List;

/**
 * Theme source: every activity that handles action "com.jbapps.contactpro.theme".
 */
public class ThemeProvider_GoContacts extends Provider {

    @Override
    public List<Info> getList(Context context) {
        return getActivityList(context, "com.jbapps.contactpro.theme");
    }
}
