/*
 * Checks doPay through LYSDKCCCallJava. The order JSON becomes a channel payment request, and the
 * answer comes back as one doPay callback whose JSON result holds orderId and msg. An order with a
 * missing key is refused before it reaches the channel.
 */
package com.bradabex.manba.tyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ly.sdk.jni.LYSDKCCCallJava;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 5: pay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Carries every key doPay reads; amount 6 shows up as price 6.0, and ext r7 becomes the order
     * id prefix.
     */
    private static final String ORDER = "{\"order\":\"o1\",\"ext\":\"r7\",\"amount\":6,\"productName\":\"gems\","
            + "\"productDesc\":\"60 gems\",\"callbackUrl\":\"\",\"userName\":\"hero\",\"userid\":\"42\",\"rechargeId\":\"p1\"}";

    private static JSONObject result(String callback, String prefix) throws Exception {
        assertTrue(callback, callback.startsWith(prefix));
        return new JSONObject(callback.substring(prefix.length()));
    }

    @Test
    public void payShowsTheOrderAndAnswersUnpaid() throws Exception {
        Player player = Player.startAllowed();
        LYSDKCCCallJava.doPay(ORDER);
        player.idle();
        List<String> callbacks = Player.callbacks();
        assertEquals(1, callbacks.size());
        JSONObject result = result(callbacks.get(0), "doPay false 5 ");
        String orderId = result.getString("orderId");
        // The order id is ext, a hyphen and digits, such as r7-12345.
        assertTrue(orderId, orderId.matches("r7-\\d+"));
        assertEquals("未支付", result.getString("msg"));
        // Index 2 is the first HuoSdkManager message after the two from init.
        assertEquals("showPay order " + orderId + " price 6.0 product gems gems (很好, 穿透) "
                        + "role 42 hero level 0 vip 0 server 1 fish event 5",
                Player.logs("HuoSdkManager").get(2));
    }

    @Test
    public void paidAndCancelledAnswers() throws Exception {
        Player player = Player.startAllowed();
        // Both orders are queued before one idle yet get different answers, which relies on the
        // answer set on TYRSDK being read when doPay is called, not when the queued work runs.
        TYRSDK.getInstance().setPayAnswer(4);
        LYSDKCCCallJava.doPay(ORDER);
        TYRSDK.getInstance().setPayAnswer(6);
        LYSDKCCCallJava.doPay(ORDER);
        player.idle();
        List<String> callbacks = Player.callbacks();
        assertEquals(2, callbacks.size());
        assertEquals("", result(callbacks.get(0), "doPay true 0 ").getString("msg"));
        // Answer 4 gives a success with an empty msg; answer 6 gives code 999 with cancel set.
        assertTrue(result(callbacks.get(1), "doPay false 999 ").getBoolean("cancel"));
    }

    @Test
    public void missingKeyIsAParameterError() {
        Player player = Player.startAllowed();
        LYSDKCCCallJava.doPay(ORDER.replace("\"rechargeId\"", "\"recharge\""));
        player.idle();
        assertEquals(List.of("doPay false -999 参数格式错误"), Player.callbacks());
        // Only the two init messages, so showPay never ran.
        assertEquals(2, Player.logs("HuoSdkManager").size());
    }
}
