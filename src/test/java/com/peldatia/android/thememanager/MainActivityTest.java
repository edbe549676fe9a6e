/*
 * Checks the main screen end to end in Robolectric: the source list for each mode, the keys handed
 * to the analytics and ad libraries, and opening a source and returning with back.
 */
package com.peldatia.android.thememanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.peldatia.appmanager.BaseActivity;
import com.peldatia.appmanager.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import host.Start;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The expected labels in screen order: the consecutive theme codes, then the font source last.
     */
    private static final List<String> THEME_SOURCES = Arrays.asList("All", "밴드", "도돌런처", "카카오톡", "GO 런처",
            "GO 락커", "GO 연락처", "GO SMS", "Q2 키보드", "슈퍼노트", "GO 런처 ACE", "카카오홈", "앱 보호", "폰꾸미기 스티커",
            "도돌캘린더", "글꼴");

    @Test
    public void startListsTheThemeSourcesAndHandsTheKeysOn() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(THEME_SOURCES, Start.screen(activity));
        assertTrue(logged("FlurryAgent", "YOUR_FLURRY_API_KEY"));
        assertTrue(logged("AdlibManager", "YOUR_ADLIB_KEY"));
    }

    @Test
    public void otherModeListsTheInstallerAndTheUninstaller() {
        // Any value but 1 picks the installer and the uninstaller.
        Prefs.mode = 0;
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        assertEquals(Arrays.asList("앱 설치", "앱 삭제"), Start.screen(activity));
    }

    @Test
    public void aSourceShowsItsHeaderRowsAboveItsThemesAndBackReturns() throws Exception {
        Start.install(Arrays.asList("com.example.band.pink | 핑크 | permission com.nhn.android.band.THEME_PERMISSION"));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Start.tap(activity, "밴드");
        // The source's target is not installed, so its install link comes first, then the title
        // row, then the single matching theme.
        assertEquals(Arrays.asList("밴드 설치하기", "목록", "핑크"), Start.screen(activity));

        Start.tap(activity, "back");
        assertEquals(THEME_SOURCES, Start.screen(activity));
    }

    /**
     * True when any message logged under tag contains text; used to see that each library received
     * its key.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
