/*
 * Stand-in for the game's C++/script side, which the Java shell calls natively. It logs each result
 * that reaches the game as one line, tag LYSDKJavaCallCC: method, success, error code and result.
 */
package com.ly.sdk.jni;

import android.util.Log;

public class LYSDKJavaCallCC {

    public static void nativeCallback(String method, boolean isSuccess, int errCode, String result) {
        Log.i("LYSDKJavaCallCC", method + " " + isSuccess + " " + errCode + " " + result);
    }
}
