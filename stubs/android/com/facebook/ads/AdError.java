// Stand-in for the Facebook Audience Network SDK: why an ad did not load.
package com.facebook.ads;

public class AdError {

    /**
     * The SDK's AdError offers getErrorCode() and getErrorMessage(); this stub has only a message
     * field.
     */
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
