/*
 * Stand-in for HuoSdk, the channel's sign-in and billing SDK, which no registry serves: a signed-in account.
 */
package com.huosdk.gamesdk.model;

public class LogincallBack {
    public String mem_id;
    public String uid;
    public String user_token;
    public AuthInfo authInfo;

    /** The player's real-name check. */
    public static class AuthInfo {
        public String birthday;
        public String idNumber;
        public String realname;
        public boolean isAuthentication;
    }
}
