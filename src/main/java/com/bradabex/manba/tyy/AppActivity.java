/*
 * Hosts a Cocos2d-x game surface and relays lifecycle, key, intent and result callbacks to TYRSDK.
 * onCreate and onCreateView publish the instance in the static activity field, which the device-id
 * helpers and PermissionUtil read, so none of them may run before creation. View creation
 * initializes LYSDKManager with the GL view and, three seconds later, starts the permission flow.
 * The permission result comes back through onRequestPermissionsResult, and a return from the
 * settings screen through onActivityResult; each either reopens the flow or finishes SDK init.
 * Pause, resume and stop toggle isInBackgroud and the keep-screen-on flag.
 */
package com.bradabex.manba.tyy;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ly.sdk.mgr.LYSDKManager;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.core.TYRSDK;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static String TAG = "AppActivity";
    /**
     * Set by onCreate and onCreateView; every static helper here and in PermissionUtil
     * dereferences it, so none of them can be called before the activity exists.
     */
    public static AppActivity activity = null;
    public static Cocos2dxGLSurfaceView m_glSurfaceView=null;
    /**
     * Set true in onPause and false in onResume.
     */
    public static Boolean isInBackgroud=false;
    /**
     * Request code checked in onRequestPermissionsResult; it must equal
     * PermissionUtil.reqPermission, which issues the request, or results are never examined.
     */
    private static int reqPermission = 7;
    private static String getAndroidId() {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Tries IMEI, Android ID, Wi-Fi MAC, IMSI, SIM serial and finally a stored random UUID, in
     * that order, and takes the first usable one. Without phone-state permission the IMEI, MAC,
     * IMSI and SIM helpers all return "", so only the Android ID or the UUID can be chosen.
     */
    public static String getDeviceUniqueId() {
        String deviceUniqueId = getImei();
        // A value is unusable when it is null, empty or equal to the fixed string checked for that
        // source; IMSI and SIM serial are checked only for null and empty, and the UUID is not
        // checked at all.
        if (deviceUniqueId == null || deviceUniqueId.equals("") || deviceUniqueId.equals("000000000000000")) {
            deviceUniqueId = getAndroidId();
            if (deviceUniqueId == null || deviceUniqueId.equals("") || deviceUniqueId.equals("9774d56d682e549c")) {
                deviceUniqueId = getLocalMac();
                if (deviceUniqueId == null || deviceUniqueId.equals("") || deviceUniqueId.equals("02:00:00:00:00:00")) {
                    deviceUniqueId = getImsi();
                    if (deviceUniqueId == null || deviceUniqueId.equals("")) {
                        deviceUniqueId = getSimSerialId();
                        if (deviceUniqueId == null || deviceUniqueId.equals("")) {
                            deviceUniqueId = getUUID();
                        }
                    }
                }
            }
        }
        Log.d("getDeviceUniqueId", "getDeviceUniqueId: " + deviceUniqueId);
        return deviceUniqueId;
    }
    /**
     * Returns "" without READ_PHONE_STATE; with it the telephony value may still be null, which
     * the chain above treats like "".
     */
    private static String getImei() {
        int checkPer = PermissionUtil.checkSelfPer(Manifest.permission.READ_PHONE_STATE);
        if (checkPer != PackageManager.PERMISSION_GRANTED) {
            return "";
        } else {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(TELEPHONY_SERVICE);
            return tm.getDeviceId();
        }
    }
    /**
     * Turns a null subscriber id into "", so this helper never returns null.
     */
    private static String getImsi() {
        String imsi = "";
        int checkPer = PermissionUtil.checkSelfPer(Manifest.permission.READ_PHONE_STATE);
        if (checkPer != PackageManager.PERMISSION_GRANTED) {
            imsi = "";
        } else {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(TELEPHONY_SERVICE);
            imsi = tm.getSubscriberId();
            if (imsi == null || imsi.equals("")) {
                imsi = "";
            }
        }
        return imsi;
    }
    /**
     * Gated on READ_PHONE_STATE like the telephony helpers, not on a Wi-Fi permission; the
     * returned address may be null.
     */
    private static String getLocalMac() {
        String mac = "";
        int checkPer = PermissionUtil.checkSelfPer(Manifest.permission.READ_PHONE_STATE);
        if (checkPer != PackageManager.PERMISSION_GRANTED) {
            mac = "";
        } else {
            WifiManager mWifiManager = (WifiManager) activity.getSystemService(WIFI_SERVICE);
            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
            mac = mWifiInfo.getMacAddress();
        }
        return mac;
    }
    private static String getSimSerialId() {
        int checkPer = PermissionUtil.checkSelfPer(Manifest.permission.READ_PHONE_STATE);
        if (checkPer != PackageManager.PERMISSION_GRANTED) {
            return "";
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(TELEPHONY_SERVICE);
            return telephonyManager.getSimSerialNumber();
        }
    }
    /**
     * Last-resort id that survives restarts: the first call stores it in the private preferences
     * file GUEST_UUID under a key of the same name, and later calls return the stored value until
     * app data is cleared.
     */
    private static String getUUID() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("GUEST_UUID", Context.MODE_PRIVATE);
        String uuidKey = "GUEST_UUID";
        String uuid = sharedPreferences.getString(uuidKey, "");
        if (uuid.equals("")) {
            // A random UUID has 36 characters including four hyphens, so removing them leaves a
            // 32-character hex string.
            uuid = UUID.randomUUID().toString().replaceAll("-", "");
            // commit writes synchronously, so a call made right after this one already reads the
            // stored value.
            sharedPreferences.edit().putString(uuidKey, uuid).commit();
        }

        return uuid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK sees the result before the framework does.
        TYRSDK.getInstance().onActivityResult(requestCode, resultCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // NOT_NOTICE is the code PermissionUtil uses to open the app's system settings page
            // after a denial, so this branch runs when the user comes back from that page.
            case PermissionUtil.NOT_NOTICE:
                // After 500 ms the permissions are checked again: anything still missing is
                // requested again, otherwise SDK init completes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PermissionUtil.updatePermission();
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        TYRSDK.getInstance().onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        TYRSDK.getInstance().onConfigurationChanged(newConfig, this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Published before super.onCreate so the view-creation path and static helpers can already
        // use it.
        activity = this;
        // Window features must be requested before the content view is set, which happens inside
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Log.i("Cocos2dxGLSurfaceView", "onCreateView");
        activity=this;
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Red 5, green 6 and blue 5 bits, no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        m_glSurfaceView=glSurfaceView;
        // The LY SDK receives the activity and view before the permission flow can run, because
        // completing that flow calls into its SDK unit.
        LYSDKManager.getInstance().init(activity,glSurfaceView);
        // Starts the permission flow three seconds after the view exists; it either completes at
        // once or waits for onRequestPermissionsResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PermissionUtil.doPermission();
            }
        }, 3000);

        return glSurfaceView;
    }

    @Override
    public void onDestroy() {
        Log.i("Cocos2dxActivity", "onDestroy");
        TYRSDK.getInstance().onDestroy(this);
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown", "onKeyDown: "+keyCode);
        // Every key goes to TYRSDK first; its callback decides how an exit request is handled,
        // either by the channel (finish at once) or by the game (confirm dialog).
        TYRSDK.getInstance().onKeyDown(this, keyCode, event, new ITYRBackCallBack() {
            @Override
            public void onChannelExcit() {
                Log.d("onKeyDown", "onChannelExcit");
                // Closes the activity without asking.
                finish();
            }

            @Override
            public void onGameExcit() {
                Log.d("onKeyDown", "onGameExcit");
                // Asks for confirmation; only the positive button finishes the activity, and the
                // negative one just dismisses the dialog.
                new AlertDialog.Builder(AppActivity.this)
                        .setTitle("确定要退出吗")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        AppActivity.this.finish();
                                    }
                                }
                        )
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

            }
        });
        // Back is always consumed, so super.onKeyDown never handles it; leaving happens only
        // through the callbacks above.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent data) {
        TYRSDK.getInstance().onNewIntent(data, this);
        super.onNewIntent(data);
    }

    @Override
    protected void onPause() {
        Log.i("Cocos2dxActivity", "onPause");
        TYRSDK.getInstance().onPause(this);
        super.onPause();
        isInBackgroud=true;
        // Lets the screen turn off while paused; onResume sets the flag again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The SDK sees every result, including request codes this class does not handle.
        TYRSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        boolean permissionDenied = false;
        // Only the code-7 request is examined, and one denied entry is enough to show the settings
        // dialog. An empty grantResults array leaves permissionDenied false and counts as fully
        // granted.
        if (requestCode == reqPermission) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //用户拒绝了某一项权限
                    permissionDenied = true;
                    break;
                }
            }
        }
        if (permissionDenied) {
            PermissionUtil.showPermissionDialog();
        } else if (requestCode == reqPermission) {
            PermissionUtil.permissionInitDone = true;
            LYSDKManager.getInstance().getSDKUnit().doInit(AppActivity.activity,"init");
            if(PermissionUtil.jsInitDone)
            {
                LYSDKManager.getInstance().nativeCallback("doPermission",true,1,"");
            }
        }
    }


    @Override
    public void onRestart() {
        TYRSDK.getInstance().onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Log.i("Cocos2dxActivity", "onResume");
        TYRSDK.getInstance().onResume(this);
        super.onResume();
        isInBackgroud=false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStart() {
        TYRSDK.getInstance().onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.i("Cocos2dxActivity", "onStop");
        TYRSDK.getInstance().onStop(this);
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
