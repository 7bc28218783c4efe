/*
 * Shows that both exit routes open a confirm dialog whose cancel button only closes it: the game's
 * doExit through LYSDKCCCallJava, and the back key. The two dialogs are told apart only by their
 * titles, which differ by a trailing question mark.
 */
package com.bradabex.manba.tyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ly.sdk.jni.LYSDKCCCallJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 and 8: the game's exit dialog and the channel's on the back key; confirming ends the process. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /**
     * Expects the latest dialog to carry the title and to be showing; after the negative button it
     * must be hidden and the activity must not be finishing.
     */
    private static void cancelKeepsRunning(Player player, String title) {
        AlertDialog dialog = player.dialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.isShowing());
        player.click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(player.activity.isFinishing());
    }

    @Test
    public void gameExitAsksAndCancelKeepsRunning() {
        Player player = Player.start();
        LYSDKCCCallJava.doExit("");
        cancelKeepsRunning(player, "确定要退出吗");
    }

    @Test
    public void backKeyOpensTheChannelExitDialog() {
        Player player = Player.start();
        player.back();
        cancelKeepsRunning(player, "确定要退出吗?");
    }
}
