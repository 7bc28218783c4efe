/*
 * Holds the process-wide SDK state: the Context, the GLSurfaceView and the one platform unit. init
 * loads the unit by reflection, using a class name built from the context, and then initializes
 * it. Units report results through nativeCallback, which hands them to native code on the GL
 * thread when a surface view is set. The unit and the context stay null until init runs, so
 * getSDKUnit and getContext are only usable after it.
 */
package com.ly.sdk.mgr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;

import com.ly.sdk.jni.LYSDKJavaCallCC;
import com.ly.sdk.unit.LYSDKUnit;
import com.ly.sdk.util.LYSDKUtil;

public class LYSDKManager {

    @SuppressLint("StaticFieldLeak")
    private static LYSDKManager singleton = null ;

    private final String TAG = "LYSDKManager";

    /**
     * Stays null until init, and also if reflective loading fails.
     */
    private LYSDKUnit _SDKUnit = null;
    
    @SuppressLint("StaticFieldLeak")
    private Context sContext = null;

    @SuppressLint("StaticFieldLeak")
    protected GLSurfaceView sGLSurfaceView = null;

    private LYSDKManager()
    {
        LYSDKUtil.log(TAG, "LYSDKManager::LYSDKManager");
    }

    public static LYSDKManager getInstance() {
        if (singleton == null) {
            singleton = new LYSDKManager();
        }
        return singleton;
    }
    
    public Context getContext() {
    	return sContext;
    }
    
    public LYSDKUnit getSDKUnit()
    {
    	return _SDKUnit;
    }
    
    /**
     * setContext must run before initSDKUnit, because the unit's constructor receives sContext.
     * The class name is "com.ly.sdk.unit." plus the name that LYSDKUtil parses from the context.
     * doInit gets an empty param here.
     */
    public void init(Context context, GLSurfaceView glsv)
    {
    	LYSDKUtil.log(TAG, "LYSDKManager::initSDK");
    	setContext(context);
    	setGLSurfaceView(glsv);
    	_SDKUnit = (LYSDKUnit)initSDKUnit("com.ly.sdk.unit." + LYSDKUtil.parseSDKClassname(getContext()));
    	_SDKUnit.doInit(context, "");
    }
    
    /**
     * Needs a constructor that takes exactly one Context. If the class is missing, the trace is
     * printed and null is returned. Any exception while constructing also leaves the result null.
     */
    protected Object initSDKUnit(String SDKClassname)
    {
		LYSDKUtil.log(TAG, "initPlugin: " + SDKClassname);
		
		Class<?> unitClass = null;
        try {
        	unitClass = Class.forName(SDKClassname);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        Object SDKUnit = null;

        try {
        	// 带入上下文
        	SDKUnit = unitClass.getDeclaredConstructor(Context.class).newInstance(sContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return SDKUnit;
    }

    /**
     * The four values are captured and sent to native code from the runnable, so the native side
     * gets them through runOnGLThread rather than on the calling thread.
     */
    public void nativeCallback(final String method, final boolean isSuccess, final int errCode, final String result) {
        LYSDKManager.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LYSDKJavaCallCC.nativeCallback(method, isSuccess, errCode, result);
            }
        });
    }

    /**
     * Without a surface view the runnable runs at once, synchronously on the caller's thread.
     */
    public void runOnGLThread(Runnable r) {
        if (sGLSurfaceView != null) {
            sGLSurfaceView.queueEvent(r);
        } else {
            LYSDKUtil.log(TAG, "runOnGLThread call back invoked on main thread");
            r.run();
        }
    }

    /**
     * The stored context is cast to Activity, so it must be one. With no context the runnable runs
     * inline.
     */
    public void runOnUiThread(Runnable r) {
        if (getContext() != null) {
            ((Activity)getContext()).runOnUiThread(r);
        } else {
            LYSDKUtil.log(TAG, "runOnGLThread call back invoked on main thread");
            r.run();
        }
    }

    public void setContext(Context context) {
    	sContext = context;
    }
    public void setGLSurfaceView(GLSurfaceView glsv) {
        LYSDKUtil.log(TAG, "setGLSurfaceView");
    	sGLSurfaceView = glsv;
    }
}
