package com.peldatia.appmanager;

public class Flurry {

    /**
     * Handed to the analytics agent when BaseActivity is created.
     */
    public static String API_KEY;
}
