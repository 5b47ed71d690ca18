// Stand-in for the Facebook Audience Network SDK: a banner that shows as a plain coloured strip
// of its size once it has loaded for a non-empty placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Loads at once with no request and no listener call, unlike the SDK's network load.
     */
    public void loadAd() {
        if (placementId != null && !placementId.isEmpty()) {
            setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
            setText("Ad");
        }
    }
}
