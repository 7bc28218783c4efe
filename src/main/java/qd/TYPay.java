/*
 * Turns the host SDK's pay request into a HuoSdk payment. onCall copies the order number, amount
 * and product name from the TYRPayResult into a CustomPayParam. It copies the role and zone from
 * the request's cp_userinfo into a RoleInfo attached to that param, then opens the HuoSdk pay
 * screen. The payment callbacks only log, so this class reports no payment outcome back to TYRSDK.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRCPUI;
import com.tygrm.sdk.bean.TYRPayResult;
import com.tygrm.sdk.cb.IPayCB;

/*
 * 此类请实现IPayCB 接口
 * 以供sdk进行支付相关操作

 */
public class TYPay implements IPayCB {
    private Activity mActivity;

    public TYPay(Activity activity) {
        this.mActivity=activity;
    }

    @Override
    public void onCall(TYRPayResult tyrPayResult) {
        TYRL.e("TYPay init onCall()");
        String release_order_no = tyrPayResult.getRelease_order_no();
        String product_name = tyrPayResult.getProduct_name();
        String amount = tyrPayResult.getAmount();
        TYRCPUI cp_userinfo = tyrPayResult.getCp_userinfo();
        String zoneid = cp_userinfo.getZoneid();
        // roundedAmount is the amount rounded to the nearest whole number. For example, "6.5"
        // gives 7, "6.4" gives 6, and text that does not parse gives 0.
        int roundedAmount;
        try {
            roundedAmount = Math.round(Float.parseFloat(amount));
        } catch (Exception e) {
            roundedAmount = 0;
        }

        //创建自定义支付信息
        CustomPayParam param = new CustomPayParam();

        //支付订单号
        param.setCp_order_id(release_order_no);

        //支付金额
        param.setProduct_price( Float.parseFloat(amount));

        //产品ID，此处使用产品名称
        param.setProduct_id(product_name);

        //产品名称
        param.setProduct_name(product_name);

        //产品描述信息
        param.setProduct_desc("很好");

        //自定义数据
        param.setExt("穿透");

        //角色信息
        RoleInfo roleInfo = new RoleInfo();
        // Role level and VIP are fixed at 0, and the zone id from cp_userinfo is used as the
        // server id. The event value is always 5 for payments.
        roleInfo.setRole_id(cp_userinfo.getRoleid());
        roleInfo.setRole_level(0);
        roleInfo.setRole_name(cp_userinfo.getRolename());
        roleInfo.setRole_vip(0);
        roleInfo.setServer_id(zoneid);
        roleInfo.setServer_name(cp_userinfo.getZonename());
        roleInfo.setEvent(5);

        param.setRole(roleInfo);//设置用户信息


        HuoSdkManager.getInstance().showPay(param,new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                Log.w("ruiyou","pay suc");

            }

            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                Log.w("ruiyou","pay fal :"+paymentErrorMsg.msg);

            }


        });
    }
}
