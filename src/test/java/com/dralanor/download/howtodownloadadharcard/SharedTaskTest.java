/*
 * Runs Robolectric tests of text shared to the app, where Splash_Activity1 receives an ACTION_SEND
 * plain-text intent. A Base64-encoded JSON payload opens task_view for add type "0" or
 * task_view_fb for "1", and that screen shows the payload's current_task. Any other text leads to
 * Splash_Activity.
 */
package com.dralanor.download.howtodownloadadharcard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dralanor.download.howtodownloadadharcard.Activity_wk.task_view;
import com.dralanor.download.howtodownloadadharcard.Activity_wk.task_view_fb;
import com.download.aadharcard.andupdate.phoneche.uidi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class SharedTaskTest {

    private static Splash_Activity1 share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // setup runs the whole create-start-resume cycle, so the activity has already handled the
        // shared text when it is returned.
        return Robolectric.buildActivity(Splash_Activity1.class, intent).setup().get();
    }

    private static String payload(String addType, String currentTask) {
        // Every key and value uses single quotes, so the test passes only if the app's JSON
        // parsing accepts them. Only add_type and current_task vary between calls.
        String json = "{'Sub_app_ids':'1,2','go_banenr':'b','go_inter':'i','fb_banenr':'b','fb_inter':'i','fb_native':'n',"
                + "'main_app_pkg':'p','time':'30','current_task':'" + currentTask + "','add_type':'" + addType + "',"
                + "'user_id':'7','unique_id':'u','referral':'r','sub_app_task':'t','sub_app_work':'w'}";
        // The basic java.util encoder uses the standard alphabet with padding, which the
        // android.util Base64.DEFAULT decode in PayloadParser reads back.
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void payloadOpensTheTaskScreenOfItsAdType() {
        // For example, add_type "0" with "Install and open the app" must open task_view, and that
        // screen must show the same text.
        task_view google = AppFlow.follow(share(payload("0", "Install and open the app")), task_view.class);
        assertEquals("Install and open the app", ((TextView) google.findViewById(R.id.current_task)).getText().toString());

        task_view_fb facebook = AppFlow.follow(share(payload("1", "Rate the app")), task_view_fb.class);
        assertEquals("Rate the app", ((TextView) facebook.findViewById(R.id.current_task)).getText().toString());
    }

    @Test
    public void textThatIsNotABase64JsonPayloadOpensTheSplashScreen() {
        // Text that does not decode to the expected JSON falls back to the splash screen.
        AppFlow.assertOpens(share("hello, not a task"), Splash_Activity.class);
    }
}
