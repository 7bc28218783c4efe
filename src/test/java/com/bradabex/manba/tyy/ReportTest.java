/*
 * Checks doReport with action report. The createRole and enterServer scenes reach
 * HuoSdkManager.setRole, and other scenes are ignored. A missing key fails with a parameter error,
 * which is the only case that sends a callback.
 */
package com.bradabex.manba.tyy;

import static org.junit.Assert.assertEquals;

import com.ly.sdk.jni.LYSDKCCCallJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 6: role report. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * The report JSON with every key doReport needs; only the scene varies.
     */
    private static String role(String scene) {
        return "{\"action\":\"report\",\"roleId\":\"42\",\"appId\":\"1\",\"level\":\"3\",\"scene\":\"" + scene
                + "\",\"roleName\":\"hero\"}";
    }

    private static List<String> channelLogsAfterInit() {
        List<String> logs = Player.logs("HuoSdkManager");
        // The first two HuoSdkManager messages are setScreenOrientation and initSdk from startup.
        return logs.subList(2, logs.size());
    }

    @Test
    public void createRoleAndEnterServerReachTheChannel() {
        Player player = Player.startAllowed();
        LYSDKCCCallJava.doReport(role("createRole"));
        LYSDKCCCallJava.doReport(role("enterServer"));
        player.idle();
        // The two scenes differ only in the event number: 2 for createRole and 1 for enterServer.
        // vip is 0 because the report carries none.
        assertEquals(List.of("setRole role 42 hero level 3 vip 0 server 1 fish event 2",
                "setRole role 42 hero level 3 vip 0 server 1 fish event 1"), channelLogsAfterInit());
        assertEquals(List.of(), Player.callbacks());
    }

    @Test
    public void otherScenesSendNothing() {
        Player player = Player.startAllowed();
        LYSDKCCCallJava.doReport(role("levelUp"));
        player.idle();
        assertEquals(List.of(), channelLogsAfterInit());
        assertEquals(List.of(), Player.callbacks());
    }

    @Test
    public void missingKeyIsAParameterError() {
        Player player = Player.startAllowed();
        // Renaming appId drops a key the report needs, so nothing reaches the channel.
        LYSDKCCCallJava.doReport(role("createRole").replace("\"appId\"", "\"app\""));
        player.idle();
        assertEquals(List.of("doReport false -999 参数格式错误"), Player.callbacks());
        assertEquals(List.of(), channelLogsAfterInit());
    }
}
