/*
 * Static helpers only: a debug-level log wrapper, a reader for the LYSDK_UNIT entry in the
 * application's manifest meta-data, and three builders that turn login and pay results into JSON
 * text through one shared name, value encoder.
 */
package com.ly.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the SDK bridge: logging, the SDK unit named in the app's settings, and the result
 * texts that go back to the game.
 */
public class LYSDKUtil
{
	public static void log(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	/**
	 * The simple class name of the SDK unit, from the application's meta-data LYSDK_UNIT.
	 */
	public static String parseSDKClassname(Context context)
	{
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getString gives null when the LYSDK_UNIT key is absent, so callers get null
			// from this path as well as from the catch below.
			return info.metaData.getString("LYSDK_UNIT");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String makeLoginCallbackResultMsg(String sID, String token)
	{
		return makeJson("sID", sID, "token", token);
	}

	public static String makePayCallbackResultMsg(String orderId, String msg)
	{
		return makeJson("orderId", orderId, "msg", msg);
	}

	/**
	 * The pay result with "cancel" set, for a payment the player cancelled.
	 */
	public static String makePayCallbackResultMsgWithCancelAction(String orderId, String msg)
	{
		return makeJson("orderId", orderId, "msg", msg, "cancel", true);
	}

	/**
	 * JSON text of the given name, value pairs.
	 */
	private static String makeJson(Object... pairs)
	{
		JSONObject json = new JSONObject();
		try {
			// Arguments alternate name and value, so their count must be even; for example
			// ("orderId", "o1", "msg", "ok") gives {"orderId":"o1","msg":"ok"}, and since
			// org.json's put removes the name for a null value, a null sID or msg is left out of
			// the text.
			for (int i = 0; i < pairs.length; i += 2) {
				json.put((String) pairs[i], pairs[i + 1]);
			}
		} catch (JSONException e) {
			// On a JSONException the pairs put so far are kept and their text is returned.
			e.printStackTrace();
		}
		return json.toString();
	}
}
