/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: the kinds of role report.
 */
package com.tygrm.sdk.constan;

public enum UserUploadType {
    CREATE_ROLE, JOIN_SERVER, UPGRADE
}
