/*
 * Runs Robolectric tests of the start-up path. With a working ad server, the stored ids must match
 * the default answer, and Welcome must lead to MainActivity. A non-JSON answer or an unreachable
 * server shows a "Please Try again" toast and still reaches Welcome after 2 s. With no network,
 * the first activity shows a toast and finishes without starting anything. Each test that needs a
 * server starts its own.
 */
package com.dralanor.download.howtodownloadadharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dralanor.download.howtodownloadadharcard.utils.PrefManager;
import com.download.aadharcard.andupdate.phoneche.uidi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import adserver.AdServerStub;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AdServerStub server;

    @After
    public void stopServer() {
        // noNetworkSaysSoAndFinishes starts no server, and JUnit makes a fresh instance for each
        // test, so the field can be null here.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void launchKeepsAdSettingsAndOpensWelcomeThenGuide() throws Exception {
        server = AppFlow.startAdServer(AdServerStub.DEFAULT_ANSWER);
        Splash_Activity splash = AppFlow.launch();
        AppFlow.awaitAdSettings();

        PrefManager prefs = PrefManager.getInstance();
        // These four values must match what the default answer file holds.
        assertEquals("fb-banner-id", prefs.get("PREF_BANNER_FB"));
        assertEquals("fb-interstitial-id", prefs.get("PREF_INTER_FB"));
        assertEquals("fb-native-id", prefs.get("PREF_FB_NATIVID"));
        assertEquals("google-interstitial-id", prefs.get("PREF_INTER_GOOGLE"));
        // Launch is expected to write exactly two log lines under the OneSignal tag.
        assertEquals(2, ShadowLog.getLogsForTag("OneSignal").size());
        // Nothing has started yet, because the splash waits its 2 s before opening Welcome.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Welcome_Acti welcome = AppFlow.welcome(splash);
        assertTrue(Welcome_Acti.isAdDisplayed);
        welcome.findViewById(R.id.btn_start).performClick();
        AppFlow.assertOpens(welcome, MainActivity.class);
    }

    @Test
    public void answerThatIsNotJsonShowsTryAgainAndGoesOn() throws Exception {
        Path answer = Files.createTempFile("ads", ".json");
        // An HTML body cannot be parsed as JSON, which drives the failure path while the request
        // itself succeeds.
        Files.write(answer, "<html>busy</html>".getBytes());
        server = AppFlow.startAdServer(answer);
        assertTryAgainThenWelcome();
    }

    @Test
    public void serverThatIsDownShowsTryAgainAndGoesOn() throws Exception {
        // Starting and stopping at once leaves the proxy properties pointing at a closed port, so
        // the app's request cannot connect.
        AppFlow.startAdServer(AdServerStub.DEFAULT_ANSWER).stop();
        assertTryAgainThenWelcome();
    }

    private static void assertTryAgainThenWelcome() throws InterruptedException {
        Splash_Activity splash = AppFlow.launch();
        // Polls for up to 10 s until a toast appears.
        AppFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please Try again", ShadowToast.getTextOfLatestToast());
        // The 2 s splash delay still applies after a failed request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppFlow.assertOpens(splash, Welcome_Acti.class);
    }

    @Test
    public void noNetworkSaysSoAndFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Splash_Activity1 treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash_Activity1 first = Robolectric.buildActivity(Splash_Activity1.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        assertEquals("You are not connected to Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        // Nothing must start after the offline toast.
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
