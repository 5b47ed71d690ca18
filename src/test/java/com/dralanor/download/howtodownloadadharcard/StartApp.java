/*
 * Walks the same path as the tests: launch, the splash wait, Welcome, the start button and then
 * MainActivity. It prints every visible, non-empty text on each screen and the three stored
 * Facebook ids. The stub server is stopped in finally, even when a step throws.
 */
package com.dralanor.download.howtodownloadadharcard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralanor.download.howtodownloadadharcard.utils.PrefManager;
import com.download.aadharcard.andupdate.phoneche.uidi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adserver.AdServerStub;

/** Starts the app in its host as a user would and prints each screen; run with -Dtest=StartApp. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AdServerStub server = AppFlow.startAdServer(AdServerStub.DEFAULT_ANSWER);
        try {
            Splash_Activity splash = AppFlow.launch();
            print(splash);
            Welcome_Acti welcome = AppFlow.welcome(splash);
            // Prints null for any id that the answer did not provide.
            for (String key : new String[] {"PREF_BANNER_FB", "PREF_INTER_FB", "PREF_FB_NATIVID"}) {
                System.out.println("  stored " + key + " = " + PrefManager.getInstance().get(key));
            }
            print(welcome);
            welcome.findViewById(R.id.btn_start).performClick();
            print(AppFlow.follow(welcome, MainActivity.class));
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // An invisible view hides its children too, so its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks depth-first, visiting each group's children in their child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
