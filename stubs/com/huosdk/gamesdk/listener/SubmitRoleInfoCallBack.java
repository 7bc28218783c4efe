/*
 * Stand-in for HuoSdk, the channel's sign-in and billing SDK, which no registry serves: the answer to setRole.
 */
package com.huosdk.gamesdk.listener;

public interface SubmitRoleInfoCallBack {
    void submitSuccess();

    void submitFail(String msg);
}
