/*
 * Stand-in for HuoSdk, the channel's sign-in and billing SDK, which no registry serves: a failed sign-in.
 */
package com.huosdk.gamesdk.model;

public class LoginErrorMsg {
    public String msg;

    public LoginErrorMsg(String msg) {
        this.msg = msg;
    }
}
