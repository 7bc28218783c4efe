/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: the channel adapter's part that opens the channel's login.
 */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginResult;

public interface ILoginCB {
    void onCall(TYRLoginResult loginResult);
}
