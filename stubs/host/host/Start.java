/*
 * Host stand-in: runs the app in Robolectric on a stand-in device, as a person would use it.
 * Arguments: [device list] [--appmanager] [text to tap, or back] ...
 * The device list (stubs/device.txt unless a file is given first) is registered with Robolectric's
 * package manager; then MainActivity starts (BaseActivity with Prefs.mode 0 after --appmanager),
 * and the screen is printed, a line a row, before and after each tap.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.peldatia.android.thememanager.MainActivity;
import com.peldatia.appmanager.BaseActivity;
import com.peldatia.appmanager.Prefs;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The sandbox loads its own copy of this class, so the arguments travel as a property.
        System.setProperty("start.args", String.join("\n", args));
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String joined = System.getProperty("start.args", "");
        List<String> args = new ArrayList<String>(Arrays.asList(joined.isEmpty() ? new String[0] : joined.split("\n")));
        File deviceList = new File("stubs/device.txt");
        if (!args.isEmpty() && new File(args.get(0)).isFile()) {
            deviceList = new File(args.remove(0));
        }
        boolean appManager = !args.isEmpty() && args.get(0).equals("--appmanager");
        if (appManager) {
            args.remove(0);
        }
        install(Files.readAllLines(deviceList.toPath(), StandardCharsets.UTF_8));

        Activity activity;
        if (appManager) {
            Prefs.mode = 0;
            activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        } else {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        print(activity);
        for (String text : args) {
            System.out.println();
            System.out.println("> " + text);
            tap(activity, text);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("started: action=" + started.getAction() + " data=" + started.getData()
                        + " type=" + started.getType()
                        + " package=" + started.getPackage() + " extras=" + started.getExtras());
            }
            print(activity);
        }
    }

    /** Each line: package | label | marker, the marker being "permission NAME", "activity ACTION",
     *  "receiver ACTION", "apk PATH" (an archive on external storage, not installed) or nothing. */
    public static void install(List<String> deviceList) throws Exception {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String line : deviceList) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\\|");
            String packageName = fields[0].trim();
            String[] marker = fields.length > 2 ? fields[2].trim().split(" ", 2) : new String[] {""};
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.packageName = packageName;
            packageInfo.applicationInfo = new ApplicationInfo();
            packageInfo.applicationInfo.packageName = packageName;
            packageInfo.applicationInfo.nonLocalizedLabel = fields[1].trim();
            if (marker[0].equals("apk")) {
                File file = new File(Environment.getExternalStorageDirectory(), marker[1]);
                file.getParentFile().mkdirs();
                file.createNewFile();
                packageManager.setPackageArchiveInfo(file.getPath(), packageInfo);
                continue;
            }
            if (marker[0].equals("permission")) {
                PermissionInfo permission = new PermissionInfo();
                permission.name = marker[1];
                permission.packageName = packageName;
                packageInfo.permissions = new PermissionInfo[] {permission};
            }
            packageManager.installPackage(packageInfo);
            ComponentName component = new ComponentName(packageName, packageName + ".Theme");
            if (marker[0].equals("activity")) {
                packageManager.addActivityIfNotPresent(component);
                packageManager.addIntentFilterForActivity(component, new IntentFilter(marker[1]));
            } else if (marker[0].equals("receiver")) {
                packageManager.addReceiverIfNotPresent(component);
                packageManager.addIntentFilterForReceiver(component, new IntentFilter(marker[1]));
            }
        }
    }

    /** Taps the dialog button or the row that reads text, or presses back for "back". */
    public static void tap(Activity activity, String text) {
        AlertDialog dialog = showingDialog();
        if (dialog != null) {
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button != null && button.getText().toString().equals(text)) {
                    button.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        if (text.equals("back")) {
            activity.onBackPressed();
            return;
        }
        int position = screen(activity).indexOf(text);
        if (position < 0) {
            throw new IllegalArgumentException("nothing on the screen reads \"" + text + "\"");
        }
        ListView listView = listView(activity);
        View row = listView.getAdapter().getView(position, null, listView);
        // A header row handles its own tap; a list row is the list's item.
        if (!row.performClick()) {
            listView.performItemClick(row, position, position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity) {
        AlertDialog dialog = showingDialog();
        if (dialog != null) {
            System.out.println("dialog: " + text(dialog.getWindow().getDecorView()));
            return;
        }
        List<String> rows = screen(activity);
        System.out.println("-- " + activity.getClass().getSimpleName() + ", " + rows.size() + " rows");
        for (String row : rows) {
            System.out.println(row);
        }
    }

    /** The text of each row of the activity's list, headers first. */
    public static List<String> screen(Activity activity) {
        ListView listView = listView(activity);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            rows.add(text(listView.getAdapter().getView(i, null, listView)));
        }
        return rows;
    }

    private static AlertDialog showingDialog() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private static ListView listView(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    text.append(text.length() > 0 ? " | " : "").append(child);
                }
            }
        }
        return text.toString();
    }
}
