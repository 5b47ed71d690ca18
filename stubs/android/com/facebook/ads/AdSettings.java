// Stand-in for the Facebook Audience Network SDK: test devices are only noted in the log.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
        Log.d("AdSettings", "test device: " + deviceIdHash);
    }
}
