// Stand-in for the policy config of QQ's open SDK, which no registry serves. update() fetches
// it on PolicyConfigUpdateThread; the values it brings are kept here.
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class PolicyConfig {

	private final Context context;
	private volatile int updateFlag = 0;
	private JSONObject values = new JSONObject();

	public PolicyConfig(Context context) {
		this.context = context;
	}

	static Context getContext(PolicyConfig config) {
		return config.context;
	}

	static void applyConfig(PolicyConfig config, JSONObject values) {
		config.values = values;
	}

	static void setUpdateFlag(PolicyConfig config, int flag) {
		config.updateFlag = flag;
	}

	/** Starts a fetch with these query params, unless one is running. */
	public synchronized void update(Bundle params) {
		if (updateFlag != 0)
			return;
		updateFlag = 1;
		new PolicyConfigUpdateThread(this, params).start();
	}

	public int getUpdateFlag() {
		return updateFlag;
	}

	public String get(String key) {
		return values.optString(key, null);
	}
}
