/*
 * Stand-in for HuoSdk, the channel's sign-in and billing SDK, which no registry serves: the login screen's answer.
 */
package com.huosdk.gamesdk.listener;

import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;

public interface OnLoginListener {
    void loginSuccess(LogincallBack loginResult);

    void loginError(LoginErrorMsg loginErrorMsg);
}
