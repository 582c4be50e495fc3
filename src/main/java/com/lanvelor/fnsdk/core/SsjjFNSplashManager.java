/*
 * Reads the splash image resource id from the app's manifest meta-data, shows it in a full-screen
 * dialog and dismisses it two seconds later.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.ImageView;

/**
 * Shows the splash image that the manifest names in the meta-data "fnsdk_splash" for two seconds;
 * without one nothing shows.
 */
public class SsjjFNSplashManager {

	public static void showSplash(Activity activity) {
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA);
			// 0 covers both missing meta-data and a missing key, since getInt defaults to 0.
			int image = info.metaData == null ? 0 : info.metaData.getInt("fnsdk_splash");
			if (image == 0)
				return;
			final Dialog splash = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
			ImageView view = new ImageView(activity);
			view.setImageResource(image);
			splash.setContentView(view);
			splash.show();
			// The Handler binds to the calling thread's looper, so this must run on a thread with
			// a looper, such as the UI thread.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					splash.dismiss();
				}
			}, 2000);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
