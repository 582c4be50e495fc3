/*
 * Starts or stops a push service around login and remote-config results, on top of FNAdapterQihoo;
 * most other overrides only delegate to the superclass. init registers a config listener,
 * initializes SsjjsyPush and keeps the activity. logLoginFinish records the uid and then starts or
 * stops push according to the cached stop flag. When a config result arrives, the listener reloads
 * that flag from SharedPreferences, recomputes it from the plugin's config item when type is 1,
 * and starts or stops push again with the last uid. mActivity, mUid and isCfgStop are shared by
 * these paths, so init or login must set mActivity before push is started.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Toast;

import com.melvirex.net.SsjjsyPush;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNConfig;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.io.File;
import java.util.Map;

public class FNPlugin4399Push extends FNAdapterQihoo  {

	private Activity mActivity;
	/**
	 * Uid used when the config listener restarts push; it stays "0" until logLoginFinish stores
	 * the real one.
	 */
	private String mUid = "0";
	/**
	 * Cached stop decision read by logLoginFinish; it stays false until the first config callback
	 * loads it, so a login before any config result starts push.
	 */
	private boolean isCfgStop = false;
	/**
	 * The stop flag is saved under this file and key so that a decision from an earlier run still
	 * applies when a config result with a type other than 1 arrives.
	 */
	private String SP_FILE = "fn_ssjjpush";
	private String SP_KEY = "isStop";
	
	FNPlugin4399Push() {
	}
	
	@Override
	public boolean isSurportFunc(String type)
	{
		return super.isSurportFunc(type);
	}
	
	@Override
	public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener)
	{
		
		return super.invoke(activity, func, params, listener);
	}
	
	private String getAppId() {
		// Joins the game id, the platform id and the package name with underscores; for example,
		// game id 12, platform id 3 and package com.example.game give "12_3_com.example.game". It
		// reads mActivity, so it needs init or login to have run.
		return FNConfig.fn_gameId + "_" + SsjjFNLogManager.fnPlatId + "_" + mActivity.getPackageName();
	}
	
	private void startPush(String uid) {
		LogUtil.i("plugin: startPush(" + uid + ") -> " + getAppId());
		try {
			if (mActivity != null) {
				String appVer = getAppVersionName(mActivity);
				// A null or blank uid becomes "0", the same default as mUid.
				if (uid == null || uid.trim().length() == 0) uid = "0";
				SsjjsyPush.getInstance().startPushService(mActivity, "com.ssjjsy.push.PushClientService", getAppId(), 
						appVer, uid, null);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void stopPush() {
		LogUtil.i("plugin: stopPush");
		try {
			SsjjsyPush.getInstance().stopPushService(mActivity);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void init(final Activity activity, SsjjFNInitListener listener) {
		LogUtil.i("plugin: init -> " + FNPluginConfig4399Push.fn_pluginTag);
		LogUtil.i("sdk ver: " + SsjjsyPush.SDK_VERSION);
		// Registering this listener lets each later config result decide whether push runs,
		// independently of logLoginFinish.
		SsjjFNConfig.getInstance().addConfigResultListener(mOnCfgResultListener);
		
		super.init(activity, listener);
		// Set after super.init; getAppId, startPush and the config listener all read this
		// activity.
		mActivity = activity;
		try {
			SsjjsyPush.getInstance().init(activity);
		} catch(Exception e) {
			e.printStackTrace();
		}
		LogUtil.i("hot ver: " + SsjjsyPush.getInstance().getPushSdkVer());
		
		// a marker file on external storage turns on the debug toast
		String debugPath = Environment.getExternalStorageDirectory() + "/ssjjpush.debug";
		if (new File(debugPath).exists()) {
			final String msg = 
					"sdkVer: " + SsjjsyPush.SDK_VERSION + "\n" +
					"hotVer: " + SsjjsyPush.getInstance().getPushSdkVer() + "\n" +
					"\n" +
					"id: " + getAppId();
			// A Toast has to be shown on the UI thread; runOnUiThread only calls run() on the
			// Thread object and never starts it as a thread.
			activity.runOnUiThread(new Thread() {
				public void run() {
					Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	@Override
	public void exit(SsjjFNExitListener listener) {
		super.exit(listener);
		LogUtil.i("plugin: exit");
	}

	@Override
	public void logLoginFinish(String uid) {
		super.logLoginFinish(uid);
		// Stored so that the config listener can call startPush with the same uid later.
		mUid = uid;
		LogUtil.i("plugin: logLoginFinish(" + uid + ")");
		
		if (this.isCfgStop) {
			stopPush();
		} else {
			startPush(uid);
		}
	}

	@Override
	public void login(Activity activity) {
		super.login(activity);
		// Login refreshes the activity that startPush and getAppId use.
		mActivity = activity;
		LogUtil.i("plugin: login");
	}

	@Override
	public void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener listener) {
		super.pay(activity, productInfo, listener);
	}

	@Override
	public void logout(Activity activity) {
		super.logout(activity);
	}

	@Override
	public void logCreateRole(String roleId, String roleName, String gameLevel,
			String serverId) {
		super.logCreateRole(roleId, roleName, gameLevel, serverId);
	}

	@Override
	public void logSelectServer(String roleName, String gameLevel,
			String serverId) {
		super.logSelectServer(roleName, gameLevel, serverId);
	}

	@Override
	public void logRoleLevel(String roleName, String gameLevel) {
		super.logRoleLevel(roleName, gameLevel);
	}

	@Override
	public void logEnterGame(String roleId, String roleName, String roleLevel,
			String serverId, String serverName) {
		super.logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
	}

	@Override
	public void setUserListener(SsjjFNUserListener listener) {
		super.setUserListener(listener);
	}

	@Override
	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {
		super.checkAndUpdateVersion(activity, listener);
	}

	@Override
	public void hideFloatBar(Activity activity) {
		super.hideFloatBar(activity);
	}

	@Override
	public void showFloatBar(Activity activity) {
		super.showFloatBar(activity);
	}

	@Override
	public void showBBS(Activity activity) {
		super.showBBS(activity);
	}

	@Override
	public void showGameCenter(Activity activity) {
		super.showGameCenter(activity);
	}

	@Override
	public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
		super.showPlatformExitDialog(listener);
	}

	@Override
	public void showUserCenter(Activity activity) {
		super.showUserCenter(activity);
	}

	@Override
	public void switchUser(Activity activity) {
		super.switchUser(activity);
	}

	@Override
	public void share(Activity activity) {
		super.share(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Returns "" when the package lookup fails; otherwise it returns the manifest versionName,
	 * which may be null.
	 */
	private String getAppVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		String verName = "";
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			verName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verName;
	}
	
	/**
	 * Runs on every config result. The flag is recomputed only when type is 1; for any other type
	 * the last persisted value decides.
	 */
	private SsjjFNListener mOnCfgResultListener = new SsjjFNListener() {
		@Override
		public void onCallback(int type, String msg, SsjjFNParams data) {
			LogUtil.i("plugin: cfg back, " + (type == 1));
			SharedPreferences sp = mActivity.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
			// Loading the saved flag first gives a non-1 result a fallback, and also gives the
			// comparison below something to compare against.
			isCfgStop = sp.getBoolean(SP_KEY, false);
			
			if (type == 1) 
			{
				// Defaults to running: a null plugin map, a missing entry for fn_pluginId or a
				// null enable all keep push on, and only an enable value of "0" stops it.
				boolean newIsCfgStop = false;
				Map<String,SsjjFNConfig.CfgItem> plugins = SsjjFNConfig.getInstance().getPluginItems();
				if (plugins != null) {
					SsjjFNConfig.CfgItem cfg = plugins.get(FNPluginConfig4399Push.fn_pluginId);
					if (cfg != null && cfg.enable != null && cfg.enable.equalsIgnoreCase("0")) {
						newIsCfgStop = true;
					}
				}
				// Writes only when the decision changes; commit writes synchronously before the
				// field is updated.
				if (isCfgStop != newIsCfgStop) {
					sp.edit().putBoolean(SP_KEY, newIsCfgStop).commit();
					isCfgStop = newIsCfgStop;
				}
			}
			
			// Every callback ends in a start or a stop, so repeated config results call startPush
			// again with mUid.
			if (isCfgStop) {
				stopPush();
			} else {
				startPush(mUid);
			}
		}
	};
}
