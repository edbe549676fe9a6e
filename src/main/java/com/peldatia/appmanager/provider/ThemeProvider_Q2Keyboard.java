/*
 * Lists one row per activity that resolves the action string below, through getActivityList; a tap
 * does nothing, as onItemClick keeps the base behaviour.
 */
package com.peldatia.appmanager.provider;

import android.content.Context;

import com.peldatia.appmanager.info.Info;

import java.util.List;

/**
 * Theme source: every activity that handles action "com.fiberthemax.OpQ2keyboard.theme".
 */
public class ThemeProvider_Q2Keyboard extends Provider {

    @Override
    public List<Info> getList(Context context) {
        return getActivityList(context, "com.fiberthemax.OpQ2keyboard.theme");
    }
}
