/*
 * Opens sources on the main screen and checks the header rows above their lists and what each
 * header link starts. A header is the target app's row when that app is installed, else its store
 * link, then any links the source adds, then the title row; open cuts the screen at the title.
 */
package com.peldatia.appmanager.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.peldatia.android.thememanager.MainActivity;
import com.peldatia.appmanager.info.Info;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.List;

import host.Start;

@RunWith(RobolectricTestRunner.class)
public class HeaderViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aMissingTargetShowsItsInstallLinkToTheStorePage() {
        // The target is not installed, so the header is its install link and then the title.
        assertEquals(Arrays.asList("앱 보호 설치하기", "목록"), open("앱 보호"));

        Start.tap(activity, "앱 보호 설치하기");
        assertStarted(Intent.ACTION_VIEW, "market://details?id=com.brainpub.protecter", null);
    }

    @Test
    public void anInstalledTargetShowsItsRowAndTheShopLinkStartsThePhonegugiIntent() throws Exception {
        // Installing the targets turns their install links into plain rows.
        Start.install(Arrays.asList("com.nhn.android.band | BAND", "com.peldatia.android.dodolcalendar | 달력"));

        assertEquals(Arrays.asList("밴드", "폰꾸미기 테마샵", "목록"), open("밴드"));
        Start.tap(activity, "폰꾸미기 테마샵");
        // This source's shop link starts its own action, unlike the default used by the second
        // source below.
        assertStarted("band.enter_list", null, "com.brainpub.phonedecor");

        Start.tap(activity, "back");
        open("도돌캘린더");
        Start.tap(activity, "폰꾸미기 테마샵");
        assertStarted("market.enter_list", null, "com.brainpub.phonedecor");
    }

    @Test
    public void aSourceWithNoTargetShowsOnlyItsTitle() {
        // With no target package, getInstallLinkView returns null, leaving only the title.
        assertEquals(Arrays.asList("목록"), open("All"));
    }

    @Test
    public void goLauncherAsksBeforeOpeningAStorePage() {
        open("GO 런처");
        Start.tap(activity, "GO 런처 설치하기");
        // The two answers to the prompt open store pages of two different packages.
        Start.tap(activity, "좋아요");
        assertStarted(Intent.ACTION_VIEW, "market://details?id=com.peldatia.launcher", null);

        Start.tap(activity, "GO 런처 설치하기");
        Start.tap(activity, "싫어요");
        assertStarted(Intent.ACTION_VIEW, "market://details?id=com.gau.go.launcherex", null);
    }

    @Test
    public void fontLinksToPhonegugiAndItsFontShop() {
        assertEquals(Arrays.asList("폰꾸미기 설치하기", "폰꾸미기 테마샵", "목록"), open("글꼴"));

        Start.tap(activity, "폰꾸미기 설치하기");
        assertStarted(Intent.ACTION_VIEW, "market://details?id=com.brainpub.phonedecor", null);
        Start.tap(activity, "폰꾸미기 테마샵");
        // The font shop link carries category1 set to font.
        assertEquals("font", assertStarted("market.enter_list", null, "com.brainpub.phonedecor").getStringExtra("category1"));
    }

    @Test
    public void dodolLauncherLinksToTheStoreSearch() throws Exception {
        Start.install(Arrays.asList("com.peldatia.launcher | 도돌"));

        // An installed target shows its row first; this source adds a store search link after the
        // shop link.
        assertEquals(Arrays.asList("도돌런처", "폰꾸미기 테마샵", "도돌런처 테마 더 받기", "목록"), open("도돌런처"));
        Start.tap(activity, "도돌런처 테마 더 받기");
        assertStarted(Intent.ACTION_VIEW, "market://search?q=도돌런처테마", null);
    }

    @Test
    public void aPreviewIsTheThemesDrawableOfAGivenName() throws Exception {
        Start.install(Arrays.asList("com.example.theme | 테마 | activity com.peldatia.launcher.theme",
                "com.example.plain | 민무늬 | activity com.peldatia.launcher.theme"));
        AssetManager assets = new AssetManager();
        assets.addAssetPath("target/theme.apk");
        // Registers resources built from a test archive as the ones the package manager returns
        // for the first theme, so only that theme has drawables to find.
        ShadowPackageManager.resources.put("com.example.theme",
                new Resources(assets, activity.getResources().getDisplayMetrics(), activity.getResources().getConfiguration()));

        Provider provider = ProviderFactory.getProvider(activity, ProviderFactory.THEME_DODOL_LAUNCHER);
        List<Info> themes = provider.getList(activity);
        assertEquals(2, themes.size());
        for (Info theme : themes) {
            // A preview is expected exactly for the theme with registered resources; the other
            // yields null.
            assertEquals(theme.getPackageName().equals("com.example.theme"), provider.getThumbnail(activity, theme) != null);
        }
    }

    /**
     * Taps a source and returns the screen's labels up to and including the title row.
     */
    private List<String> open(String source) {
        Start.tap(activity, source);
        return Start.screen(activity).subList(0, Start.screen(activity).indexOf("목록") + 1);
    }

    /**
     * Takes the next started intent and checks its action, data and package, where null expects
     * that field to be absent.
     */
    private Intent assertStarted(String action, String data, String packageName) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
        assertEquals(packageName, intent.getPackage());
        return intent;
    }
}
