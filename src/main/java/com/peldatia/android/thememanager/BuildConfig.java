package com.peldatia.android.thememanager;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
