/*
 * Robolectric tests of MainActivity's channel methods. Each sends a named call through
 * b1.Messenger to the handler that onCreate registered. It then checks the reply's result, error
 * code or not-implemented flag, and any activity the shadow saw started.
 */
package com.mama.mama_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup runs onCreate, which registers the channel handler that call relies on.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private static i4.l_2 call(String method, Map<String, Object> arguments) {
        return b1.Messenger.send(MainActivity.CHANNEL, new b1.c_2(method, arguments));
    }

    @Test
    public void apkDirIsMadeInTheCacheDir() {
        File dir = new File(activity.getExternalCacheDir(), "update");
        assertEquals(dir.getPath(), call("apkDir", null).result);
        assertTrue(dir.isDirectory());
    }

    @Test
    public void installApkCommitsASessionAndStartsTheConfirmation() throws Exception {
        File apk = File.createTempFile("update", ".apk");
        // An empty temp file installs with result true, and the status intent that installApk
        // commits targets MainActivity.
        assertEquals(Boolean.TRUE, call("installApk", Map.of("path", apk.getPath())).result);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Intent confirm = new Intent("confirm");
        // Delivers what the installer sends when it needs the user, so onNewIntent must start the
        // wrapped confirm intent.
        controller.newIntent(new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm));
        assertEquals("confirm", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void installApkErrors() {
        // An empty path is rejected as BAD_ARG; a missing file fails as INSTALL_FAILED, naming the
        // path and leaving result null.
        assertEquals("BAD_ARG", call("installApk", Map.of("path", "")).error);
        i4.l_2 reply = call("installApk", Map.of("path", "/no/such.apk"));
        assertEquals("INSTALL_FAILED", reply.error);
        assertTrue(reply.message.contains("/no/such.apk"));
        assertEquals(null, reply.result);
    }

    @Test
    public void openInstallSettingsStartsTheScreenForThisPackage() {
        assertEquals(Boolean.TRUE, call("openInstallSettings", null).result);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", started.getAction());
        assertEquals(Uri.parse("package:com.mama.mama_app"), started.getData());
    }

    @Test
    public void appInfoComesFromTheManifest() {
        assertEquals(Map.of("packageName", "com.mama.mama_app", "versionCode", 1L, "versionName", "1.0.0"), call("appInfo", null).result);
    }

    @Test
    public void canInstallFollowsThePermission() {
        assertEquals(false, call("canInstall", null).result);
        // Reset in finally so the permission is off again even if the assertion fails.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        try {
            assertEquals(true, call("canInstall", null).result);
        } finally {
            shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        }
    }

    @Test
    public void readChannelFindsTheEntryInTheSigningBlock() throws Exception {
        byte[] json = "{\"channel\":\"store\"}".getBytes(StandardCharsets.UTF_8);
        // Two ID-value pairs, each an 8-byte length, a 4-byte id and a value: 12 + 2 for a short
        // and 12 + 19 for this JSON, so pairs is 45.
        int pairs = 12 + 2 + 12 + json.length;
        ByteBuffer apk = ByteBuffer.allocate(8 + pairs + 24 + 22).order(ByteOrder.LITTLE_ENDIAN);
        // The block opens with its size, which counts everything after this 8-byte field: the
        // pairs, the 8-byte size copy and the 16-byte magic, 45 + 24 = 69.
        apk.putLong(pairs + 24).putLong(6).putInt(7).putShort((short) 0);
        apk.putLong(4 + json.length).putInt(0x71777777).put(json);
        apk.putLong(pairs + 24).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // A 22-byte end-of-central-directory record whose central directory offset, 77, points
        // just past the block; its last 2 bytes, the comment length, stay zero.
        apk.putInt(0x06054b50).putInt(0).putInt(0).putInt(0).putInt(8 + pairs + 24);
        File file = File.createTempFile("signed", ".apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(apk.array());
        }
        // readChannel then reads this 99-byte file through sourceDir.
        activity.getApplicationInfo().sourceDir = file.getPath();
        assertEquals("store", call("readChannel", null).result);
    }

    @Test
    public void readChannelIsEmptyWithoutASigningBlock() {
        // The default sourceDir has no signing block, so the channel is empty.
        assertEquals("", call("readChannel", null).result);
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        // A method name the handler doesn't know is answered as not implemented.
        assertTrue(call("upgrade", null).notImplemented);
    }
}
