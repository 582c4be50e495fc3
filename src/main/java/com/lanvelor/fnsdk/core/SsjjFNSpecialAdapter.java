/*
 * Extends the channel adapter with the 360-specific calls: anti-addiction query, real-name
 * registration and sharing, each reporting through its own listener type. Every body is empty and
 * isSurportApi returns false, so a subclass opts into each API by overriding it. init receives the
 * main adapter.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;

/**
 * Base of a channel's extra APIs; a channel overrides those it supports.
 */
public class SsjjFNSpecialAdapter extends SsjjFNAdapter {

	public interface QihooQueryAntiAddictionListener {
		void onCompleted(String result);
	}

	public interface QihooRegRealNameListener {
		void onCompleted(String result);
	}

	public interface QihooShareListener {
		void onSuccess(String shareWay);

		void onFailed(String msg);
	}

	public static class QihooShareInfo {
		public String title;
		public String desc;
		public String picture;
		public String icon;
		public String bgImg;
		public boolean isLandScape;
	}

	public void init(Activity activity, SsjjFNAdapter adapter) {}

	public boolean isSurportApi(String type) {
		return false;
	}

	public void qihooQueryAntiAddiction(Activity activity, QihooQueryAntiAddictionListener listener) {}

	public void qihooRegRealName(Activity activity, QihooRegRealNameListener listener) {}

	public void qihooShare(Activity activity, QihooShareInfo data, QihooShareListener listener) {}
}
