package com.mama.mama_app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start example plays the UI engine's Dart side: it starts MainActivity, sends each call of -Dcalls
// ("method" or "method:key=value,...") on the app's channel, and prints each reply and any screen that
// the call started. -Dapk=FILE points ApplicationInfo.sourceDir at the installed APK.
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (System.getProperty("apk") != null) {
            activity.getApplicationInfo().sourceDir = System.getProperty("apk");
        }
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            String[] parts = call.split(":", 2);
            Map<String, Object> arguments = new HashMap<>();
            for (String argument : parts.length > 1 ? parts[1].split(",") : new String[0]) {
                String[] pair = argument.split("=", 2);
                arguments.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            i4.l_2 reply = b1.Messenger.send(MainActivity.CHANNEL, new b1.c_2(parts[0], arguments));
            System.out.println(parts[0] + " -> " + (reply.notImplemented ? "not implemented"
                    : reply.error != null ? "error " + reply.error + ": " + reply.message : reply.result));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("  started " + started.toUri(0));
            }
        }
    }
}
