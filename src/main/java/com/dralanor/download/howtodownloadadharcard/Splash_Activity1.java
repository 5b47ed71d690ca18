/*
 * Alternative entry point that expects to be launched by a plain-text ACTION_SEND share. The
 * shared text is a payload that PayloadParser decodes into JSON, and the JSON fields are copied
 * into UserSession. The session's task view type then decides whether task_view or task_view_fb
 * opens. Any other kind of launch, and any failure in decoding, parsing or reading a key, falls
 * back to Splash_Activity. Without a network the activity shows a toast and finishes.
 */
package com.dralanor.download.howtodownloadadharcard;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.dralanor.download.howtodownloadadharcard.Activity_wk.task_view;
import com.dralanor.download.howtodownloadadharcard.Activity_wk.task_view_fb;
import com.dralanor.download.howtodownloadadharcard.data.PayloadParser;
import com.dralanor.download.howtodownloadadharcard.data.UserSession;
import com.dralanor.download.howtodownloadadharcard.utils.PrefManager;
import com.download.aadharcard.andupdate.phoneche.uidi.R;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class Splash_Activity1 extends AppCompatActivity {

    /**
     * These hold the parsed values only between reading the JSON and passing them to the session
     * setters.
     */
    String subAppIds,goBannerId,goInterId,fbBannerId,fbInterId,fbNativeId,mainAppPkg,adTime;
    String currentTask;
    UserSession session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcom);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PrefManager prefManager = new PrefManager(Splash_Activity1.this);

        // Created before connectAndStart, which writes the parsed values into it.
        session = new UserSession(this);



        // handleSharedText may call finish, but onCreate still carries on to the OneSignal init
        // below.
        connectAndStart();


        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


    }




    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void connectAndStart() {
        // With no network the activity finishes and opens neither the task screens nor
        // Splash_Activity.
        if (isNetworkAvailable()) {
            handleSharedText();

        } else {
            Toast.makeText(this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            finish();
        }
    }




    private void handleSharedText() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // A send with a non-null type other than text/plain matches neither the inner branch nor
        // the else, so the activity stays open without navigating.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedText = intent.getExtras().getString(Intent.EXTRA_TEXT);
                String decodedData = null;
                try {
                    // Any exception thrown while decoding or parsing lands in the catch below.
                    decodedData = PayloadParser.decode(sharedText);

                    JSONObject jsonObject = new JSONObject(decodedData);
                    // The keys are read exactly as spelled. getString throws on a missing key, so
                    // if, for example, "user_id" is absent, add_type has already been stored but
                    // no later setter runs.
                    subAppIds = jsonObject.getString("Sub_app_ids");
                    goBannerId = jsonObject.getString("go_banenr");
                    goInterId = jsonObject.getString("go_inter");
                    fbBannerId = jsonObject.getString("fb_banenr");
                    fbInterId = jsonObject.getString("fb_inter");
                    fbNativeId = jsonObject.getString("fb_native");
                    mainAppPkg = jsonObject.getString("main_app_pkg");
                    adTime = jsonObject.getString("time");
                    currentTask = jsonObject.getString("current_task");

                    session.setAddType(jsonObject.getString("add_type"));

                    session.setUserId(jsonObject.getString("user_id"));

                    session.setUniqueId(jsonObject.getString("unique_id"));

                    session.setReferral(jsonObject.getString("referral"));

                    session.setSubAppTask(jsonObject.getString("sub_app_task"));
                    session.setSubAppWork(jsonObject.getString("sub_app_work"));


                    // The values held in fields are stored only after every direct setter above
                    // has succeeded.
                    session.setSubAppIds(subAppIds);
                    session.setGoogleBannerId(goBannerId);
                    session.setGoogleInterId(goInterId);
                    session.setFbBannerId(fbBannerId);
                    session.setFbInterId(fbInterId);
                    session.setFbNativeId(fbNativeId);
                    session.setTime(adTime);
                    session.setCurrentTask(currentTask);
                    session.setMainAppPkg(mainAppPkg);

                    // matches("0") is true only when the whole value is exactly "0". Any other
                    // value, such as "1", opens task_view_fb, and an exception here is caught
                    // below as well.
                    if (session.getTaskViewType().matches("0")) {
                        Intent intent1 = new Intent(Splash_Activity1.this, task_view.class);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(Splash_Activity1.this, task_view_fb.class);
                        startActivity(intent1);
                        finish();
                    }

                }catch (Exception e){
                    Log.e("error_123",""+e);
                    Intent splashIntent = new Intent(Splash_Activity1.this, Splash_Activity.class);
                    startActivity(splashIntent);
                    finish();
                }



            }
        }else{
            // A launch that is not a send, such as an ordinary launcher start, goes straight to
            // Splash_Activity.
            Intent splashIntent = new Intent(Splash_Activity1.this, Splash_Activity.class);
            startActivity(splashIntent);
            finish();
        }
    }

}
