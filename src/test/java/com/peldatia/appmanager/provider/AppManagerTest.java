/*
 * Exercises the installer and uninstaller sources directly through ProviderFactory on a bare
 * Activity. It checks the rows they list and the intent a tap starts, read back from the
 * activity's shadow.
 */
package com.peldatia.appmanager.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.peldatia.appmanager.info.Info;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import host.Start;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theInstallerListsTheApkFilesAndATapStartsTheInstall() throws Exception {
        Start.install(Arrays.asList("com.example.game | 퍼즐 | apk Download/puzzle.apk"));
        // An empty file cannot be parsed as an archive, so it is listed under its file name; with
        // the readable archive that makes two rows.
        new File(Environment.getExternalStorageDirectory(), "Download/unread.apk").createNewFile();
        // Not an .apk, so skipped.
        new File(Environment.getExternalStorageDirectory(), "Download/notes.txt").createNewFile();

        Provider provider = ProviderFactory.getProvider(activity, ProviderFactory.APK);
        List<Info> list = provider.getList(activity);
        assertEquals(2, list.size());
        find(list, "unread.apk");

        // Tapping the readable archive's row must start an install of that same file.
        provider.onItemClick(activity, find(list, "퍼즐"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data URI is built from the path found during the walk, not from the package.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Download/puzzle.apk")), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    @Test
    public void theInstallerListsNothingWithoutApkFiles() throws Exception {
        // Storage holding no .apk gives an empty list rather than an error.
        new File(Environment.getExternalStorageDirectory(), "notes.txt").createNewFile();

        assertEquals(0, ProviderFactory.getProvider(activity, ProviderFactory.APK).getList(activity).size());
    }

    @Test
    public void theUninstallerListsTheInstalledAppsAndATapStartsTheUninstall() throws Exception {
        Start.install(Arrays.asList("com.example.notes | 메모장"));

        Provider provider = ProviderFactory.getProvider(activity, ProviderFactory.INSTALLED);
        provider.onItemClick(activity, find(provider.getList(activity), "메모장"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        // The row's package name goes into the package: URI.
        assertEquals("package:com.example.notes", intent.getDataString());
    }

    /**
     * Looks up a row by display name and fails the test with the missing name when none matches.
     */
    private static Info find(List<Info> list, String name) {
        for (Info info : list) {
            if (info.getName().equals(name)) {
                return info;
            }
        }
        throw new AssertionError(name + " is not listed");
    }
}
