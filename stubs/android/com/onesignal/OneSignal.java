// Stand-in for the OneSignal push SDK, which can't be had here: the set-up calls that the splash
// screens make, with init() noting in the log that notifications were set up.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder a(boolean enabled) {
            return this;
        }

        public void init() {
            Log.i("OneSignal", "notifications set up for " + context.getPackageName());
        }
    }
}
