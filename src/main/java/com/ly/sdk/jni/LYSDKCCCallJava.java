/*
 * Static entry points that pass each string request on to the SDK unit held by the LYSDKManager
 * singleton. They rely on LYSDKManager.init having run first, because until then getSDKUnit
 * returns null.
 */
package com.ly.sdk.jni;

import com.ly.sdk.mgr.LYSDKManager;

public class LYSDKCCCallJava 
{		    
	/**
	 * Does nothing here, since LYSDKManager.init already calls the unit's own doInit.
	 */
	public static void doInit(String param)
    {
    }
    
	public static boolean isLogined(String param)
    {
        return LYSDKManager.getInstance().getSDKUnit().isLogined(param);
    }
    
    public static void doLogin(final String param)
    {
        LYSDKManager.getInstance().getSDKUnit().doLogin(param);
    }

    public static void doLogout(final String param)
    {
        LYSDKManager.getInstance().getSDKUnit().doLogout(param);
    }

    /**
     * The param is dropped because the unit's doExit takes no argument.
     */
    public static void doExit(final String param)
    {
        LYSDKManager.getInstance().getSDKUnit().doExit();
    }
    
    public static void doPay(final String param)
    {
    	LYSDKManager.getInstance().getSDKUnit().doPay(param);
    }
    
    public static void doReport(final String param)
    {
    	LYSDKManager.getInstance().getSDKUnit().doReport(param);
    }
    
}
