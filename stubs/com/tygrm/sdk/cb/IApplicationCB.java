/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: what the channel adapter does on the Application's events.
 */
package com.tygrm.sdk.cb;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationCB {
    void onAttachBaseContext(Context base, Application application);

    void onConfigurationChanged(Configuration newConfig, Application application);

    void onTerminate(Application application);

    void onCreate(Application application);
}
