/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: its core. It loads the
 * channel adapter (package qd), forwards the app's events to it and passes the game's requests and
 * the channel's answers between the two. As a billing stand-in it answers a payment unpaid (5),
 * unless a test's own call to setPayAnswer has set the answer to the next one.
 */
package com.tygrm.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRCPUI;
import com.tygrm.sdk.bean.TYRInitResult;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRLoginResult;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRPayResult;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.IApplicationCB;
import com.tygrm.sdk.cb.ILoginCB;
import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.cb.IPayCB;
import com.tygrm.sdk.cb.ISubmitCB;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import org.json.JSONObject;

import qd.TYApplication;
import qd.TYInit;
import qd.TYLogin;
import qd.TYPay;
import qd.TYSubmit;

public class TYRSDK {
    private static final int PAY_UNPAID = 5;
    private static TYRSDK instance;
    private static Context appContext;

    private IApplicationCB applicationCB;
    private IOtherCB activityListener;
    private TYRSDKListener listener;
    private ILoginCB loginCB;
    private IPayCB payCB;
    private ISubmitCB submitCB;
    private boolean loginAsked = false;
    private int payAnswer = PAY_UNPAID;

    public static TYRSDK getInstance() {
        if (instance == null) {
            instance = new TYRSDK();
        }
        return instance;
    }

    /** The channel's parameters, the JSON in the application's meta-data TYR_SUB_SDK_PARAM. */
    public static JSONObject getSubSdkParam() {
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            return new JSONObject(info.metaData.getString("TYR_SUB_SDK_PARAM"));
        } catch (Exception e) {
            TYRL.e("getSubSdkParam: " + e);
            return new JSONObject();
        }
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        appContext = base;
        applicationCB = new TYApplication(base);
        applicationCB.onAttachBaseContext(base, application);
    }

    public void onAppCreate(Application application) {
        applicationCB.onCreate(application);
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        applicationCB.onConfigurationChanged(newConfig, application);
    }

    public void onTerminate(Application application) {
        applicationCB.onTerminate(application);
    }

    public void setIActivityListener(IOtherCB listener) {
        activityListener = listener;
    }

    public void TYRInit(Activity activity, TYRSDKListener listener) {
        this.listener = listener;
        loginCB = new TYLogin(activity);
        payCB = new TYPay(activity);
        submitCB = new TYSubmit(activity);
        new TYInit(activity).onCall(new TYRInitResult());
    }

    public void setInitResult(boolean ok, String msg) {
        if (ok) {
            listener.onInitChange(1, msg);
        }
    }

    public void login() {
        loginAsked = true;
        loginCB.onCall(new TYRLoginResult());
    }

    /** A sign-in the game did not ask for through login() is an account switch. */
    public void setLoginResult(boolean ok, TYRLoginBean bean) {
        if (loginAsked) {
            loginAsked = false;
            listener.onLoginChange(ok ? 2 : 3, bean);
        } else if (ok) {
            listener.onSwitchAccount(bean);
        }
    }

    public void setSubSDKLogout() {
        listener.onSwitchAccount(null);
    }

    public void pay(TYRPayGameParams params) {
        TYRCPUI user = new TYRCPUI();
        user.setZoneid(params.getServerId());
        user.setZonename(params.getServerName());
        user.setRoleid(params.getRoleid());
        user.setRolename(params.getRolename());
        TYRPayResult order = new TYRPayResult();
        order.setRelease_order_no(params.getCporder_sn());
        order.setProduct_name(params.getProduct_name());
        order.setAmount(String.valueOf(params.getAmount()));
        order.setCp_userinfo(user);
        payCB.onCall(order);

        int answer = payAnswer;
        payAnswer = PAY_UNPAID;
        listener.onPayResult(answer, new TYRPayBean(params.getCporder_sn(), answer == PAY_UNPAID ? "未支付" : ""));
    }

    /** For tests only: the answer to the next payment, 4 paid, 6 or 7 cancelled. */
    public void setPayAnswer(int code) {
        payAnswer = code;
    }

    public void reportedRoleInfo(TYRUploadInfo info) {
        submitCB.onCall(info);
    }

    public void onCreate(Activity activity) {
        activityListener.onCreate(activity);
    }

    public void onStart(Activity activity) {
        activityListener.onStart(activity);
    }

    public void onResume(Activity activity) {
        activityListener.onResume(activity);
    }

    public void onPause(Activity activity) {
        activityListener.onPause(activity);
    }

    public void onStop(Activity activity) {
        activityListener.onStop(activity);
    }

    public void onRestart(Activity activity) {
        activityListener.onRestart(activity);
    }

    public void onDestroy(Activity activity) {
        activityListener.onDestroy(activity);
    }

    public void onNewIntent(Intent intent, Activity activity) {
        activityListener.onNewIntent(intent, activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        activityListener.onActivityResult(requestCode, resultCode, data, activity);
    }

    public void onConfigurationChanged(Configuration newConfig, Activity activity) {
        activityListener.onConfigurationChanged(newConfig, activity);
    }

    public void onBackPressed(Activity activity) {
        activityListener.onBackPressed(activity);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        activityListener.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    /** Only the back key goes to the channel; when none takes it, the game shows its own exit. */
    public void onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack callBack) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return;
        }
        if (activityListener == null || !activityListener.onKeyDown(activity, keyCode, event, callBack)) {
            callBack.onGameExcit();
        }
    }
}
