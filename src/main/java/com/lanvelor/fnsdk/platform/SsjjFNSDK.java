package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNConfig;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;

/**
 * What a game calls: the 360 channel with the push plugin, and its extra APIs joined to it.
 */
public class SsjjFNSDK {

	private final SsjjFNAdapter mAdapter = new FNPlugin4399Push();
	private final SsjjFNSpecialAdapter mSpecialAdapter = new FNSpecialAdapterQihoo();

	/** Starts the channel, joins the extra APIs to it and fetches the plugin config. */
	public void init(Activity activity, SsjjFNInitListener listener) {
		mAdapter.init(activity, listener);
		mSpecialAdapter.init(activity, mAdapter);
		SsjjFNConfig.getInstance().fetchConfig(activity);
	}

	public SsjjFNAdapter getAdapter() {
		return mAdapter;
	}

	public SsjjFNSpecialAdapter getSpecialAdapter() {
		return mSpecialAdapter;
	}
}
