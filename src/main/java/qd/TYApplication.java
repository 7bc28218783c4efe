/*
 * Bridges the host SDK's application and activity events to the HuoSdk game SDK. The
 * application-level callbacks only log, while onCreate registers one IOtherCB with TYRSDK that
 * receives the activity events. Of those activity events, three act: activity creation sets the
 * HuoSdk screen orientation from the sub-SDK parameters, activity destruction recycles the HuoSdk
 * manager, and a key press opens an exit confirmation dialog. All other activity events only log.
 * The activity listener exists only after this application onCreate has run.
 */
package qd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.huosdk.gamesdk.HuoSdkManager;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRABean;
import com.tygrm.sdk.cb.IApplicationCB;
import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.core.TYRSDK;

/*
 * 此类请实现IApplicationCB
 * 以供sdk可以在Application 发生的相关事件中进行某些处理
 *
 *
  */
public class TYApplication implements IApplicationCB{
    private Context mContext;


    public TYApplication(Context context){
        this.mContext=context;
    }
    @Override
    public void onAttachBaseContext(Context base, Application application) {
        TYRL.e("application init onAttachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, Application application) {
        TYRL.e("application init onConfigurationChanged");

    }

    @Override
    public void onTerminate(Application application) {
        TYRL.e("application init onTerminate");

    }

    @Override
    public void onCreate(final Application application) {

        // Registers the activity listener on the TYRSDK singleton. Every activity event handled
        // below arrives through this object, so none of that handling runs before this application
        // onCreate has been called.
        TYRSDK.getInstance().setIActivityListener(new IOtherCB() {
            @Override
            public void onGameLogout(TYRABean bean) {
                TYRL.e("application init onGameLogout");

            }

            @Override
            public void onCreate(Activity mActivity) {
                TYRL.e("application init onCreate");
                //游戏是否横屏
                String screen = TYRSDK.getSubSdkParam().optString("screen");
                // A screen value of "0" passes false to setScreenOrientation, and any other value
                // passes true. For example, "1" gives true and "0" gives false.
                if (screen.equals("0")){
                    HuoSdkManager.getInstance().setScreenOrientation(false);
                }else {
                    HuoSdkManager.getInstance().setScreenOrientation(true);
                }

            }

            @Override
            public void onStart(Activity mActivity) {
                TYRL.e("application init onStart");

            }

            @Override
            public void onResume(Activity mActivity) {
                TYRL.e("application init onResume");

            }

            @Override
            public void onPause(Activity mActivity) {
                TYRL.e("application init onPause");

            }

            @Override
            public void onStop(Activity mActivity) {
                TYRL.e("application init onStop");

            }

            @Override
            public void onDestroy(Activity mActivity) {
                TYRL.e("application init onDestroy");
                // Releases the HuoSdk manager when the activity is destroyed. Apart from onCreate,
                // this is the only activity callback here that calls into HuoSdk.
                HuoSdkManager.getInstance().recycle();

            }

            @Override
            public void onRestart(Activity mActivity) {
                TYRL.e("application init onRestart");

            }

            @Override
            public void onNewIntent(Intent intent, Activity mActivity) {
                TYRL.e("application init onNewIntent");

            }

            @Override
            public void onBackPressed(Activity mActivity) {
                TYRL.e("application init onBackPressed");

            }

            @Override
            public boolean onKeyDown(final Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack callBack) {
                TYRL.e("application init onKeyDown");
                // Any key code opens this dialog, not only back. True is returned straight away
                // while the dialog is still showing, so the user's choice is handled later in the
                // two button listeners.
                new AlertDialog.Builder(activity)
                        .setTitle("确定要退出吗?")
                        .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirm sends the user to the home screen in a new task and
                                // finishes this activity. It then ends the whole process with
                                // System.exit(0), so the finish is only requested and not waited
                                // for.
                                Intent i = new Intent(Intent.ACTION_MAIN);
                                i.addCategory(Intent.CATEGORY_HOME);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(i);
                                activity.finish();
                                System.exit(0);

                            }
                        })
                        .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog, and the activity keeps running.
                                dialog.dismiss();
                            }
                        })
                        .show();
                return  true;
            }

            @Override
            public void onAttachedToWindow(Activity mActivity) {
                TYRL.e("application init onAttachedToWindow");

            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity mActivity) {
                TYRL.e("application init onRequestPermissionsResult");

            }

            @Override
            public void onRestoreInstanceState(Bundle savedInstanceState, Activity mActivity) {
                TYRL.e("application init onRestoreInstanceState");

            }

            @Override
            public void onSaveInstanceState(Bundle outState, Activity activity) {
                TYRL.e("application init onSaveInstanceState");

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data, Activity mActivity) {
                TYRL.e("application init onActivityResult");

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig, Activity mActivity) {
                TYRL.e("application init onConfigurationChanged");

            }
        });

    }

}
