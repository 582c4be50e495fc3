/*
 * Asks the app server to verify an access token and passes the resulting user info to a listener.
 * doRequest packs the token, the app key, a fixed verify_token action and the FN platform and game
 * ids as JSON into the ext query parameter of a GET request to
 * FNConfigQihoo.APP_SERVER_URL_GET_USER; name and uid are sent empty. Each instance keeps at most
 * one pending request: a new doRequest cancels the earlier one, and doCancel cancels it on demand.
 */
package com.lanvelor.fnsdk.platform;

import android.content.Context;
import android.util.Log;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

import java.net.URLEncoder;

import org.json.JSONObject;

public class QihooUserInfoTask {
	
	private static final String TAG = "QihooUserInfoTask";
	
	private static final String APP_SERVER_URL_GET_USER = FNConfigQihoo.APP_SERVER_URL_GET_USER;
	private SdkHttpTask mSdkHttpTask;

	public static QihooUserInfoTask newInstance() {
		return new QihooUserInfoTask();
	}

	public boolean doCancel() {
		if (mSdkHttpTask != null) {
			// Returns the result of cancel, or false when no request is pending.
			return mSdkHttpTask.cancel(true);
		}
		return false;
	}

	public void doRequest(final Context context, final String token, final String appKey,
			final QihooUserInfoListener listener) {
		JSONObject jsonObj = new JSONObject();
		// A failure in put is ignored, so the affected field is simply left out of ext.
		try {
			jsonObj.put("access_token", token);
			jsonObj.put("appkey", appKey);
			jsonObj.put("action", "verify_token");
			jsonObj.put("fnpid", FNConfig.fn_platformId);
			jsonObj.put("fngid", FNConfig.fn_gameId);
		} catch (Exception e) {
		}
		SsjjFNUser fnuser = new SsjjFNUser();
		fnuser.uid = "";
		fnuser.name = "";
		fnuser.ext = jsonObj.toString();
		
		// Produces a URL of the form "base?name=&uid=&ext=" followed by the URL-encoded JSON, such
		// as %7B%22access_token%22...
		String url = APP_SERVER_URL_GET_USER + "?";
		url += "name=" + URLEncoder.encode(fnuser.name);
		url += ("&uid=" + URLEncoder.encode(fnuser.uid));
		url += ("&ext=" + URLEncoder.encode(fnuser.ext));
		
		if (mSdkHttpTask!=null) {
			// Cancels the previous request before it is replaced with the new one.
			mSdkHttpTask.cancel(true);
		}

		mSdkHttpTask = new SdkHttpTask(context);
		mSdkHttpTask.doGet(new SdkHttpListener(){
					@Override
					public void onCancelled() {
						// Cancellation reports null, the same value a failed parse gives.
						listener.onGotUserInfo(null);
						mSdkHttpTask = null;
					}
					@Override
					public void onResponse(String response) {
						// parseJson returns null for a reply whose code is not "1" or that fails
						// to parse, so the listener must handle a null user.
						QihooUserInfo userInfo = QihooUserInfo.parseJson(response);
						Log.d("ezLog", "response="+response);
						listener.onGotUserInfo(userInfo);
						mSdkHttpTask = null;
					}
		}, url);
	}

}
