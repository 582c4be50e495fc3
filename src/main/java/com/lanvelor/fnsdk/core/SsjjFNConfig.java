/*
 * Keeps one process-wide config, made lazily by getInstance, holding a listener list and the
 * plugin items keyed by plugin id. fetchConfig reads the plugins object from the config server on
 * a new thread. It builds a fresh map and swaps it in only after every entry has parsed. It then
 * reports the outcome to every registered listener on the UI thread.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;

import com.lanvelor.fnsdk.platform.FNConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Plugin config of this game and channel, fetched from the FN config server.
 */
public class SsjjFNConfig {

	public static class CfgItem {
		public String enable;
	}

	private static SsjjFNConfig instance;
	private final List<SsjjFNListener> mListeners = new ArrayList<SsjjFNListener>();
	/**
	 * Null until the first successful fetch; this class replaces it whole rather than editing it.
	 */
	private Map<String, CfgItem> mPluginItems;

	public static synchronized SsjjFNConfig getInstance() {
		if (instance == null)
			instance = new SsjjFNConfig();
		return instance;
	}

	public void addConfigResultListener(SsjjFNListener listener) {
		mListeners.add(listener);
	}

	public Map<String, CfgItem> getPluginItems() {
		return mPluginItems;
	}

	/**
	 * Fetches in the background, then calls each listener on the UI thread: type 1 when the config
	 * arrived, 0 when it did not (the last items stay).
	 */
	public void fetchConfig(final Activity activity) {
		new Thread() {
			@Override
			public void run() {
				int type = 0;
				String msg;
				try {
					JSONObject plugins = new JSONObject(SsjjFNLogManager.httpGet(FNConfig.fn_serverUrl
							+ "/config?fngid=" + FNConfig.fn_gameId + "&fnpid=" + FNConfig.fn_platformId))
							.getJSONObject("plugins");
					Map<String, CfgItem> items = new HashMap<String, CfgItem>();
					for (Iterator<String> keys = plugins.keys(); keys.hasNext();) {
						String id = keys.next();
						CfgItem item = new CfgItem();
						// A plugin entry without enable gets a null enable.
						item.enable = plugins.getJSONObject(id).optString("enable", null);
						items.put(id, item);
					}
					mPluginItems = items;
					type = 1;
					msg = "ok";
				} catch (Exception e) {
					msg = e.toString();
				}
				final int resultType = type;
				final String resultMsg = msg;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Iterates over a copy, so a listener that adds listeners during the
						// callback does not break the loop.
						for (SsjjFNListener listener : new ArrayList<SsjjFNListener>(mListeners))
							listener.onCallback(resultType, resultMsg, null);
					}
				});
			}
		}.start();
	}
}
