/*
 * Provides test helpers that drive the app through Robolectric the way a user would. They start
 * the stub ad server and route the app's HTTP through it as a proxy, launch from the launcher
 * intent, and turn each recorded activity start into a built activity. After building, the helpers
 * idle the main looper so that posted work, such as native ad callbacks, has run before any
 * assertion.
 */
package com.dralanor.download.howtodownloadadharcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dralanor.download.howtodownloadadharcard.utils.PrefManager;
import com.download.aadharcard.andupdate.phoneche.uidi.R;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import adserver.AdServerStub;

/** Steps through the app as a user would, for the tests and the start example. */
class AppFlow {

    /** Starts the ad-server stand-in and points the app at it. */
    static AdServerStub startAdServer(Path answer) throws IOException {
        AdServerStub server = new AdServerStub(answer);
        // JVM proxy settings send the app's plain-HTTP requests to the stub while the app keeps
        // its own URL. System properties stay set for later tests in the same JVM until a new
        // server replaces them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 100 ms give the 10 s limit. When time runs out the loop returns without
        // failing, so the caller's next assertion reports the problem.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    static Intent assertOpens(Activity from, Class<? extends Activity> expected) {
        // Removes the recorded start from the queue, so a second call sees the start after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Builds the activity from the very intent that was started, so its extras arrive. setup
        // runs create, start and resume.
        T activity = Robolectric.buildActivity(expected, assertOpens(from, expected)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Splash_Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Splash_Activity1 takes the launcher intent and must forward to Splash_Activity, which is
        // the activity returned.
        return follow(Robolectric.buildActivity(Splash_Activity1.class, launcher).setup().get(), Splash_Activity.class);
    }

    /** Waits until the ad server's answer is kept. */
    static void awaitAdSettings() throws InterruptedException {
        // The stored PREF_APP_VERSION serves as the mark that the whole answer has been saved.
        waitFor(() -> PrefManager.getInstance().get("PREF_APP_VERSION") != null);
    }

    /** Waits for the ad server's answer and the splash screen's 2 s. */
    static Welcome_Acti welcome(Splash_Activity splash) throws InterruptedException {
        awaitAdSettings();
        // Moves the looper clock 2 s ahead, so the splash's delayed start fires without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return follow(splash, Welcome_Acti.class);
    }

    static MainActivity openGuide() throws InterruptedException {
        Welcome_Acti welcome = welcome(launch());
        welcome.findViewById(R.id.btn_start).performClick();
        return follow(welcome, MainActivity.class);
    }
}
