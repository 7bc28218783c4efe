/*
 * Stand-in for HuoSdk, the channel's sign-in and billing SDK, which no registry serves: the answer to initSdk.
 */
package com.huosdk.gamesdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
