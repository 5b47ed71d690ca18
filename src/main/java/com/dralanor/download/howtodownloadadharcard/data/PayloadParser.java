/*
 * Turns Base64 text into the UTF-8 string it encodes. Malformed input makes
 * android.util.Base64.decode throw IllegalArgumentException.
 */
package com.dralanor.download.howtodownloadadharcard.data;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class PayloadParser {

    public static String decode(String payload) {
        return new String(Base64.decode(payload, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
