// Stand-in for the push plugin, outside code that arrives as a download (push.zip). The build packs
// this package into push.zip; under Robolectric the plugin loader finds these classes through its
// parent, as the JVM reads no dex.
package com.lanvelor.push.manager;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class PushManager {

	public static final String VERSION = "3.0.1.2";

	private static String sAction;
	private static String sUid = "";
	private static final HashMap<String, String> sTags = new HashMap<String, String>();

	public String GetVersion() {
		return VERSION;
	}

	/** Starts the push service that the app registers under serviceAction, for this uid. */
	public void startPushService(Context context, String serviceAction, String appId, String appVer, String uid,
			String channelId) {
		sAction = serviceAction;
		sUid = uid;
		context.startService(new Intent(serviceAction).setPackage(context.getPackageName())
				.putExtra("appId", appId).putExtra("appVer", appVer).putExtra("uid", uid)
				.putExtra("channelId", channelId));
	}

	public void stopPushService(Context context) {
		if (sAction != null)
			context.stopService(new Intent(sAction).setPackage(context.getPackageName()));
		sAction = null;
	}

	public String GetAppUid(Context context) {
		return sUid;
	}

	public HashMap getTag() {
		return sTags;
	}

	public boolean SetTag(String key, String value) {
		sTags.put(key, value);
		return true;
	}

	public void initFLog(Context context, boolean isDebug) {
	}

	public void unBindService(Context context) {
		stopPushService(context);
	}
}
