/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: the account a game logout names; it carries nothing the project reads.
 */
package com.tygrm.sdk.bean;

public class TYRABean {
}
