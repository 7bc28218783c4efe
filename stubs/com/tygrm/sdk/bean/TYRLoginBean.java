/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: a signed-in account.
 */
package com.tygrm.sdk.bean;

public class TYRLoginBean {
    private String sID;
    private String token;
    private String rawJson;

    public String getsID() {
        return sID;
    }

    public void setsID(String sID) {
        this.sID = sID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }
}
