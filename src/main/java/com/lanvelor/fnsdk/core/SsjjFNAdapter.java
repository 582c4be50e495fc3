/*
 * Declares every call a game makes on a channel adapter (init, login, pay, platform screens, event
 * logging and activity lifecycle hooks) with empty bodies, so a subclass overrides only what it
 * supports. invoke and isSurportFunc return false, so an adapter that overrides neither reports
 * every named function as unsupported. isIn gives subclasses a membership test over a list of
 * strings.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

/**
 * Base of the channel adapters: every call does nothing until a channel overrides it.
 */
public class SsjjFNAdapter {

	public void init(Activity activity, SsjjFNInitListener listener) {}

	public void login(Activity activity) {}

	public void logout(Activity activity) {}

	public void switchUser(Activity activity) {}

	public void setUserListener(SsjjFNUserListener listener) {}

	public void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener listener) {}

	public void showBBS(Activity activity) {}

	public void showFloatBar(Activity activity) {}

	public void hideFloatBar(Activity activity) {}

	public void showGameCenter(Activity activity) {}

	public void showUserCenter(Activity activity) {}

	public void share(Activity activity) {}

	public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {}

	public void exit(SsjjFNExitListener listener) {}

	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {}

	/**
	 * The base version never calls the listener and returns false.
	 */
	public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
		return false;
	}

	public boolean isSurportFunc(String func) {
		return false;
	}

	public void logLoginFinish(String uid) {}

	public void logSelectServer(String roleLevel, String serverName, String serverId) {}

	public void logCreateRole(String roleId, String roleName, String serverId, String roleServer) {}

	public void logRoleLevel(String roleLevel, String serverId) {}

	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String roleServer) {}

	public void onStart() {}

	public void onResume() {}

	public void onRestart() {}

	public void onPause() {}

	public void onStop() {}

	public void onDestroy() {}

	public void onNewIntent(Intent intent) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void onSaveInstanceState(Bundle outState) {}

	/**
	 * Uses v.equals(value), so a null value gives false, but a null entry in values throws
	 * NullPointerException, and an empty list gives false. Example: isIn("showBBS", "switchUser",
	 * "showBBS") returns true on the second entry.
	 */
	protected boolean isIn(String value, String... values) {
		for (String v : values) {
			if (v.equals(value)) {
				return true;
			}
		}
		return false;
	}
}
