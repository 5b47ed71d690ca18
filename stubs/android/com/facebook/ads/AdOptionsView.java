// Stand-in for the Facebook Audience Network SDK: the "ad choices" mark beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        // Shows a plain "i" text, where the SDK shows the AdChoices icon.
        setText("i");
    }
}
