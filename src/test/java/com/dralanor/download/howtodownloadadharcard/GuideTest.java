/*
 * Runs Robolectric tests of the guide screens, starting the stub ad server with the default answer
 * before each test and stopping it after. Each test walks from launch to MainActivity. It then
 * checks that cards open Details_activity with the matching title and text and that back arrows
 * finish their screen. It also checks that the native ad, the banner and the interstitial appear
 * only when their ids are stored. Interstitial shows are counted through the log lines that the
 * InterstitialAd stub writes under its tag.
 */
package com.dralanor.download.howtodownloadadharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralanor.download.howtodownloadadharcard.utils.PrefManager;
import com.download.aadharcard.andupdate.phoneche.uidi.R;
import com.facebook.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import adserver.AdServerStub;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    private AdServerStub server;

    @Before
    public void startServer() throws Exception {
        server = AppFlow.startAdServer(AdServerStub.DEFAULT_ANSWER);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void cardsOpenTheirTopicAndBackArrowsClose() throws Exception {
        MainActivity main = AppFlow.openGuide();
        // liner2 pairs with title2 and secound, and liner7 with title7 and seventh.
        assertCardOpensTopic(main, R.id.liner2, R.string.title2, R.string.secound);
        assertCardOpensTopic(main, R.id.liner7, R.string.title7, R.string.seventh);
        // MainActivity's own back arrow finishes the whole guide screen.
        main.findViewById(R.id.back_img).performClick();
        assertTrue(main.isFinishing());
    }

    private void assertCardOpensTopic(MainActivity main, int card, int title, int text) {
        main.findViewById(card).performClick();
        Details_activity details = AppFlow.follow(main, Details_activity.class);
        // The details screen must show exactly the strings of the card that was clicked.
        assertEquals(main.getString(title), ((TextView) details.findViewById(R.id.title_img)).getText().toString());
        assertEquals(main.getString(text), ((TextView) details.findViewById(R.id.txt_details)).getText().toString());
        details.findViewById(R.id.back_img).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void guideScreensShowNativeAdBannerAndInterstitial() throws Exception {
        MainActivity main = AppFlow.openGuide();
        assertAdsShown(main);

        // Clears earlier log lines so that only the show caused by the next click is counted.
        ShadowLog.clear();
        main.findViewById(R.id.liner3).performClick();
        // One card click must show the interstitial exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // The details screen must carry the same three ads as the main screen.
        assertAdsShown(AppFlow.follow(main, Details_activity.class));
    }

    @Test
    public void emptyIdsShowNoNativeAdAndNoInterstitial() throws Exception {
        Splash_Activity splash = AppFlow.launch();
        AppFlow.awaitAdSettings();
        // Overwrites the native and interstitial ids after the server's answer is saved but before
        // Welcome reads them. The later screens therefore see empty ids while the banner id stays
        // set.
        PrefManager.getInstance().put("PREF_FB_NATIVID", "");
        PrefManager.getInstance().put("PREF_INTER_FB", "");
        Welcome_Acti welcome = AppFlow.welcome(splash);
        assertFalse(Welcome_Acti.isAdDisplayed);
        welcome.findViewById(R.id.btn_start).performClick();
        MainActivity main = AppFlow.follow(welcome, MainActivity.class);

        // No child in the container means no native ad view was added.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.native_ad_container)).getChildCount());
        ShadowLog.clear();
        main.findViewById(R.id.liner3).performClick();
        // With an empty interstitial id the card click must log no show.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    private void assertAdsShown(Activity activity) {
        // The checks are one native ad view in its container, a non-empty native title and an
        // AdView as the banner container's first child.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        assertFalse(((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString().isEmpty());
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerbotm)).getChildAt(0) instanceof AdView);
    }
}
