package com.peldatia.appmanager;

public class Prefs {

    /**
     * What the main screen lists: 1 for the theme sources, any other value for the installer and
     * the uninstaller.
     */
    public static int mode;
}
