// Stand-in for the 360 game-center SDK (sign-in, billing, community), which no registry serves.
// It answers each request on the UI thread by its function_code, with what the public fields
// say the user chose. Payment always ends unpaid; only a test may set `paid`.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Matrix {

	/** The 360 account that signs in; its token is "at-" + userId. */
	public static String userId = "360user";
	public static boolean cancelLogin = false;
	/** 0 stays in the game, anything else exits. */
	public static int quitWhich = 1;
	public static int antiAddictionStatus = 0;
	public static boolean shared = false;
	/** What statEventInfo was sent. */
	public static final List<HashMap> statEvents = new ArrayList<HashMap>();
	static boolean paid = false;

	private static Activity sActivity;
	private static CPCallBackMgr.MatrixCallBack sCallBack;

	public static void setActivity(final Activity activity, final CPCallBackMgr.MatrixCallBack callBack, boolean debug) {
		sActivity = activity;
		sCallBack = callBack;
		post(new Runnable() {
			public void run() {
				callBack.execute(activity, 2091, "{\"errno\":0}");
			}
		});
	}

	/** The user picks "switch account" in the 360 window. */
	public static void switchAccount() {
		sCallBack.execute(sActivity, 258, null);
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		answer(intent, callback);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		Intent screen = new Intent(intent).setClass(context, ContainerActivity.class);
		if (!(context instanceof Activity))
			screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(screen);
		answer(intent, callback);
	}

	public static void statEventInfo(Context context, HashMap data) {
		statEvents.add(new HashMap(data));
	}

	private static void answer(Intent intent, final IDispatcherCallback callback) {
		String token = intent.getStringExtra("access_token");
		final String data;
		switch (intent.getIntExtra("function_code", 0)) {
		case 257:
		case 258:
			data = cancelLogin ? "{\"errno\":-1}"
					: "{\"errno\":0,\"data\":{\"access_token\":\"at-" + userId + "\"}}";
			break;
		case 1025:
			if (token == null || !token.startsWith("at-"))
				data = "{\"error_code\":4010201,\"error_msg\":\"access_token invalid\"}";
			else
				data = paid ? "{\"error_code\":0,\"error_msg\":\"paid\"}" : "{\"error_code\":1,\"error_msg\":\"unpaid\"}";
			break;
		case 2050:
			data = "{\"which\":" + quitWhich + ",\"label\":\"\"}";
			break;
		case 2052:
			data = token == null ? "{\"error_code\":1,\"error_msg\":\"no access_token\"}"
					: "{\"error_code\":0,\"content\":{\"ret\":[{\"status\":" + antiAddictionStatus + "}]}}";
			break;
		case 260:
			data = "{\"errno\":0,\"qihoo_user_id\":\"" + intent.getStringExtra("qihoo_user_id") + "\"}";
			break;
		case 2069:
			data = shared ? "{\"errno\":0,\"shared\":true,\"errmsg\":\"\",\"share_way\":\"weixin\"}"
					: "{\"errno\":1,\"shared\":false,\"errmsg\":\"not shared\",\"share_way\":\"\"}";
			break;
		default:
			data = null;
		}
		if (callback != null)
			post(new Runnable() {
				public void run() {
					callback.onFinished(data);
				}
			});
	}

	private static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public static void destroy(Context context) {
		sActivity = null;
	}

	// The lifecycle hooks have nothing to do here.
	public static void onStart(Context context) {}

	public static void onRestart(Context context) {}

	public static void onResume(Context context) {}

	public static void onPause(Context context) {}

	public static void onStop(Context context) {}

	public static void onNewIntent(Context context, Intent intent) {}

	public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {}
}
