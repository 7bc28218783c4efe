/*
 * Covers the start-up gate: the app asks for three permissions, and the channel SDK initialises
 * only once they are granted, either at once or after a return from the system settings screen. It
 * also checks the doPermission handshake. The game's report and the granted permissions may come
 * in either order, and the single callback goes out when both have happened.
 */
package com.bradabex.manba.tyy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ly.sdk.jni.LYSDKCCCallJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 1 and 2: the permission gate that starts the SDK, and the game-ready handshake. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void allowedPermissionsInitTheChannel() {
        Player player = Player.start();
        // The request lists phone state, then read and write external storage, in that order.
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(player.activity).getLastRequestedPermission().requestedPermissions);
        player.allow();
        // HuoSdkManager logs exactly the orientation set to landscape and then initSdk, and the
        // unit logs CODE_INIT_SUCCESS.
        assertEquals(List.of("setScreenOrientation true", "initSdk"), Player.logs("HuoSdkManager"));
        assertTrue(Player.logs("LYSDKUnitManba").contains("CODE_INIT_SUCCESS"));
    }

    @Test
    public void deniedPermissionBlocksInitUntilGrantedInSettings() {
        Player player = Player.start();
        player.deny();
        assertEquals("已禁用权限，请手动授予", shadowOf(player.dialog()).getMessage().toString());
        // A denial leaves the channel untouched.
        assertEquals(List.of(), Player.logs("HuoSdkManager"));

        player.click(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(player.activity).peekNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own package.
        assertEquals("package:com.bradabex.manba.tyy", settings.getDataString());

        player.allow();
        player.comeBack();
        // Coming back does not init at once; initSdk appears only after 500 ms on the main looper,
        // so the check after the return is delayed.
        assertEquals(List.of(), Player.logs("HuoSdkManager"));
        player.waitMs(500);
        assertTrue(Player.logs("HuoSdkManager").contains("initSdk"));
    }

    @Test
    public void handshakeWhenTheGameIsReadyFirst() {
        Player player = Player.start();
        LYSDKCCCallJava.doReport("{\"action\":\"doPermission\"}");
        player.idle();
        // Before the permissions are granted, the game's doPermission gets no answer; allowing
        // sends it, with code 1 and empty result text.
        assertEquals(List.of(), Player.callbacks());
        player.allow();
        assertEquals(List.of("doPermission true 1 "), Player.callbacks());
    }

    @Test
    public void handshakeWhenThePermissionsAreReadyFirst() {
        Player player = Player.startAllowed();
        assertEquals(List.of(), Player.callbacks());
        LYSDKCCCallJava.doReport("{\"action\":\"doPermission\"}");
        player.idle();
        assertEquals(List.of("doPermission true 1 "), Player.callbacks());
    }
}
