/*
 * Checks login as the game sees it through LYSDKCCCallJava. A sign-in yields one doLogin callback
 * whose JSON carries sID and token, and an empty account yields a failed login. A channel logout
 * forces the game out. A sign-in the game did not ask for after such a logout is reported as
 * doSwitch.
 */
package com.bradabex.manba.tyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huosdk.gamesdk.HuoSdkManager;
import com.ly.sdk.jni.LYSDKCCCallJava;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 3 and 4: login, the login state, channel logout and account switch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The game asks first, then the player signs in through HuoSdkManager.signIn; idle runs the
     * callbacks the app posts to the main looper.
     */
    private static Player loggedIn(String account) {
        Player player = Player.startAllowed();
        LYSDKCCCallJava.doLogin("");
        HuoSdkManager.signIn(account);
        player.idle();
        return player;
    }

    @Test
    public void signInReachesTheGameAndLogoutClearsIt() throws Exception {
        loggedIn("1001");
        List<String> callbacks = Player.callbacks();
        assertEquals(1, callbacks.size());
        // Callbacks read method, success, code and result text; a successful login has code 0.
        String prefix = "doLogin true 0 ";
        assertTrue(callbacks.get(0).startsWith(prefix));
        JSONObject result = new JSONObject(callbacks.get(0).substring(prefix.length()));
        assertEquals("1001", result.getString("sID"));
        // HuoSdkManager.signIn makes a random token, so only that it is not empty is checked.
        assertFalse(result.getString("token").isEmpty());
        assertTrue(LYSDKCCCallJava.isLogined(""));

        LYSDKCCCallJava.doLogout("");
        assertFalse(LYSDKCCCallJava.isLogined(""));
    }

    @Test
    public void signInErrorFailsTheLogin() {
        loggedIn("");
        // An empty account makes HuoSdkManager call loginError, which the app reports with code 3.
        assertEquals(List.of("doLogin false 3 登录失败"), Player.callbacks());
        assertFalse(LYSDKCCCallJava.isLogined(""));
    }

    @Test
    public void channelLogoutThenUnaskedSignInIsASwitch() {
        Player player = loggedIn("1001");
        HuoSdkManager.signOut();
        player.idle();
        // Index 0 is the login, so the forced logout is the second callback.
        assertEquals("forceLogout true 0 退出登录", Player.callbacks().get(1));
        assertFalse(LYSDKCCCallJava.isLogined(""));

        HuoSdkManager.signIn("2002");
        player.idle();
        assertEquals(List.of("doSwitch true 0 "), Player.callbacks().subList(2, Player.callbacks().size()));
    }
}
