/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: the channel adapter's part that reports a role to the channel.
 */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRUploadInfo;

public interface ISubmitCB {
    void onCall(TYRUploadInfo uploadInfo);
}
