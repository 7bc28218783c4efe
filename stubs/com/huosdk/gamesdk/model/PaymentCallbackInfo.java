/*
 * Stand-in for HuoSdk, the channel's sign-in and billing SDK, which no registry serves: a payment made; it carries nothing the project reads.
 */
package com.huosdk.gamesdk.model;

public class PaymentCallbackInfo {
}
