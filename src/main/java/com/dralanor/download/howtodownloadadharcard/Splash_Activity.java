/*
 * Startup screen that fetches ad configuration from a remote endpoint with Volley, saves it
 * through PrefManager, and then opens Welcome_Acti after a two-second delay. onCreate constructs
 * PrefManager with this context before loadAds, whose response handler writes through
 * PrefManager.getInstance(). It also starts OneSignal and shows a toast when offline. A successful
 * response, malformed JSON and a network error all end in openWelcomeLater, so the app always
 * moves on. Only a status of "1" updates the stored values.
 */
package com.dralanor.download.howtodownloadadharcard;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.dralanor.download.howtodownloadadharcard.utils.PrefManager;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.download.aadharcard.andupdate.phoneche.uidi.R;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash_Activity extends AppCompatActivity {

    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcom);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This is constructed before loadAds queues the request, and the request's response
        // handler later writes through PrefManager.getInstance().
        PrefManager prefManager = new PrefManager(Splash_Activity.this);

        loadAds();

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // The connectivity check only shows a toast. The request is already queued, and without a
        // network its error listener still leads to Welcome_Acti.
        showNoInternetToast();

    }


    public void loadAds() {

        // A new request queue is created on each call.
        requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://adserver.example/banana/ads/49",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // Values are saved only when status equals "1". Any other status
                            // leaves the stored preferences as they were, but navigation still
                            // proceeds.
                            if (jsonObject1.getString("status").equals("1") ) {
                                JSONObject data1 = jsonObject1.getJSONObject("ads");

                                // Every getString runs before any put, so a single missing key
                                // throws JSONException, nothing is stored, and the catch block
                                // takes over.
                                String appVersion = data1.getString("version");
                                String googleBanner = data1.getString("banner");
                                String fbBanner = data1.getString("fb_banner");
                                String googleInterstrial = data1.getString("interstrial");
                                String fbInterstrial = data1.getString("fb_interstrial");
                                String googleAppId = data1.getString("g_app_id");
                                String facebookNativ = data1.getString("native");

                                // These two fixed values are written whenever the status is "1",
                                // whatever the response holds. MainActivity reads them as
                                // description and adShowTime.
                                PrefManager.getInstance().put("PREF_DESCRIPTION", "0");

                                PrefManager.getInstance().put("PREF_APP_VERSION", appVersion);

                                PrefManager.getInstance().put("PREF_AD_SHOW_TIME", "5000");

                                PrefManager.getInstance().put("PREF_BANNER_GOOGLE", googleBanner);
                                PrefManager.getInstance().put("PREF_INTER_GOOGLE", googleInterstrial);

                                PrefManager.getInstance().put("PREF_BANNER_FB", fbBanner);
                                PrefManager.getInstance().put("PREF_INTER_FB", fbInterstrial);

                                PrefManager.getInstance().put("PREF_MOREAPP_ID", googleAppId);
                                // Both activities' loadNativeAd methods read this placement id.
                                PrefManager.getInstance().put("PREF_FB_NATIVID", facebookNativ);
                            }

                            // Reached whenever parsing succeeds, including when the status is not
                            // "1".
                            openWelcomeLater();

                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Please Try again", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            openWelcomeLater();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Please Try again", Toast.LENGTH_SHORT).show();
                Log.e("Volley", "Error");
                openWelcomeLater();
            }
        }) {
            // Parameters sent with the request
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", "");
                return params;
            }
        };

        // This sets a 20000 ms timeout with 0 retries, so there is a single attempt. An unanswered
        // request reaches the error listener after about 20 seconds, and Welcome_Acti opens 2
        // seconds after that.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * Posts the navigation to a Handler on the calling thread's looper, which is the main thread
     * because Volley delivers callbacks there. finish removes the splash from the back stack.
     */
    private void openWelcomeLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash_Activity.this,Welcome_Acti.class));
                finish();
            }
        }, 2000);
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. With no
     * active network the info is null, and the method returns false.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void showNoInternetToast() {

        if (!isNetworkAvailable()) {

            Toast.makeText(this,"You are not connected to Internet", Toast.LENGTH_LONG).show();

        }
    }

}
