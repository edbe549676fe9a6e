/*
 * Installs one package per marker and checks which packages each theme source lists, by display
 * name. The permission- and receiver-based targets are installed beside their own themes. The
 * expectations show that a source leaves out its target even when the target carries the same
 * marker.
 */
package com.peldatia.appmanager.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.peldatia.appmanager.info.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Start;

@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {

    @Test
    public void eachSourceListsThePackagesWithItsMarkerButItsOwnTarget() throws Exception {
        // Each entry gives a package, its label and, for most, the permission, activity action or
        // receiver that marks it; the first carries no marker and is expected in no list.
        Start.install(Arrays.asList(
                "com.example.none | 무표시",
                "t.band | 밴드 | permission com.nhn.android.band.THEME_PERMISSION",
                "t.dodol | 도돌 | activity com.peldatia.launcher.theme",
                "t.kakao | 카카오 | activity com.kakao.talk.theme",
                "t.go | 고 | activity com.gau.go.launcherex.theme",
                "t.locker | 락커 | activity com.jiubang.goscreenlock.theme",
                "t.contacts | 연락처 | activity com.jbapps.contactpro.theme",
                "t.sms | 문자 | activity com.jb.gosms.theme",
                "t.q2 | 키보드 | activity com.fiberthemax.OpQ2keyboard.theme",
                "t.note | 노트 | permission com.brainpub.phonekuk_note.V1",
                "com.brainpub.phonekuk_note | 슈퍼노트 | permission com.brainpub.phonekuk_note.V1",
                "t.home | 홈 | activity com.kakao.home.theme",
                "t.protect | 보호 | permission com.brainpub.protecter.V1",
                "com.brainpub.protecter | 앱 보호 | permission com.brainpub.protecter.V1",
                "t.sticker | 스티커 | permission com.brainpub.phonedecor.V1",
                "com.brainpub.phonedecor | 폰꾸미기 | permission com.brainpub.phonedecor.V1",
                "t.calendar | 달력 | receiver com.peldatia.android.dodolcalendartheme.HANDS_UP",
                "com.peldatia.android.dodolcalendar | 도돌캘린더 | receiver com.peldatia.android.dodolcalendartheme.HANDS_UP",
                "com.monotype.android.font.a | 가 ",
                "t.dodolfont | 나 | activity com.peldatia.launcher.font",
                "t.notefont | 다 | permission com.brainpub.supernote.font.V1"));

        // THEME_ALL is expected to list the same single package as THEME_Q2KEYBOARD.
        assertEquals(Arrays.asList("키보드"), names(ProviderFactory.THEME_ALL));
        assertEquals(Arrays.asList("밴드"), names(ProviderFactory.THEME_BAND));
        assertEquals(Arrays.asList("도돌"), names(ProviderFactory.THEME_DODOL_LAUNCHER));
        assertEquals(Arrays.asList("카카오"), names(ProviderFactory.THEME_KAKAOTALK));
        // This source and THEME_GO_LAUNCHER_ACE both expect the package with the same activity
        // action.
        assertEquals(Arrays.asList("고"), names(ProviderFactory.THEME_GO_LAUNCHER));
        assertEquals(Arrays.asList("락커"), names(ProviderFactory.THEME_GO_LOCKER));
        assertEquals(Arrays.asList("연락처"), names(ProviderFactory.THEME_GO_CONTACTS));
        assertEquals(Arrays.asList("문자"), names(ProviderFactory.THEME_GO_SMS));
        assertEquals(Arrays.asList("키보드"), names(ProviderFactory.THEME_Q2KEYBOARD));
        // The other package declaring this permission is expected to be left out, as
        // getPermissionList skips the package named by excludedPackage.
        assertEquals(Arrays.asList("노트"), names(ProviderFactory.THEME_SUPERNOTE));
        assertEquals(Arrays.asList("고"), names(ProviderFactory.THEME_GO_LAUNCHER_ACE));
        assertEquals(Arrays.asList("홈"), names(ProviderFactory.THEME_KAKAOHOME));
        assertEquals(Arrays.asList("보호"), names(ProviderFactory.THEME_APP_PROTECTOR));
        assertEquals(Arrays.asList("스티커"), names(ProviderFactory.THEME_PHONEGUGI_STICKER));
        // Matched by a receiver; the target with the same receiver is left out here too.
        assertEquals(Arrays.asList("달력"), names(ProviderFactory.THEME_DODOL_CALENDAR));
        // Fonts come from three markers; every row but the first is named with its source's label
        // in brackets before the package label.
        assertEquals(Arrays.asList("가", "[도돌런처] 나", "[슈퍼노트] 다"), names(ProviderFactory.THEME_FONT));
    }

    /**
     * Builds a fresh provider from the factory for each code and returns its rows' names in list
     * order, using the application context.
     */
    private static List<String> names(int theme) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<String>();
        for (Info info : ProviderFactory.getProvider(context, theme).getList(context)) {
            names.add(info.getName());
        }
        return names;
    }
}
