/*
 * Starts HuoSdk initialization when the host SDK asks, using the Activity given at construction,
 * and reports success back to TYRSDK.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRInitResult;
import com.tygrm.sdk.cb.IInitCB;
import com.tygrm.sdk.core.TYRSDK;

/*
 * 此类请实现IInitCB 接口
 * 以供sdk进行初始化相关操作
  */
public class TYInit implements IInitCB {
    private Activity mActivity;

    public TYInit(Activity activity) {
        this.mActivity=activity;
    }
    @Override
    public void onCall(TYRInitResult tyrInitResult) {
        TYRL.e("TYInit init onCall()");
        HuoSdkManager.getInstance().initSdk(mActivity,new OnInitSdkListener() {

            @Override
            public void initSuccess(String s,String s1) {
                Log.w("ruiyou","init suc");
                // Only success is reported back, with an empty message. On error the failure is
                // logged, and TYRSDK gets no init result from this class.
                TYRSDK.getInstance().setInitResult(true,"");
            }

            @Override
            public void initError(String s,String s1) {
                Log.w("ruiyou","init fal :"+s+" :"+s1);
            }
        });
    }
}
