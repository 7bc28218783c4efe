/*
 * Stand-in for HuoSdk, the channel's sign-in and billing SDK, which no registry serves: a logout in the channel.
 */
package com.huosdk.gamesdk.listener;

public interface OnLogoutListener {
    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
