/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxGLSurfaceView, which no registry serves. No GL
 * renderer runs here, so queueEvent runs each event on the main thread, in order.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void queueEvent(Runnable r) {
        // GLSurfaceView's own queueEvent instead runs the runnable on its render thread.
        mainHandler.post(r);
    }
}
