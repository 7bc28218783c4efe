/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: the channel adapter's part that pays an order in the channel.
 */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRPayResult;

public interface IPayCB {
    void onCall(TYRPayResult payResult);
}
