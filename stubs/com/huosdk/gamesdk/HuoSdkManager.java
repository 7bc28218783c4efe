/*
 * Stand-in for HuoSdk, the channel's sign-in and billing SDK, which no registry serves: its manager.
 * It keeps the listeners the channel adapter (package qd) gives it and logs what it is asked
 * (tag HuoSdkManager). The player's actions on its login screen are the static signIn and signOut.
 * As a billing stand-in it answers every payment unpaid.
 */
package com.huosdk.gamesdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;

import java.util.UUID;

public class HuoSdkManager {
    private static final String TAG = "HuoSdkManager";
    private static HuoSdkManager instance;

    private boolean landscape = false;
    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;

    public static HuoSdkManager getInstance() {
        if (instance == null) {
            instance = new HuoSdkManager();
        }
        return instance;
    }

    /** The player signs in on the login screen; an empty account fails. */
    public static void signIn(String account) {
        OnLoginListener listener = getInstance().loginListener;
        if (listener == null) {
            Log.i(TAG, "signIn: no login listener");
        } else if (TextUtils.isEmpty(account)) {
            listener.loginError(new LoginErrorMsg("账号不能为空"));
        } else {
            LogincallBack login = new LogincallBack();
            login.mem_id = account;
            login.uid = account;
            login.user_token = UUID.randomUUID().toString().replace("-", "");
            login.authInfo = new LogincallBack.AuthInfo();
            listener.loginSuccess(login);
        }
    }

    /** The player logs out in the channel. */
    public static void signOut() {
        OnLogoutListener listener = getInstance().logoutListener;
        if (listener == null) {
            Log.i(TAG, "signOut: no logout listener");
        } else {
            listener.logoutSuccess(1, "200", "logout");
        }
    }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        Log.i(TAG, "initSdk");
        listener.initSuccess("200", "init");
    }

    public void setScreenOrientation(boolean landscape) {
        this.landscape = landscape;
        Log.i(TAG, "setScreenOrientation " + landscape);
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void showLogin(boolean show) {
        Log.i(TAG, "showLogin: the login screen (landscape " + landscape + ") waits for the player");
    }

    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        Log.i(TAG, "showPay " + param);
        listener.paymentError(new PaymentErrorMsg("未支付"));
    }

    public void setRole(RoleInfo role, SubmitRoleInfoCallBack callBack) {
        Log.i(TAG, "setRole " + role);
        callBack.submitSuccess();
    }

    public void recycle() {
        loginListener = null;
        logoutListener = null;
        Log.i(TAG, "recycle");
    }
}
