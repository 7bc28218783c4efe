/*
 * Connects the TYRSDK platform to the shared manager. The "init" param sets up TYRSDK and
 * registers one listener. That listener turns login, payment and account-switch events into
 * nativeCallback results and keeps the local login flag. The pay and report requests are JSON
 * strings whose fields are read into TYRSDK parameter objects. A malformed request comes back as a
 * -999 callback. doExit asks the user before it ends the process.
 */
package com.ly.sdk.unit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.ly.sdk.mgr.LYSDKManager;
import com.ly.sdk.util.LYSDKUtil;
import com.bradabex.manba.tyy.PermissionUtil;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class LYSDKUnitManba extends LYSDKUnit
{    
	private final String TAG = "LYSDKUnitManba";
    /**
     * Becomes true on login code 2. Becomes false on doLogout or on an account switch with a null
     * bean. isLogined returns it as it stands.
     */
    private boolean bLogined = false;
    
    public LYSDKUnitManba(Context context)
    {
    	super(context);
    }
    
    @Override
    public void doInit(Context context, String param)
    {
    	Log.d(TAG, "doInit");
        super.doInit(context, param);
        
        // Once setInited(true) has run, any later call returns here without touching TYRSDK again.
        if (isInited()) {
        	LYSDKUtil.log(TAG, "doInit returned");
        	return;
        }
    	// Only the exact param "init" starts the SDK. LYSDKManager.init passes "", so that call
    	// alone never reaches this block. A null param would throw here.
    	if( param.equals("init"))
    	{
    		Log.d(TAG, "doInit 222");
    		
    		// The context must be an Activity. onCreate is called before TYRInit registers the
    		// listener.
    		TYRSDK.getInstance().onCreate( (Activity) context);
    		TYRSDK.getInstance().TYRInit((Activity) context, new TYRSDKListener() {
    			@Override
    			public void onLoginChange(int i, TYRLoginBean tyrLoginBean) {
    				// Code 2 is reported as success with code 0 and a message built from the
    				// session id and token. Code 3 is reported as failure with errCode 3. Other
    				// codes are ignored.
    				switch (i) {
					case 2:
						bLogined = true;
						LYSDKManager.getInstance().nativeCallback("doLogin", true,  0, LYSDKUtil.makeLoginCallbackResultMsg(tyrLoginBean.getsID(), tyrLoginBean.getToken()));
						break;
					case 3:
						LYSDKManager.getInstance().nativeCallback("doLogin", false,  i, "登录失败");
						break;
					default:
						break;
					}
    			}
    			
    			@Override
    			public void onInitChange(int i, String s) {
    				// Only code 1 is logged. No callback is sent for any init code.
    				switch (i) {
					case 1:
						Log.d(TAG, "CODE_INIT_SUCCESS");
						
						break;

					default:
						break;
					}
    			}
    			
    			@Override
    			public void onPayResult(int i, TYRPayBean tyrPayBean) {

					// Stays empty when the bean is null, so every pay callback below still carries
					// an order id string.
					String orderId = "";
					if (tyrPayBean != null) {
						orderId = tyrPayBean.getPayID();
					}
    			
					// Code 4 is success with code 0. Codes 6 and 7 both become a cancel-style
					// failure with 999. Code 5 is a failure that passes on code 5 and the bean's
					// message. Other codes send nothing.
					switch (i) {
					case 4:

						LYSDKManager.getInstance().nativeCallback("doPay", true,  0, LYSDKUtil.makePayCallbackResultMsg(orderId, ""));
						break;

					case 6:

						LYSDKManager.getInstance().nativeCallback("doPay", false,  999, LYSDKUtil.makePayCallbackResultMsgWithCancelAction(orderId, ""));
						break;
					
					case 5:

						String message = tyrPayBean != null ? tyrPayBean.getMsg() : "";
						LYSDKManager.getInstance().nativeCallback("doPay", false,  i, LYSDKUtil.makePayCallbackResultMsg(orderId, message));
						break;
						
					case 7:

						LYSDKManager.getInstance().nativeCallback("doPay", false,  999, LYSDKUtil.makePayCallbackResultMsgWithCancelAction(orderId, ""));
						break;
						
					default:
						break;
					}
    			}
    			

				// Sends no callback and leaves bLogined as it is.
				@Override
				public void onLogout() {

				}
				
    			@Override
    			public void onSwitchAccount(TYRLoginBean tyrLoginBean) {

    				// A null bean means the account is gone, so the flag is cleared and native
    				// code gets forceLogout. Otherwise it gets doSwitch with an empty result.
    				if(tyrLoginBean == null) {
						Log.d(TAG, "tyrLoginBean == null");
						bLogined = false;
						LYSDKManager.getInstance().nativeCallback("forceLogout", true,  0, "退出登录");
    				}else {

						Log.d(TAG, "tyrLoginBean: " + tyrLoginBean.getsID());

						LYSDKManager.getInstance().nativeCallback("doSwitch", true,  0, "");
					}

    			}
			});
    		
    		// Set only after TYRInit has been called, inside the "init" branch.
    		setInited(true);
    	}
    }
    
    @Override
    public boolean isLogined(String param) {
    	LYSDKUtil.log(TAG, "isLogined");
    	// The base result is ignored, and only the local flag is returned.
    	super.isLogined(param);
    	return bLogined;
    }
    
    @Override
    public void doLogin(String param) {
    	LYSDKUtil.log(TAG, "doLogin");
    	super.doLogin(param);
    	
    	// The outcome comes back asynchronously through onLoginChange, not from this call.
    	TYRSDK.getInstance().login();
    }
    
    @Override
    public void doLogout(String param) {
    	LYSDKUtil.log(TAG, "doLogout");
    	super.doLogout(param);
    	// Only clears the local flag. No TYRSDK logout call and no callback is made.
    	bLogined = false;


    }
    
    @Override
    public void doPay(String param) {
    	LYSDKUtil.log(TAG, "doPay");
    	super.doPay(param);
		// Every key read below is required. Any one missing or of the wrong type throws, and the
		// result is a doPay failure with code -999.
		try {
			JSONObject json = new JSONObject(param);
			
			/// 访问json
			String order = json.getString("order");
			String ext = json.getString("ext");
			int amount = json.getInt("amount");
			String productName = json.getString("productName");
			String productDesc = json.getString("productDesc");
			String callbackUrl = json.getString("callbackUrl");
			String userName = json.getString("userName");
			String roleID = json.getString("userid");
			String rechargeId = json.getString("rechargeId");

			LYSDKUtil.log(TAG, "order: " + order);
			LYSDKUtil.log(TAG, "ext: " + ext);
			LYSDKUtil.log(TAG, "amount: " + amount);
			LYSDKUtil.log(TAG, "productName: " + productName);
			LYSDKUtil.log(TAG, "productDesc: " + productDesc);
			LYSDKUtil.log(TAG, "callbackUrl: " + callbackUrl);
			LYSDKUtil.log(TAG, "rechargeId: " + rechargeId);

			TYRPayGameParams tyrPayGameParams = new TYRPayGameParams();

			tyrPayGameParams.setRoleid(roleID);//角色id
			// The game order number comes from ext and the current time, for example ext "A1" at
			// 123456 ms gives "A1-123456". The "order" field is only logged.
			tyrPayGameParams.setCporder_sn(ext + "-" + System.currentTimeMillis());//游戏订单号
			tyrPayGameParams.setAmount(amount); //金额
			tyrPayGameParams.setProduct_name(productName);//产品名称
			tyrPayGameParams.setProduct_id(rechargeId);//产品ID
			tyrPayGameParams.setBuyNum(1);//购买数量
			tyrPayGameParams.setProduct_des(productDesc);//产品描述

			// Role level and server id are always "1", and the server name is always "fish",
			// whatever the request holds.
			tyrPayGameParams.setRoleLevel("1");//角色等级
			tyrPayGameParams.setRolename(userName);//角色名称
			tyrPayGameParams.setServerId("1");//服务器ID
			tyrPayGameParams.setServerName("fish");//服务器名称
			TYRSDK.getInstance().pay(tyrPayGameParams);


		}catch (JSONException e) {
			e.printStackTrace();
			LYSDKManager.getInstance().nativeCallback("doPay", false,  -999, "参数格式错误");
		}
    }
    
    @Override
    public void doExit() {
    	LYSDKUtil.log(TAG, "doExit");
    	super.doExit();
    	
		// The unit's context must be an Activity to host the dialog.
		final Activity activity = (Activity) getSContext();
		new AlertDialog.Builder(activity)
		.setTitle("确定要退出吗")
		.setPositiveButton("确定", new AlertDialog.OnClickListener (){
			@Override
			public void onClick(android.content.DialogInterface dialog, int which) {
				
				dialog.dismiss();
				// Ends the whole process once the user confirms.
				System.exit(0);
			}
			
			
		})
		.setNegativeButton("取消", new AlertDialog.OnClickListener(){
			@Override
			public void onClick(android.content.DialogInterface dialog,int which) {

				
				dialog.dismiss();
			}	
		})
		.show();
    }
    
    @Override
    public void doReport(String param) {
    	LYSDKUtil.log(TAG, "doReport");
    	super.doReport(param);
		try {
			JSONObject json = new JSONObject(param);
			
			/// 访问json
			String action = json.getString("action");

			// The doPermission action sets the shared jsInitDone flag. It answers at once only if
			// permission setup has already finished; otherwise no callback is sent from here.
			if (action.equals("doPermission")) {
				PermissionUtil.jsInitDone = true;

				if (PermissionUtil.permissionInitDone) {
					LYSDKManager.getInstance().nativeCallback("doPermission", true,  1, "");
				}
				
			} else {
				// roleId, appId, level, scene and roleName are all required even though appId is
				// never used. A missing key gives the -999 doReport failure.
				String roleId = json.getString("roleId");
				// 仅校验字段存在
				json.getString("appId");
				String level = json.getString("level");
				String scene = json.getString("scene");
				String roleName = json.getString("roleName");

				// Only createRole and enterServer upload role info, with the same fixed zone as
				// payments. Any other scene sends nothing.
				if (scene.equals("createRole")) {

					TYRUploadInfo tyrUploadInfo = new TYRUploadInfo();
					tyrUploadInfo.setRoleid(roleId);//角色id
					tyrUploadInfo.setRolename(roleName);//角色名称
					tyrUploadInfo.setRolelevel(level);//角色等级
					tyrUploadInfo.setZoneid("1");//服务器id
					tyrUploadInfo.setZonename("fish");//服务器名称
					tyrUploadInfo.setType(UserUploadType.CREATE_ROLE);
					TYRSDK.getInstance().reportedRoleInfo(tyrUploadInfo);
				} else if (scene.equals("enterServer") ) {
					
					TYRUploadInfo tyrUploadInfo = new TYRUploadInfo();
					tyrUploadInfo.setRoleid(roleId);//角色id
					tyrUploadInfo.setRolename(roleName);//角色名称
					tyrUploadInfo.setRolelevel(level);//角色等级
					tyrUploadInfo.setZoneid("1");//服务器id
					tyrUploadInfo.setZonename("fish");//服务器名称
					tyrUploadInfo.setType(UserUploadType.JOIN_SERVER);
					TYRSDK.getInstance().reportedRoleInfo(tyrUploadInfo);

				}
				
			}

		}catch (JSONException e) {
			e.printStackTrace();
			LYSDKManager.getInstance().nativeCallback("doReport", false,  -999, "参数格式错误");
		}
    }

    /**
     * Like doResume and doStop below, this only logs and defers to the base class.
     */
    @Override
    public void doPause() {
    	LYSDKUtil.log(TAG, "doPause");
    	super.doPause();
    }
    
    @Override
    public void doResume() {
    	LYSDKUtil.log(TAG, "doResume");
    	super.doResume();
    }
    
    @Override
    public void doStop() {
    	LYSDKUtil.log(TAG, "doStop");
    	super.doStop();
    }
}
