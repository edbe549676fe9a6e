/*
 * Stand-in for the Flurry analytics SDK, which can't be had here: it takes the API key, logs that it
 * has it, and sends nothing.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

    public static void init(Context context, String apiKey) {
        Log.i("FlurryAgent", "session for " + apiKey + "; nothing is sent");
    }
}
