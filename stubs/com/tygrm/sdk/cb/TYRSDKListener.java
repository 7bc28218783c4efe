/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: the game's listener for the SDK's results.
 */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

public interface TYRSDKListener {
    /** 1: initialised. */
    void onInitChange(int code, String msg);

    /** 2: signed in, 3: sign-in failed. */
    void onLoginChange(int code, TYRLoginBean bean);

    /** 4: paid, 5: failed, 6 and 7: cancelled. */
    void onPayResult(int code, TYRPayBean bean);

    void onLogout();

    /** Another account signed in, or null when the player logged out in the channel. */
    void onSwitchAccount(TYRLoginBean bean);
}
