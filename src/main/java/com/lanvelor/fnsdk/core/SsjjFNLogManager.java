/*
 * Keeps a lazily made singleton whose log methods write event lines through LogUtil; logAppOpen
 * also records the platform id. getOrderId turns the purchase fields into a query on the server's
 * order endpoint. It blocks the caller until a worker thread finishes the GET, then calls exactly
 * one of the listener's two methods on the caller's thread. httpGet is the shared helper that the
 * config fetch and SdkHttpTask also use.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.platform.FNConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Logs the game's events and asks the FN order server (FNConfig.fn_serverUrl) for order ids.
 */
public class SsjjFNLogManager {

	public static String fnPlatId = "";
	private static SsjjFNLogManager instance;

	public static synchronized SsjjFNLogManager getInstance() {
		if (instance == null)
			instance = new SsjjFNLogManager();
		return instance;
	}

	public void logAppOpen(Activity activity) {
		fnPlatId = FNConfig.fn_platformId;
		LogUtil.i("log: appOpen " + activity.getPackageName());
	}

	public void logBeforeLogin() {
		LogUtil.i("log: beforeLogin");
	}

	public void logLoginFinish(String uid) {
		LogUtil.i("log: loginFinish " + uid);
	}

	public void logSelectServer(String roleLevel, String uid, String serverName, String serverId) {
		LogUtil.i("log: selectServer " + uid + " " + serverId + " " + serverName + " " + roleLevel);
	}

	public void logCreateRole(String roleName, String uid, String serverId) {
		LogUtil.i("log: createRole " + uid + " " + serverId + " " + roleName);
	}

	public void logRoleLevel(String roleLevel, String uid, String serverId) {
		LogUtil.i("log: roleLevel " + uid + " " + serverId + " " + roleLevel);
	}

	/**
	 * Returns after the listener has been called: the request runs on its own thread (Android
	 * allows no network on the UI thread) and this waits for it.
	 */
	public void getOrderId(String uid, String serverId, String price, String callbackInfo,
			SsjjFNOrderListener listener) {
		final String url = FNConfig.fn_serverUrl + "/order?uid=" + encode(uid) + "&serverId=" + encode(serverId)
				+ "&price=" + encode(price) + "&callbackInfo=" + encode(callbackInfo);
		// One-slot holder that the worker thread fills with either the order id string or the
		// exception; join makes that write visible here.
		final Object[] result = new Object[1];
		Thread request = new Thread() {
			@Override
			public void run() {
				try {
					result[0] = new JSONObject(httpGet(url)).getString("orderId");
				} catch (Exception e) {
					result[0] = e;
				}
			}
		};
		request.start();
		try {
			request.join();
		} catch (InterruptedException e) {
			// If this thread is interrupted while waiting, the interruption is reported as the
			// failure, even though the request may still finish later.
			result[0] = e;
		}
		// A String means success, and anything else, including any exception, goes to onException.
		// Example: a body {"orderId":"A1"} yields a bundle with orderId A1.
		if (result[0] instanceof String) {
			Bundle bundle = new Bundle();
			bundle.putString("orderId", (String) result[0]);
			listener.onCompleted(bundle);
		} else {
			listener.onException(new SsjjFNException("getOrderId failed: " + result[0]));
		}
	}

	private static String encode(String value) {
		try {
			// A null field is sent as an empty parameter, such as "price=", instead of failing.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	/** GET that returns the body, or throws on a status other than 200. */
	public static String httpGet(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			if (conn.getResponseCode() != 200)
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// The loop stops at the first read that returns 0 or -1.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
