/*
 * Pushes the activity through pause, stop, restart, resume, a new intent, a configuration change,
 * the back key and destroy. It then reads back the event names logged under TYRL with the prefix
 * "application init ". The expected list starts with the events of startup and permission grant,
 * where onCreate comes after onRequestPermissionsResult.
 */
package com.bradabex.manba.tyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 11: the app's events reach the channel adapter through TYRSDK; destroy recycles HuoSdk. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void eventsReachTheChannelAdapter() {
        Player player = Player.startAllowed();
        Configuration landscape = new Configuration(player.activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        player.controller.pause().stop().restart().resume().newIntent(new Intent()).configurationChange(landscape);
        // The keep-screen-on window flag must still be set after these events.
        assertTrue((player.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        player.activity.onBackPressed();
        player.finish();

        List<String> events = new ArrayList<>();
        for (String log : Player.logs("TYRL")) {
            if (log.startsWith("application init ")) {
                events.add(log.substring("application init ".length()));
            }
        }
        assertEquals(List.of("onAttachBaseContext", "onStart", "onResume", "onRequestPermissionsResult", "onCreate",
                "onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent", "onConfigurationChanged",
                "onBackPressed", "onPause", "onStop", "onDestroy"), events);
        // Index 2 is the first HuoSdkManager message after setScreenOrientation and initSdk, so
        // destroy must make recycle the next call to reach the channel.
        assertEquals("recycle", Player.logs("HuoSdkManager").get(2));
    }
}
