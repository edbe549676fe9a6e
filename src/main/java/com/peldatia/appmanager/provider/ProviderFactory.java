/*
 * Turns an integer code into a configured Provider. getProvider switches on the code and builds
 * the matching Provider subclass. It then fills in the display name from the context's string
 * resources and a menu icon. For most theme sources it also sets a target package name, preview
 * thumbnail resource names and the black-list flag. Only the int constants below are handled; any
 * other value matches no case and null comes back, so callers must check the result before calling
 * getList or getHeaderViews.
 */
package com.peldatia.appmanager.provider;

import android.content.Context;

import com.peldatia.android.appmanager.library.R;

public class ProviderFactory {
    
    private static final String TAG = ProviderFactory.class.getSimpleName();

    /**
     * Codes 0 and 1 select the two app-management lists rather than a theme source: they get the
     * download and wastebasket icons and no package name.
     */
    public static final int APK = 0;
    public static final int INSTALLED = 1;
    public static final int THEME_ALL = 2;
    public static final int THEME_BAND = 3;
    public static final int THEME_DODOL_LAUNCHER = 4;
    public static final int THEME_KAKAOTALK = 5;
    public static final int THEME_GO_LAUNCHER = 6;
    public static final int THEME_GO_LOCKER = 7;
    public static final int THEME_GO_CONTACTS = 8;
    public static final int THEME_GO_SMS = 9;
    public static final int THEME_Q2KEYBOARD = 10;
    public static final int THEME_SUPERNOTE = 11;
    public static final int THEME_GO_LAUNCHER_ACE = 12;
    public static final int THEME_KAKAOHOME = 13;
    public static final int THEME_APP_PROTECTOR = 14;
    public static final int THEME_PHONEGUGI_STICKER = 15;
    public static final int THEME_DODOL_CALENDAR = 16;
    /**
     * THEME_FONT is 50 rather than 17, but the switch matches exact values only, so the gap after
     * 16 changes nothing in the lookup.
     */
    public static final int THEME_FONT = 50;

    /**
     * The context must be non-null, because every case except THEME_ALL reads its name through
     * context.getResources(). The name is resolved on each call, so it follows the locale of the
     * context that is passed. Each call builds a new provider object.
     */
    public static Provider getProvider(Context context, int theme) throws Exception {
        Provider provider = null;

        switch (theme) {
        case APK:
            provider = new ApkProvider();
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_Installer_Name));
            provider.setIconResId(R.drawable.ic_menu_download);
            break;

        case INSTALLED:
            provider = new InstalledAppProvider();
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_Uninstaller_Name));
            provider.setIconResId(R.drawable.ic_menu_wastebasket);
            break;

        // THEME_ALL builds the same class as THEME_Q2KEYBOARD but gets a literal, non-localized
        // name and no icon, package name or thumbnails.
        case THEME_ALL:
            provider = new ThemeProvider_Q2Keyboard();
            provider.setName("All");
            break;
        case THEME_BAND:
            provider = new ThemeProvider_Band();
            provider.setIconResId(R.drawable.icon_band);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_Band_Name));
            // Band, DodolCalendar, DodolLauncher and GoLauncher override getHeaderViews. Each
            // checks this value through getPackageName() with Utils.isInstalledApplication, so the
            // shop link header appears only when this package is installed.
            provider.setPackageName("com.nhn.android.band");
            // Thumbnail names are given as resource-name strings, not R ids, and each call adds
            // one more. This case ends with two and the DodolLauncher case with three.
            provider.addThumbnailResName("thm_d_splash_bg");
            provider.addThumbnailResName("thm_d_band_main_bg");
            break;
        case THEME_DODOL_LAUNCHER:
            provider = new ThemeProvider_DodolLauncher();
            provider.setIconResId(R.drawable.icon_dodollauncher);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_DodolLauncher_Name));
            provider.setPackageName("com.peldatia.launcher");
            provider.addThumbnailResName("theme_preview_1");
            provider.addThumbnailResName("theme_preview_2");
            provider.addThumbnailResName("theme_preview_3");
            break;
        case THEME_KAKAOTALK:
            provider = new ThemeProvider_KakaoTalk();
            provider.setIconResId(R.drawable.icon_kakaotalk);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_KakaoTalk_Name));
            provider.setPackageName("com.kakao.talk");
            provider.addThumbnailResName("thm_general_splash_image");
            provider.addThumbnailResName("thm_chatroom_bg");

            break;
        case THEME_GO_LAUNCHER:
            provider = new ThemeProvider_GoLauncher();
            provider.setIconResId(R.drawable.icon_golauncher);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_GoLauncher_Name));
            provider.setPackageName("com.gau.go.launcherex");
            provider.addThumbnailResName("themepreview");
            // Six cases set the black-list flag: the five GO_ cases and THEME_KAKAOHOME. The theme
            // sources without it leave the flag unset.
            provider.setBlackList(true);
            break;
        case THEME_GO_LOCKER:
            provider = new ThemeProvider_GoLocker();
            provider.setIconResId(R.drawable.icon_golocker);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_GoLocker_Name));
            provider.setPackageName("com.jiubang.goscreenlock");
            provider.addThumbnailResName("bg");
            provider.addThumbnailResName("unlocker_button");
            provider.addThumbnailResName("unlocker_button_sel");
            provider.setBlackList(true);
            break;
        case THEME_GO_CONTACTS:
            provider = new ThemeProvider_GoContacts();
            provider.setIconResId(R.drawable.icon_gocontacts);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_GoContact_Name));
            provider.setPackageName("com.jbapps.contactpro");
            provider.addThumbnailResName("main_bg");
            provider.addThumbnailResName("dial_panel_bg");
            provider.addThumbnailResName("fav_bg");
            provider.setBlackList(true);
            break;
        case THEME_GO_SMS:
            provider = new ThemeProvider_GoSMS();
            provider.setIconResId(R.drawable.icon_gosms);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_GoSMS_Name));
            provider.setPackageName("com.jb.gosms");
            provider.addThumbnailResName("theme_preview");
            provider.setBlackList(true);
            break;
        case THEME_Q2KEYBOARD:
            provider = new ThemeProvider_Q2Keyboard();
            provider.setIconResId(R.drawable.icon_q2keyboard);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_Q2Keyboard_Name));
            provider.setPackageName("com.fiberthemax.OpQ2keyboard");
            provider.addThumbnailResName("theme_preview");
            break;
        case THEME_SUPERNOTE:
            provider = new ThemeProvider_SuperNote();
            provider.setIconResId(R.drawable.icon_supernote);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_SuperNote_Name));
            provider.setPackageName("com.brainpub.phonekuk_note");
            provider.addThumbnailResName("splash");
            provider.addThumbnailResName("edit_background");
            provider.addThumbnailResName("background");
            break;
        // GO_LAUNCHER and GO_LAUNCHER_ACE build the same class with the same icon and thumbnail.
        // Only the name and package differ. Their getList results are therefore identical, and
        // only the install check in getHeaderViews tells them apart.
        case THEME_GO_LAUNCHER_ACE:
            provider = new ThemeProvider_GoLauncher();
            provider.setIconResId(R.drawable.icon_golauncher);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_GoLauncherAce_Name));
            provider.setPackageName("com.gau.go.launcherex.fk");
            provider.addThumbnailResName("themepreview");
            provider.setBlackList(true);
            break;
        // From here down, no case adds thumbnail names.
        case THEME_KAKAOHOME:
            provider = new ThemeProvider_KakaoHome();
            provider.setIconResId(R.drawable.icon_kakaohome);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_KakaoHome_Name));
            provider.setPackageName("com.kakao.home");
            provider.setBlackList(true);
            break;
        case THEME_APP_PROTECTOR:
            provider = new ThemeProvider_AppProtector();
            provider.setIconResId(R.drawable.icon_protector);
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_AppProtector_Name));
            // The ThemeProvider_AppProtector constructor also puts this same string into its own
            // black list, so that provider's getList leaves out the target package itself.
            provider.setPackageName("com.brainpub.protecter");
            break;
        case THEME_PHONEGUGI_STICKER:
            provider = new ThemeProvider_Phonegugi_Sticker();
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_Phonegugi_Sticker));
            provider.setIconResId(R.drawable.icon_phonegugi);
            provider.setPackageName("com.brainpub.phonedecor");
            break;
        case THEME_DODOL_CALENDAR:
            provider = new ThemeProvider_DodolCalendar();
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_DodolCalendar_Name));
            provider.setIconResId(R.drawable.icon_dodolcalendar);
            // As with App Protector, the ThemeProvider_DodolCalendar constructor black-lists this
            // same package, so the target app is never listed as one of its own themes.
            provider.setPackageName("com.peldatia.android.dodolcalendar");
            break;
        // No package name is set for fonts, and ThemeProvider_Font.getHeaderViews adds its shop
        // link without any install check.
        case THEME_FONT:
            provider = new ThemeProvider_Font();
            provider.setName(context.getResources().getString(R.string.JAVA_AdapterFactory_Font_Name));
            provider.setIconResId(R.drawable.icon_font);
            break;
        }

        // Null when theme matched none of the constants.
        return provider;

    }

}
