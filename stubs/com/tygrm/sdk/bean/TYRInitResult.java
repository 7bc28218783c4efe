/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: the request it hands the channel adapter; it carries nothing the project reads.
 */
package com.tygrm.sdk.bean;

public class TYRInitResult {
}
