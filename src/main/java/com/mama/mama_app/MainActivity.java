/*
 * Registers a PluginHandler, built with kind 0 and this activity, on the "app/channel" channel at
 * creation. installApk streams an APK into a PackageInstaller session and commits it with a
 * PendingIntent aimed back at this activity. The installer's status therefore arrives in
 * onNewIntent, which starts the confirmation screen when the user must act.
 */
package com.mama.mama_app;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Bundle;

import app.channel.PluginHandler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {
    public static final String CHANNEL = "app/channel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b1.Messenger.setMethodCallHandler(CHANNEL, new PluginHandler(0, this));
    }

    // Hands the APK at path to the system installer; the session's status comes back in onNewIntent.
    public void installApk(String path) throws IOException {
        PackageInstaller installer = getPackageManager().getPackageInstaller();
        try (InputStream in = new FileInputStream(path)) {
            int id = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(id)) {
                // Length -1 leaves the size unknown; the loop below copies 64 KiB chunks until
                // read reports the end.
                try (OutputStream out = session.openWrite("update.apk", 0, -1)) {
                    byte[] buffer = new byte[65536];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                Intent status = new Intent(this, MainActivity.class);
                // The session id as request code keeps each session's PendingIntent separate, and
                // FLAG_MUTABLE lets the installer fill in the status extras.
                session.commit(PendingIntent.getActivity(this, id, status, PendingIntent.FLAG_MUTABLE).getIntentSender());
            }
        }
    }

    // The installer asks the user to confirm through the intent that it sends.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without a status extra the default 1 is not the pending status, so nothing is started.
        if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, 1) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            startActivity(intent.getParcelableExtra(Intent.EXTRA_INTENT));
        }
    }
}
