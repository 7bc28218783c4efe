/*
 * Sends the game's role data to HuoSdk when the host SDK reports a role event. onCall copies role
 * and zone fields from the TYRUploadInfo into a RoleInfo. It then picks an event code from the
 * upload type and calls HuoSdk setRole with it. Only role creation, server entry and level-up are
 * sent; any other type ends the call without contacting HuoSdk. The submit callbacks only log.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.RoleInfo;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ISubmitCB;
import com.tygrm.sdk.constan.UserUploadType;

/*
 * 此类请实现ISubmitCB 接口
 * 以供sdk上传游戏角色信息
  */
public class TYSubmit implements ISubmitCB {
    private Activity mActivity;
    public TYSubmit( Activity activity) {
        this.mActivity=activity;
    }
    @Override
    public void onCall(TYRUploadInfo tyrUploadInfo) {
        TYRL.e("TYSubmit init onCall()");
        String roleid = tyrUploadInfo.getRoleid();
        String rolename = tyrUploadInfo.getRolename();
        String zoneid = tyrUploadInfo.getZoneid();
        String zonename = tyrUploadInfo.getZonename();
        // A level that is not a whole number is sent as 0. Balance and VIP are not used; VIP is
        // sent as 0 below.
        int level;
        try {
            // For example, "35" gives 35, while "35.5" or "abc" fails to parse and falls back to
            // 0.
            level = Integer.parseInt(tyrUploadInfo.getRolelevel());
        } catch (Exception e) {
            level = 0;
        }
        tyrUploadInfo.getBalance();
        tyrUploadInfo.getVip();

        //角色信息
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRole_id(roleid);
        roleInfo.setRole_level(level);
        roleInfo.setRole_name(rolename);
        roleInfo.setRole_vip(0);
        roleInfo.setServer_id(zoneid);
        roleInfo.setServer_name(zonename);
        // The RoleInfo is filled in before the type is checked, so each case only has to set its
        // own event code before sending.
        UserUploadType type = tyrUploadInfo.getType();
        switch (type){
            case CREATE_ROLE:
                Log.w("ruiyou","CREATE_ROLE");

                // Role creation is sent with event 2, server entry with 1 and level-up with 3. The
                // three cases differ only in this value and their log text.
                roleInfo.setEvent(2);
                HuoSdkManager.getInstance().setRole(roleInfo, new SubmitRoleInfoCallBack() {
                    @Override
                    public void submitSuccess() {
                        Log.w("ruiyou","sub suc");

                    }

                    @Override
                    public void submitFail(String s) {
                        Log.w("ruiyou","sub fal :"+s);

                    }
                });

                break;
            case JOIN_SERVER:
                roleInfo.setEvent(1);
                Log.w("ruiyou","JOIN_SERVER");

                HuoSdkManager.getInstance().setRole(roleInfo, new SubmitRoleInfoCallBack() {
                    @Override
                    public void submitSuccess() {
                        Log.w("ruiyou","sub suc");

                    }

                    @Override
                    public void submitFail(String s) {
                        Log.w("ruiyou","sub fal :"+s);

                    }
                });

                break;
            case UPGRADE:
                Log.w("ruiyou","UPGRADE");

                roleInfo.setEvent(3);
                HuoSdkManager.getInstance().setRole(roleInfo, new SubmitRoleInfoCallBack() {
                    @Override
                    public void submitSuccess() {
                        Log.w("ruiyou","sub suc");

                    }

                    @Override
                    public void submitFail(String s) {
                        Log.w("ruiyou","sub fal :"+s);

                    }
                });

                break;
            default:
                // Types other than the three above build the RoleInfo but send nothing.
                break;
        }
    }
}
