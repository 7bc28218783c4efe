/*
 * Checks AppActivity.getDeviceUniqueId under Robolectric. Without the phone permission it makes a
 * random id of 32 hex digits, returns the same one again and keeps it in the GUEST_UUID
 * preferences. With the permission, IMEI wins over Android id, which wins over the Wi-Fi MAC.
 */
package com.bradabex.manba.tyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

/** Job 9: the device id. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Test
    public void withoutPhonePermissionARandomIdIsKept() {
        Player player = Player.start();
        String id = AppActivity.getDeviceUniqueId();
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        // A second call must return the same id, so the id is stored, not made anew on each call.
        assertEquals(id, AppActivity.getDeviceUniqueId());
        assertEquals(id, player.activity.getSharedPreferences("GUEST_UUID", Context.MODE_PRIVATE)
                .getString("GUEST_UUID", ""));
    }

    @Test
    public void withPhonePermissionImeiThenAndroidIdThenMac() {
        Player player = Player.startAllowed();
        // Sources are set from lowest priority up, so each assertion shows the newly set source
        // outranks those set before: MAC alone, then Android id over MAC, then IMEI over both.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("a4:5e:60:12:34:56");
        shadowOf((WifiManager) player.activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        assertEquals("a4:5e:60:12:34:56", AppActivity.getDeviceUniqueId());
        Settings.Secure.putString(player.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", AppActivity.getDeviceUniqueId());
        shadowOf((TelephonyManager) player.activity.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("861234567890123");
        assertEquals("861234567890123", AppActivity.getDeviceUniqueId());
    }
}
