package com.dalronor.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, as its launcher would, and taps the icons named on the
 * command line by view id: mvn -q test-compile exec:exec -Dtap="university paintroller".
 * Prints each intent that the app starts and whether add_layout shows. Not run by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader: hand the taps on as a property.
        System.setProperty("start.taps", String.join(" ", args));
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalronor.weather");
        Activity activity = null;
        while (intent != null) {
            System.out.println("started " + describe(intent));
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        for (String id : System.getProperty("start.taps", "").split(" +")) {
            if (id.isEmpty()) {
                continue;
            }
            activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()))
                    .performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + describe(next));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        boolean shows = activity.findViewById(R.id.add_layout).getVisibility() == View.VISIBLE;
        System.out.println("add_layout " + (shows ? "shows" : "hidden"));
    }

    private static String describe(Intent intent) {
        return String.format("action=%s data=%s package=%s component=%s", intent.getAction(),
                intent.getDataString(), intent.getPackage(),
                intent.getComponent() == null ? null : intent.getComponent().getClassName());
    }
}
