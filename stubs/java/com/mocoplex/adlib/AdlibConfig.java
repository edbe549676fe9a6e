/*
 * Stand-in for the Adlib ad SDK, which can't be had here: it holds the key that the app sets.
 */
package com.mocoplex.adlib;

public class AdlibConfig {

    private static final AdlibConfig INSTANCE = new AdlibConfig();

    private String adlibKey;

    public static AdlibConfig getInstance() {
        return INSTANCE;
    }

    public void setAdlibKey(String adlibKey) {
        this.adlibKey = adlibKey;
    }

    public String getAdlibKey() {
        return adlibKey;
    }
}
