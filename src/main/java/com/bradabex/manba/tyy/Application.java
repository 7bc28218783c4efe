/*
 * Forwards application attach, create, configuration and terminate events to TYRSDK and keeps the
 * instance in a static field for getAppContext.
 */
package com.bradabex.manba.tyy;

import android.content.Context;
import android.content.res.Configuration;

import com.tygrm.sdk.core.TYRSDK;

public class Application extends android.app.Application {

    private static Application mcontext;

    public static Context getAppContext() {
        return mcontext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // super runs first, so the base context is attached when the SDK receives it.
        TYRSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TYRSDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TYRSDK.getInstance().onAppCreate(this);
        // Assigned after TYRSDK.onAppCreate returns, so getAppContext yields null during that call
        // and before onCreate.
        mcontext = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        TYRSDK.getInstance().onTerminate(this);
    }

}
