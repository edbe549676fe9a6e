/*
 * Stand-in for the Adlib ad SDK, which can't be had here: it takes the key, logs that it has it, and
 * serves no ad.
 */
package com.mocoplex.adlib;

import android.content.Context;
import android.util.Log;

public class AdlibManager {

    public static void start(Context context, String adlibKey) {
        Log.i("AdlibManager", "ads for " + adlibKey + "; no ad is served");
    }
}
