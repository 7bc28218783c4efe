/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which no registry serves. It only starts
 * the game view: onCreate shows the view that onCreateView returns. No engine runs.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    /**
     * Abstract in this stub; in Cocos2d-x this method has a default that builds a
     * Cocos2dxGLSurfaceView.
     */
    public abstract Cocos2dxGLSurfaceView onCreateView();
}
