/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: what the channel adapter does on the activity's events.
 */
package com.tygrm.sdk.cb;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tygrm.sdk.bean.TYRABean;

public interface IOtherCB {
    void onGameLogout(TYRABean bean);

    void onCreate(Activity mActivity);

    void onStart(Activity mActivity);

    void onResume(Activity mActivity);

    void onPause(Activity mActivity);

    void onStop(Activity mActivity);

    void onDestroy(Activity mActivity);

    void onRestart(Activity mActivity);

    void onNewIntent(Intent intent, Activity mActivity);

    void onBackPressed(Activity mActivity);

    /** True when the adapter takes the key. */
    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack callBack);

    void onAttachedToWindow(Activity mActivity);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity mActivity);

    void onRestoreInstanceState(Bundle savedInstanceState, Activity mActivity);

    void onSaveInstanceState(Bundle outState, Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data, Activity mActivity);

    void onConfigurationChanged(Configuration newConfig, Activity mActivity);
}
