/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: how the game leaves on the back key.
 */
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {
    void onChannelExcit();

    /** No channel took the key: the game shows its own exit. */
    void onGameExcit();
}
