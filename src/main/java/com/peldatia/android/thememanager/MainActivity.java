/*
 * Sets the analytics key and a preference mode before handing startup to the shared base activity,
 * and sets the ad key before the base ad setup runs.
 */
package com.peldatia.android.thememanager;

import android.os.Bundle;

import com.peldatia.appmanager.BaseActivity;
import com.peldatia.appmanager.Flurry;
import com.peldatia.appmanager.Prefs;
import com.mocoplex.adlib.AdlibConfig;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These static values are assigned before super.onCreate, so they are already in place
        // while the base class starts up.
        Flurry.API_KEY = "YOUR_FLURRY_API_KEY";
        Prefs.mode = 1;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAds() {
        AdlibConfig.getInstance().setAdlibKey("YOUR_ADLIB_KEY");
        super.initAds();
    }

}
