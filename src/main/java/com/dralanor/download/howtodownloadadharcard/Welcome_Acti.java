/*
 * Shows the welcome screen and notes in a static flag whether a Facebook interstitial id is
 * stored. Pressing the start button opens MainActivity.
 */
package com.dralanor.download.howtodownloadadharcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dralanor.download.howtodownloadadharcard.utils.PrefManager;
import com.download.aadharcard.andupdate.phoneche.uidi.R;

public class Welcome_Acti extends AppCompatActivity {

    /**
     * Static, so every instance shares it; each onCreate overwrites it, and the tests read it
     * after Welcome opens.
     */
    public static boolean isAdDisplayed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Needs a PrefManager to have been constructed earlier, because getInstance returns null
        // until one is built.
        String interId = (String) PrefManager.getInstance().get("PREF_INTER_FB");
        // A missing id (null) and an empty id both count as no ad.
        isAdDisplayed = interId != null && !interId.isEmpty();

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Welcome_Acti.this, MainActivity.class));
            }
        });
    }
}
