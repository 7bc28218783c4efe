/*
 * Base platform unit in which every operation only logs, and isLogined always reports false.
 * Subclasses override the operations and call super first. They also manage the inited flag
 * themselves, since the base never sets it.
 */
package com.ly.sdk.unit;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ly.sdk.util.LYSDKUtil;

public class LYSDKUnit implements LYSDKUnitInterface
{    
	private final String TAG = "LYSDKUnit";
    /**
     * Only changed through setInited. Subclasses use it to skip a repeated doInit.
     */
    private boolean isInited = false;
    
	@SuppressLint("StaticFieldLeak")
    private Context sContext = null;
    
    /**
     * Stores the context that LYSDKManager passes in reflectively. A subclass that casts it needs
     * an Activity here.
     */
    public LYSDKUnit(Context context)
    {
    	setSContext(context);
    }
    
    @Override
    public void doInit(Context context, String param)
    {
    	LYSDKUtil.log(TAG, "doInit");
    }
    
    @Override
    public void doDestory()
    {
    	LYSDKUtil.log(TAG, "doDestory");
    }
    
    @Override
    public boolean isLogined(String param) {
    	LYSDKUtil.log(TAG, "isLogined");
    	// Default for units with no login support.
    	return false;
    }
    
    @Override
    public void doLogin(String param) {
    	LYSDKUtil.log(TAG, "doLogin");
    }
    
    @Override
    public void doLogout(String param) {
    	LYSDKUtil.log(TAG, "doLogout");
    }
    
    @Override
    public void doPay(String param) {
    	LYSDKUtil.log(TAG, "doPay");
    }
    
    @Override
    public void doExit() {
    	LYSDKUtil.log(TAG, "doExit");
    }
    
    @Override
    public void doReport(String param) {
    	LYSDKUtil.log(TAG, "doReport");
    }

    @Override
    public void doPause() {
    	LYSDKUtil.log(TAG, "doPause");
    }
    
    @Override
    public void doResume() {
    	LYSDKUtil.log(TAG, "doResume");
    }
    
    @Override
    public void doStop() {
    	LYSDKUtil.log(TAG, "doStop");
    }
    
    public boolean isInited() {
		return isInited;
	}

	public void setInited(boolean isInited) {
		this.isInited = isInited;
	}
    
    public Context getSContext() {
		return sContext;
	}

	public void setSContext(Context sContext) {
		this.sContext = sContext;
	}
}
