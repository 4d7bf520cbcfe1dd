package com.belvarex.mobile;

import android.app.Application;

/**
 * The app, as the host starts it from AndroidManifest.xml.
 */
public class WWApplication extends Application {

    private static WWApplication instance;

    /**
     * The running application, set once the host has created it.
     */
    public static WWApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
