/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: the answer to a payment.
 */
package com.tygrm.sdk.bean;

public class TYRPayBean {
    private final String payID;
    private final String msg;

    public TYRPayBean(String payID, String msg) {
        this.payID = payID;
        this.msg = msg;
    }

    public String getPayID() {
        return payID;
    }

    public String getMsg() {
        return msg;
    }
}
