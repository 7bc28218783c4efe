/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: the channel adapter's part that initialises the channel.
 */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRInitResult;

public interface IInitCB {
    void onCall(TYRInitResult initResult);
}
