/*
 * Connects the host SDK's login request to the HuoSdk login screen. onCall first registers the
 * login listener, then opens the login UI, then registers the logout listener. The login listener
 * turns a HuoSdk login into a TYRLoginBean and passes the outcome to TYRSDK. The logout listener
 * tells TYRSDK when a logout has completed.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.TYRUtils;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRLoginResult;
import com.tygrm.sdk.cb.ILoginCB;
import com.tygrm.sdk.core.TYRSDK;

import java.util.HashMap;

/*
 * 此类请实现ILoginCB 接口
 * 以供sdk进行登录相关操作
  */
public class TYLogin implements ILoginCB {
    private Activity mActivity;

    public TYLogin( Activity activity) {
        this.mActivity=activity;
    }
    @Override
    public void onCall(TYRLoginResult tyrLoginResult) {
        TYRL.e("TYLogin init onCall()");
        //登陆成功
        HuoSdkManager.getInstance().addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack loginResult) {
                Log.w("ruiyou","login suc");
                String birthday= loginResult.authInfo.birthday;
                String idNumber=loginResult.authInfo.idNumber;
                String realname=loginResult.authInfo.realname;
                boolean isAuthentication=loginResult.authInfo.isAuthentication;
                String uid=loginResult.uid;
                String mem_id=loginResult.mem_id;
                String user_token=loginResult.user_token;

                // The bean carries the member id as its sID and the user token as its token. Both
                // are also put in the raw JSON as a two-key map with keys mem_id and user_token.
                // The auth info values read above are not put into the bean.
                TYRLoginBean tyrLoginBean=new TYRLoginBean();

                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("mem_id",mem_id);
                stringStringHashMap.put("user_token",user_token);

                tyrLoginBean.setRawJson(TYRUtils.map2Jsonzy(stringStringHashMap));
                tyrLoginBean.setToken(user_token);
                tyrLoginBean.setsID(mem_id);

                TYRSDK.getInstance().setLoginResult(true,tyrLoginBean);
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                Log.w("ruiyou","login loginErrorMsg :"+loginErrorMsg.msg);
                // A failed login is reported with a null bean, so TYRSDK receives no token or id
                // in that case.
                TYRSDK.getInstance().setLoginResult(false, null);

            }

        });
        // The login listener is added before the login UI opens, so a result from this showLogin
        // call has a listener to reach.
        HuoSdkManager.getInstance().showLogin(true);

        HuoSdkManager.getInstance().addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int i,String s,String s1) {
                Log.w("ruiyou","login logoutSuccess :");
                //注销成功
                TYRSDK.getInstance().setSubSDKLogout();
            }

            @Override
            public void logoutError(int i,String s,String s1) {
                // A failed logout is only logged, and TYRSDK is not told.
                Log.w("ruiyou","login logoutError :"+i +" :"+s+" :"+s1);

            }
        });

    }
}
