/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: its logger.
 */
package com.tygrm.sdk;

import android.util.Log;

public class TYRL {

    public static void e(String msg) {
        Log.e("TYRL", msg);
    }
}
