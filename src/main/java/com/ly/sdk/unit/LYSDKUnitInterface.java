/*
 * Declares the calls an SDK unit must supply: init with an Android context, login state, login and
 * logout, pay, report, exit, and the lifecycle calls.
 */
package com.ly.sdk.unit;

import android.content.Context;

/**
 * What the game asks of an SDK unit, through LYSDKCCCallJava.
 */
public interface LYSDKUnitInterface
{
	void doInit(Context context, String param);

	void doDestory();

	boolean isLogined(String param);

	void doLogin(String param);

	void doLogout(String param);

	void doPay(String param);

	void doExit();

	void doReport(String param);

	void doPause();

	void doResume();

	void doStop();
}
