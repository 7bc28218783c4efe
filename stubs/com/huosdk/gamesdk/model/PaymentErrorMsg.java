/*
 * Stand-in for HuoSdk, the channel's sign-in and billing SDK, which no registry serves: a failed payment.
 */
package com.huosdk.gamesdk.model;

public class PaymentErrorMsg {
    public String msg;

    public PaymentErrorMsg(String msg) {
        this.msg = msg;
    }
}
