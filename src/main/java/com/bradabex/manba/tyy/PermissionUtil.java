/*
 * Drives the runtime-permission step that must finish before the LY SDK unit is initialized. Below
 * Android 6.0, doPermission completes at once. Otherwise updatePermission requests every listed
 * dangerous permission that the manifest declares and the app lacks. The result lands in
 * AppActivity.onRequestPermissionsResult. A denial shows a dialog that either opens the settings
 * page, whose return runs updatePermission again, or exits the process. Completion sets
 * permissionInitDone, calls doInit and, when jsInitDone is already true, sends the doPermission
 * callback. All state is static, and every method reads AppActivity.activity.
 */
package com.bradabex.manba.tyy;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.ly.sdk.mgr.LYSDKManager;

import java.util.ArrayList;

public class PermissionUtil {
    private static boolean hasBeenResult = false;
    private static int reqPermission = 7;
    /**
     * Built on first use and reused, so repeated denials show the same dialog instead of stacking
     * new ones.
     */
    private static AlertDialog mPermissionDialog = null;
    /**
     * Request code for the settings page; AppActivity.onActivityResult matches it to recheck
     * permissions when the user returns.
     */
    static final int NOT_NOTICE = 2;
    /**
     * Replaced with a fresh list on every updatePermission call.
     */
    private static ArrayList<String> requestPermissionList = null;

    /**
     * jsInitDone decides whether completion also sends the doPermission callback through
     * nativeCallback.
     */
    public static boolean permissionInitDone = false;
    public static boolean jsInitDone = false;
    private static void cancelPermissionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.cancel();
        }
    }
    /**
     * Needs AppActivity.activity to be set; returns PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPer(String permission) {
        return ActivityCompat.checkSelfPermission(AppActivity.activity, permission);
    }

    public static void doPermission() {

        // Below Android 6.0 permissions are granted at install, so init completes without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0才用动态权限

            PermissionUtil.permissionInitDone = true;
            LYSDKManager.getInstance().getSDKUnit().doInit(AppActivity.activity,"init");
            if(PermissionUtil.jsInitDone)
            {
                LYSDKManager.getInstance().nativeCallback("doPermission",true,1,"");
            }
        } else {
            updatePermission();

        }
    }

    /**
     * Lists every permission the app's manifest requests, in manifest order; if the package lookup
     * fails the list is empty.
     */
    private static ArrayList<String> getManifestPermission() {
        ArrayList<String> manifestPermissions = new ArrayList<String>();
        PackageManager pm = AppActivity.activity.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(AppActivity.activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            for (int i = 0; i < permissions.length; i++) {
                manifestPermissions.add(permissions[i]);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return manifestPermissions;
    }

    /**
     * Sends the request with code 7; the answer arrives later in
     * AppActivity.onRequestPermissionsResult.
     */
    private static void requestPermission(ArrayList<String> permissions) {
        Log.d("onRequestPermissionsResult", "requestPermission");
        String[] strArray = new String[permissions.size()];
        strArray = permissions.toArray(strArray);
        ActivityCompat.requestPermissions(AppActivity.activity, strArray, reqPermission);
        return;
    }

    public static void showPermissionDialog() {
        if (mPermissionDialog == null) {
            // Has only two ways out: open settings or exit.
            mPermissionDialog = new AlertDialog.Builder(AppActivity.activity)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + AppActivity.activity.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            // Started for a result, so returning from settings reaches
                            // AppActivity.onActivityResult with NOT_NOTICE.
                            AppActivity.activity.startActivityForResult(intent, NOT_NOTICE);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtil.cancelPermissionDialog();
                            // Ends the whole process, so declining to grant permissions closes the
                            // app.
                            System.exit(0);
                        }
                    })
                    .create();
        }
        // Applied before every show, so neither the back key nor an outside touch can dismiss the
        // dialog.
        mPermissionDialog.setCancelable(false);
        mPermissionDialog.show();
    }

    public static void updatePermission() {
        // Returns without completing init on old devices; doPermission handles that case itself.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
        {
            return ;
        }
        // Only permissions in both lists are requested. For example, a manifest with INTERNET,
        // CAMERA and READ_PHONE_STATE, where CAMERA is already granted, yields [READ_PHONE_STATE],
        // because INTERNET is not in the list below.
        ArrayList<String> manifestPermissions = getManifestPermission();
        ArrayList<String> per = new ArrayList<String>();
        per.add(Manifest.permission.READ_CALENDAR);
        per.add(Manifest.permission.WRITE_CALENDAR);
        per.add(Manifest.permission.CAMERA);
        per.add(Manifest.permission.READ_CONTACTS);
        per.add(Manifest.permission.WRITE_CONTACTS);
        per.add(Manifest.permission.GET_ACCOUNTS);
        per.add(Manifest.permission.ACCESS_FINE_LOCATION);
        per.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        per.add(Manifest.permission.RECORD_AUDIO);
        per.add(Manifest.permission.READ_PHONE_STATE);
        per.add(Manifest.permission.CALL_PHONE);
        per.add(Manifest.permission.WRITE_CALL_LOG);
        per.add(Manifest.permission.ADD_VOICEMAIL);
        per.add(Manifest.permission.USE_SIP);
        per.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
        per.add(Manifest.permission.BODY_SENSORS);
        per.add(Manifest.permission.SEND_SMS);
        per.add(Manifest.permission.RECEIVE_SMS);
        per.add(Manifest.permission.READ_SMS);
        per.add(Manifest.permission.RECEIVE_WAP_PUSH);
        per.add(Manifest.permission.RECEIVE_MMS);
        per.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestPermissionList = new ArrayList<String>();
        // The result follows manifest order; a permission appears twice only if the manifest
        // declares it twice.
        for (String pMani : manifestPermissions) {
            for (String p : per) {
                if (p.equals(pMani) && PermissionUtil.checkSelfPer(p) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionList.add(p);
                }
            }
        }
        // With nothing missing, init completes synchronously here; otherwise completion waits for
        // the asynchronous result.
        if (requestPermissionList.size() > 0) {
            requestPermission(requestPermissionList);
        } else {
            PermissionUtil.permissionInitDone = true;
            LYSDKManager.getInstance().getSDKUnit().doInit(AppActivity.activity,"init");
            if(PermissionUtil.jsInitDone)
            {
                LYSDKManager.getInstance().nativeCallback("doPermission",true,1,"");
            }
        }
    }
}
