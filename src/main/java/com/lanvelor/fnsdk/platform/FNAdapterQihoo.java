/*
 * Bridges the FN SDK adapter contract to the Matrix game-center SDK. Each public call builds an
 * Intent aimed at ContainerActivity, tagged with a function code and settings from FNConfigQihoo,
 * and hands it to Matrix with a callback that turns the JSON result into FN listener calls. init
 * must run first, because it registers the activity with Matrix, and later calls and every
 * lifecycle hook reuse the stored mActivity. Login and account switching store the access token
 * that pay later copies into the payment request. The log* methods cache server and role fields
 * that doSdkGetUserInfoByCP reports to Matrix as stat events.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNException;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FNAdapterQihoo extends SsjjFNAdapter {

	/** debug tag **/
	private static final String TAG = "fnsdk360";
	protected static final String RESPONSE_TYPE_CODE = "code";

	/** activity instance **/
	private Activity mActivity;

	/** global listener **/
	private SsjjFNUserListener mUserListener;
	/**
	 * Set by showPlatformExitDialog and read inside the quit callback, so each exit dialog reports
	 * to the listener of the latest request.
	 */
	private SsjjFNExitDialogListener mExitDialogListener;

	/**
	 * Set by logLoginFinish and passed on by logSelectServer, logCreateRole and logRoleLevel; it
	 * stays null until logLoginFinish runs.
	 */
	protected String mUid;
	/**
	 * Filled from the login or switch-account result and read by getQihooPay, so a payment made
	 * before a successful login carries a null token.
	 */
	protected String mAccessToken = null;

	/**
	 * Event type labels sent as the "type" entry of the stat map built by doSdkGetUserInfoByCP.
	 */
	private String type_enterServer = "enterServer";
	private String type_levelUp = "levelUp";
	private String type_createRole = "createRole";
	private String type_exitServer = "exitServer";
	/**
	 * Server and role state cached by the log* methods; each call overwrites only the fields it
	 * receives, so later stat events reuse older values for the rest.
	 */
	private String mServerId = null;
	private String mServerName = null;
	private String mRoleId = null;
	private String mRoleName = null;
	private String mRoleLevel = null;

	/** FNSDK order id **/
	private String mFNSDKOrderId;

	/**
	 * Copies game id, platform id and tag from FNConfigQihoo into the shared FNConfig statics,
	 * which the login JSON reads back as fnpid and fngid.
	 */
	FNAdapterQihoo() {
		FNConfig.fn_gameId = FNConfigQihoo.fn_gameId;
		FNConfig.fn_platformId = FNConfigQihoo.fn_platformId;
		FNConfig.fn_platformTag = FNConfigQihoo.fn_platformTag;
	}

	@Override
	public void init(final Activity activity, final SsjjFNInitListener initListener) {
		// Stored so that lifecycle forwarding, the exit dialog and stat events have an activity
		// before any other call supplies one.
		mActivity = activity;
		SsjjFNLogManager.getInstance().logAppOpen(activity);

		// The splash and Matrix registration run on the UI thread; initListener is notified later
		// from the Matrix callback, not when init returns.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				//xml配置启动页
				SsjjFNSplashManager.showSplash(activity);

				Matrix.setActivity(activity, new CPCallBackMgr.MatrixCallBack() {

					@Override
					public void execute(Context context, int code, String data) {
						// Only two codes are acted on: 2091 reports init success, and 258 opens
						// the switch-account screen just as switchUser would; every other code is
						// ignored, so initListener only ever hears onSucceed.
						switch (code) {
						// 初始化完成
						case 2091: {
							if (initListener != null) {
								initListener.onSucceed();
							}
							break;
						}
						// 切换帐号
						case 258: {
							doSdkSwitchAccount(activity,
									FNConfigQihoo.IS_LANDSCAPE);
							break;
						}
						default:
							break;
						}
					}
				}, false);
			}
		});
	}

	/******************************
	 * 
	 * AUTHENTICATION
	 * 
	 ******************************/

	@Override
	public void login(final Activity activity) {
		mActivity = activity;
		SsjjFNLogManager.getInstance().logBeforeLogin();

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				doSdkLogin(activity, FNConfigQihoo.IS_LANDSCAPE);
			}
		});
	}

	/**
	 * 登入接口实现
	 * @param context
	 * @param isLandScape
	 */
	protected void doSdkLogin(Activity context, boolean isLandScape) {
		// Results arrive in mLoginCallback, which calls mUserListener without a null check, so
		// setUserListener must be called before login.
		Matrix.execute(context, getLoginIntent(context, isLandScape),
				mLoginCallback);
	}

	/**
	 * 登入回调
	 */
	private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {

		@Override
		public void onFinished(String data) {
			// A result with errno -1 or no errno counts as a cancel; data that is not JSON is not
			// a cancel and falls through to token parsing, which then yields null and a login
			// failure.
			if (isCancelLogin(data)) {
				mUserListener.onLoginCancel();
			} else {
				Log.d(TAG, "mLoginCallback finished");
				// Replaces any previous token; a null result here also clears the token that pay
				// relies on.
				mAccessToken = parseAccessTokenFromLoginResult(data);
				if (!TextUtils.isEmpty(mAccessToken)) {
					// The token is wrapped with action, SDK version and FN ids into JSON carried
					// in user.ext; uid and name are left empty, so ext is the only place the login
					// result is passed on.
					JSONObject json = new JSONObject();
					try {
						json.put("access_token", mAccessToken);
						json.put("action", "verify_token");
						json.put("sdkVersion", "2.1.0");
						json.put("fnpid", FNConfig.fn_platformId);
						json.put("fngid", FNConfig.fn_gameId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SsjjFNUser user = new SsjjFNUser();
					user.uid = "";
					user.name = "";
					user.ext = json.toString();
					mUserListener.onLoginSucceed(user);
				} else {
					mUserListener.onLoginFailed("get access_token failed!");
				}
			}
		}
	};

	/**
	 * 切换帐号接口实现
	 * 
	 * @param context
	 * @param isLandScape
	 */
	protected void doSdkSwitchAccount(Activity context, boolean isLandScape) {
		// Reached both from switchUser and from code 258 in the init callback; results go to
		// mAccountSwitchCallback.
		Matrix.invokeActivity(context,
				getSwitchAccountIntent(context, isLandScape),
				mAccountSwitchCallback);
	}

	/**
	 * 切换帐号回调
	 */
	private IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {

		@Override
		public void onFinished(String data) {
			// Same cancel rule as login; unlike login, a missing token only shows a Toast and
			// mUserListener is not told.
			if (isCancelLogin(data)) {
				mUserListener.onLoginCancel();
			} else {
				mAccessToken = parseAccessTokenFromLoginResult(data);
				if (!TextUtils.isEmpty(mAccessToken)) {
					// Builds the same JSON as login but without sdkVersion, and reports it through
					// onSwitchUser instead of onLoginSucceed.
					JSONObject json = new JSONObject();
					try {
						json.put("access_token", mAccessToken);
						json.put("action", "verify_token");
						json.put("fnpid", FNConfig.fn_platformId);
						json.put("fngid", FNConfig.fn_gameId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SsjjFNUser user = new SsjjFNUser();
					user.uid = "";
					user.name = "";
					user.ext = json.toString();
					if (mUserListener != null) {
						mUserListener.onSwitchUser(user);
					}
				} else {
					Toast.makeText(mActivity, "切换帐号失败", Toast.LENGTH_LONG)
							.show();
				}
			}
		}
	};

	@Override
	public void switchUser(Activity context) {
		mActivity = context;
		doSdkSwitchAccount(context, FNConfigQihoo.IS_LANDSCAPE);
	}

	@Override
	public void setUserListener(SsjjFNUserListener listener) {
		mUserListener = listener;
	}

	/******************************
	 * 
	 * PAYMENT
	 * 
	 ******************************/

	@Override
	public void pay(final Activity activity, final SsjjFNProduct productInfo,
			final SsjjFNPayListener listener) {
		mActivity = activity;
		// 运行支付
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// 在支付开始前, 先获取订单号
				SsjjFNLogManager.getInstance().getOrderId(productInfo.uid,
						productInfo.serverId, productInfo.price,
						productInfo.callbackInfo, new SsjjFNOrderListener() {
							@Override
							public void onCompleted(Bundle bundle) {
								// Trace: orderId "A1" and uid "u9" give "A1_u9"; callbackInfo "cb"
								// becomes "A1_u9SSJJcb". getQihooPay later splits this on "_" and
								// sends "A1" as the app order id, so the FN order id has to stay
								// first.
								mFNSDKOrderId = bundle.getString("orderId")
										+ "_" + productInfo.uid;
								productInfo.callbackInfo = mFNSDKOrderId + "SSJJ"
										+ productInfo.callbackInfo;
								// The payment screen opens only after an order id is obtained; on
								// exception the listener gets onFailed and no payment starts.
								doSdkPay(activity, productInfo, FNConfigQihoo.IS_LANDSCAPE,
										FNConfigQihoo.IS_FIXED, listener);
							}

							@Override
							public void onException(SsjjFNException ex) {
								Log.d("mFNSDKOrderId", ex.getMessage());
								listener.onFailed(ex.getMessage());
							}
						});
			}
		});
	}

	/**
	 * 充值接口实现
	 * 
	 * @param activity
	 * @param productInfo
	 * @param isLandscape
	 * @param isFixed
	 * @param listener
	 */
	protected void doSdkPay(final Activity activity,
			final SsjjFNProduct productInfo, boolean isLandscape,
			boolean isFixed, final SsjjFNPayListener listener) {
		Matrix.invokeActivity(activity,
				getPayIntent(activity, isLandscape, getQihooPayInfo(productInfo, isFixed)),
				new IDispatcherCallback() {

					@Override
					public void onFinished(String data) {
						Log.d(TAG, "mPayCallback, data is " + data);
						// An empty result returns without calling any listener method, so the
						// caller receives no outcome in that case.
						if (TextUtils.isEmpty(data)) {
							return;
						}
						try {
							JSONObject obj = new JSONObject(data);
							// optInt yields 0 when error_code is missing, which takes the success
							// branch. -1 cancels, -2 fails with the returned error_msg, 4009911 is
							// ignored with no listener call, and any other code fails. Malformed
							// JSON is only printed, again leaving the listener uncalled.
							switch (obj.optInt("error_code")) {
							case 0: {
								// 支付成功
								listener.onSucceed();
								break;
							}
							case -1: {
								// 支付取消
								listener.onCancel();
								break;
							}
							case -2: {
								String error_msg = obj.optString("error_msg");
								listener.onFailed(error_msg);
								break;
							}
							case 1: {
								// 支付失败
								listener.onFailed("");
								break;
							}
							case 4009911: {
								// 不做处理
								break;
							}
							case 4010201: {
								listener.onFailed("acess_token失效");
								break;
							}
							default:
								listener.onFailed("");
								break;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});
	}

	/******************************
	 * 
	 * CONTROL
	 * 
	 ******************************/

	@Override
	public void showBBS(Activity activity) {
		mActivity = activity;
		doSdkBBS(mActivity, FNConfigQihoo.IS_LANDSCAPE);
	}

	protected void doSdkBBS(Activity context, boolean isLandScape) {
		// The forum screen is launched with a null callback, so nothing is reported back when it
		// closes.
		Matrix.invokeActivity(context, getBBSIntent(context, isLandScape), null);
	}

	@Override
	public void showFloatBar(Activity context) {
		// Float bar calls only record the activity; nothing is shown or hidden here.
		mActivity = context;
	}

	@Override
	public void hideFloatBar(Activity context) {
		mActivity = context;
	}

	@Override
	public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
		mExitDialogListener = listener;
		// Uses the activity stored by an earlier call, not one passed in; if none was ever stored,
		// Matrix receives null.
		doSdkQuit(mActivity, FNConfigQihoo.IS_LANDSCAPE);
	}

	@Override
	public void exit(SsjjFNExitListener listener) {
		// Sends an exitServer stat event with the cached role data, then completes at once without
		// waiting on Matrix.
		doSdkGetUserInfoByCP(type_exitServer);
		if (listener != null)
			listener.onCompleted();
	}

	protected void doSdkQuit(Activity context, boolean isLandScape) {
		Matrix.invokeActivity(context, getQuitIntent(context, isLandScape),
				new IDispatcherCallback() {

					@Override
					public void onFinished(String data) {
						try {
							JSONObject jsonRes = new JSONObject(data);
							// which 0 keeps the player in the game through onCancel; any other
							// value calls onExit, including -1 when "which" is missing. If data is
							// not JSON the exception is caught and neither method runs.
							int which = jsonRes.optInt("which", -1);
							jsonRes.optString("label");
							switch (which) {
							case 0:
								// 点击留在游戏
								mExitDialogListener.onCancel();
								break;
							default:
								// 其他情况均视为退出
								mExitDialogListener.onExit();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public void logLoginFinish(String uid) {
		// Keeps the uid for the later log calls; if they run before this, they pass null.
		mUid = uid;
		SsjjFNLogManager.getInstance().logLoginFinish(uid);
	}

	@Override
	public void logSelectServer(String roleLevel, String serverName,
			String serverId) {
		mRoleLevel = roleLevel;
		mServerId = serverId;
		// serverName goes to the log manager but is not cached, so stat events keep the zone name
		// from the last logCreateRole or logEnterGame.
		SsjjFNLogManager.getInstance().logSelectServer(roleLevel, mUid,
				serverName, serverId);
	}

	@Override
	public void logCreateRole(String roleId, String roleName, String serverId,
			String roleServer) {
		mRoleId = roleId;
		mRoleName = roleName;
		mServerId = serverId;
		mServerName = roleServer;
		SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, serverId);
		doSdkGetUserInfoByCP(type_createRole);
	}

	@Override
	public void logEnterGame(String roleId, String roleName, String roleLevel,
			String serverId, String roleServer) {
		mRoleId = roleId;
		mRoleName = roleName;
		mRoleLevel = roleLevel;
		mServerId = serverId;
		mServerName = roleServer;
		// Only updates the cache and sends the enterServer stat; unlike the other log methods it
		// calls nothing on SsjjFNLogManager.
		doSdkGetUserInfoByCP(type_enterServer);
	}

	@Override
	public void logRoleLevel(String roleLevel, String serverId) {
		mRoleLevel = roleLevel;
		mServerId = serverId;
		SsjjFNLogManager.getInstance().logRoleLevel(roleLevel, mUid, serverId);
		// Level-ups send a levelUp stat that also carries the server, role id and role name cached
		// by earlier calls.
		doSdkGetUserInfoByCP(type_levelUp);
	}

	protected void doSdkGetUserInfoByCP(String type) {
		// Empty fields fall back to 0 or the placeholder 无. Zone id and role level both go through
		// getServerId, so a role level of "Lv.35" is sent as 35.
		int zoneid = TextUtils.isEmpty(mServerId) ? 0 : getServerId(mServerId);
		String zonename = TextUtils.isEmpty(mServerName) ? "无" : mServerName;
		String roleid = TextUtils.isEmpty(mRoleId) ? "无" : mRoleId;
		String rolename = TextUtils.isEmpty(mRoleName) ? "无" : mRoleName;
		int rolelevel = TextUtils.isEmpty(mRoleLevel) ? 0
				: getServerId(mRoleLevel);

		// The entries after rolelevel are fixed placeholders; only type, zone and role entries
		// change between calls.
		HashMap<String, Object> extraData = new HashMap<String, Object>();
		extraData.put("type",type);
		extraData.put("zoneid", zoneid);
		extraData.put("zonename", zonename);
		extraData.put("roleid", roleid);
		extraData.put("rolename", rolename);
		extraData.put("rolelevel", rolelevel);
		extraData.put("professionid", 0);
		extraData.put("profession", "无");
		extraData.put("gender", "无");
		extraData.put("professionroleid", 0);
		extraData.put("professionrolename", "无");
		extraData.put("power", 0);
		extraData.put("vip", 0);
		extraData.put("partyid", 0);
		extraData.put("partyname", "无");
		extraData.put("partyroleid", 0);
		extraData.put("partyrolename", "无");
		extraData.put("firendlist", "无");
		// Without any stored activity the event is dropped silently.
		if(mActivity != null){
			Matrix.statEventInfo(mActivity.getApplicationContext(), extraData);
		}
	}
	
	/**
	 * 截取字符串中的数字, 无法解析时返回0
	 */
	private int getServerId(String serverStr) {
		// Trace: " S12区3 " trims to "S12区3", keeps the digits "123" and returns 123. Input with no
		// digits leaves "", so Integer.valueOf throws and 0 is returned; a digit run beyond int
		// range also ends as 0.
		int sz = 0;
		if (null == serverStr) {
			return sz;
		}
		serverStr = serverStr.trim();
		if (!TextUtils.isEmpty(serverStr)) {
			String serverId = "";
			for (int i = 0; i < serverStr.length(); i++) {
				if (serverStr.charAt(i) >= '0' && serverStr.charAt(i) <= '9') {
					serverId += serverStr.charAt(i);
				}
			}
			try {
				sz = Integer.valueOf(serverId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sz;
	}

	@Override
	public boolean isSurportFunc(String func) {
		// Reports support for the forum, account switching and the platform exit dialog, the three
		// features this adapter implements through Matrix screens.
		return isIn(func, SsjjFNTag.FUNC_showBBS, SsjjFNTag.FUNC_switchUser,
				SsjjFNTag.FUNC_showPlatformExitDialog);
	}

	/******************************
	 * 
	 * DEMO
	 * 
	 ******************************/
	/**
	 * 360提供的activity的生命周期
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matrix.destroy gets the last stored activity; the boolean passed is always true here, so
		// the destroy branch always runs.
		onDemoActivityDestroy(true);
	}

	private void onDemoActivityDestroy(boolean isDestroy) {
		if (isDestroy) {
			Matrix.destroy(mActivity);
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Lifecycle hooks forward mActivity, not the activity the event came from, so they rely on
		// init or a later call having stored the right one.
		Matrix.onRestart(mActivity);
	}

	@Override
	public void onStart() {
		super.onStart();
		Matrix.onStart(mActivity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Matrix.onNewIntent(mActivity, intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		Matrix.onResume(mActivity);
	}

	@Override
	public void onPause() {
		super.onPause();
		Matrix.onPause(mActivity);
	}

	@Override
	public void onStop() {
		super.onStop();
		Matrix.onStop(mActivity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Matrix.onActivityResult(mActivity, requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/*************************************************
	 * 
	 * 
	 * 工具类
	 * 
	 * 
	 ************************************************** */
	/**
	 * 此方法用于判断是否取消了登录: errno 为 -1 或不存在时视为取消
	 * 
	 * @param data
	 * @return 是否取消登录
	 */
	private boolean isCancelLogin(String data) {
		try {
			JSONObject json = new JSONObject(data);
			// The -1 default makes a missing errno indistinguishable from an explicit -1.
			int errno = json.optInt("errno", -1);
			if (-1 == errno) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 此方法用于从登录结果的 data 中解析 access_token
	 * 
	 * @param data
	 * @return access_token or null
	 */
	private String parseAccessTokenFromLoginResult(String data) {
		String acToken = null;
		try {
			JSONObject json = new JSONObject(data);
			// getJSONObject and getString throw when a key is missing, and the catch turns any
			// such mismatch or non-JSON input into a null token.
			JSONObject dataJson = json.getJSONObject("data");
			acToken = dataJson.getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return acToken;
	}

	/**
	 * 此方法用于从登录结果中解析用户信息:<br/>
	 * data.user_login_res.data.accessinfo.user_me
	 * 
	 * @param data
	 * @return QihooUserInfo or null
	 */
	private QihooUserInfo parseUserInfoFromLoginResult(String data) {
		QihooUserInfo qihooInfo = null;
		try {
			JSONObject json = new JSONObject(data);
			JSONObject dataJson = json.getJSONObject("data");
			JSONObject user_login_res = dataJson.getJSONObject("user_login_res");
			JSONObject user_login_res_data = user_login_res.getJSONObject("data");
			JSONObject accessinfo = user_login_res_data.getJSONObject("accessinfo");
			JSONObject user_me = accessinfo.getJSONObject("user_me");
			qihooInfo = QihooUserInfo.parseUserInfo(user_me);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qihooInfo;
	}

	/**
	 * 该方法用于生成login()需要的Intent
	 * 
	 * @param context
	 *            应用主Activity实例
	 * @param isScreenOrientationLandscape
	 *            true 横屏登录界面, false 竖屏登录界面
	 * @return 配置好的登录Intent
	 */
	private Intent getLoginIntent(Activity context, boolean isScreenOrientationLandscape) {
		Intent intent = new Intent(context, ContainerActivity.class);
		// Most flags come from FNConfigQihoo; social share debug, the failed-autologin dialog and
		// no-UI autologin are fixed to false here. Function code 257 marks this Intent as the
		// login request.
		intent.putExtra("screen_orientation", isScreenOrientationLandscape);
		// 功能码：登录
		intent.putExtra("function_code", 257);
		// 登录界面是否显示关闭按钮
		intent.putExtra("login_show_close_icon", FNConfigQihoo.IS_LOGIN_SHOW_CLOSE_ICON);
		// 是否支持离线登录
		intent.putExtra("support_offline", FNConfigQihoo.IS_SUPPORT_OFFLINE);
		// 是否显示自动登录切换项
		intent.putExtra("show_autologin_switch", FNConfigQihoo.IS_SHOW_AUTOLOGIN_SWITCH);
		// 是否隐藏欢迎动画
		intent.putExtra("hide_wellcom", FNConfigQihoo.IS_HIDE_WELLCOME);
		// 背景图片
		intent.putExtra("ui_background_pictrue", FNConfigQihoo.UI_BACKGROUND_PICTRUE);
		intent.putExtra("ui_background_picture_in_assets", FNConfigQihoo.UI_BACKGROUND_PICTURE_IN_ASSERTS);
		// 社交分享是否使用debug
		intent.putExtra("social_share_debug", false);
		// 自动登录失败时是否显示登录框
		intent.putExtra("show_dlg_on_failed_autologin", false);
		// 自动登录是否不需要界面
		intent.putExtra("autologin_noui", false);
		return intent;
	}

	/**
	 * 该方法用于生成切换帐号需要的Intent
	 * 
	 * @param context
	 *            应用主Activity实例
	 * @param isScreenOrientationLandscape
	 *            true 横屏切换账号界面, false 竖屏切换账号界面
	 * @return 配置好的切换帐号Intent
	 */
	private Intent getSwitchAccountIntent(Activity context, boolean isScreenOrientationLandscape) {
		// Uses 258, the same code the init callback reacts to. It omits the autologin switch and
		// the two autologin flags of the login Intent, and takes the share-debug flag from config
		// instead of fixing it to false.
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("screen_orientation", isScreenOrientationLandscape);
		// 功能码：切换帐号
		intent.putExtra("function_code", 258);
		// 登录界面是否显示关闭按钮
		intent.putExtra("login_show_close_icon", FNConfigQihoo.IS_LOGIN_SHOW_CLOSE_ICON);
		// 是否支持离线登录
		intent.putExtra("support_offline", FNConfigQihoo.IS_SUPPORT_OFFLINE);
		// 是否隐藏欢迎动画
		intent.putExtra("hide_wellcom", FNConfigQihoo.IS_HIDE_WELLCOME);
		// 背景图片
		intent.putExtra("ui_background_pictrue", FNConfigQihoo.UI_BACKGROUND_PICTRUE);
		intent.putExtra("ui_background_picture_in_assets", FNConfigQihoo.UI_BACKGROUND_PICTURE_IN_ASSERTS);
		// 社交分享是否使用debug
		intent.putExtra("social_share_debug", FNConfigQihoo.IS_SOCIAL_SHARE_DEBUG);
		return intent;
	}

	private QihooPayInfo getQihooPay(SsjjFNProduct productInfo, String price) {
		// The token comes from adapter state set at login, while the user id comes from the
		// product, so the two are never checked against each other here.
		String acToken = mAccessToken;
		String qid = productInfo.uid;
		QihooPayInfo mQihooPayInfo = new QihooPayInfo();

		// 用户登陆成功后获取的access_token字段
		mQihooPayInfo.setAccessToken(acToken);
		// 用户id
		mQihooPayInfo.setQihooUserId(qid);
		// 充值金额, 单位:元, 必须为整型
		String amount = "0";
		// price must be a whole-number string: "6" gives amount "6" and money "600" fen, while
		// null or empty gives "0". A value such as "6.5" makes Integer.valueOf throw
		// NumberFormatException out of this method.
		if (price != null && !"".equals(price)) {
			amount = Integer.valueOf(price) + "";
		}
		// 单位(分)
		mQihooPayInfo.setMoneyAmount(Integer.valueOf(amount) * 100 + "");
		// 兑换比例
		mQihooPayInfo.setExchangeRate(FNConfigQihoo.PAY_EXCHANGE_RATE);
		// 游戏道具的名称
		mQihooPayInfo.setProductName(productInfo.productName);
		// 购买道具的id
		mQihooPayInfo.setProductId(productInfo.productId);
		// 服务端通知发货的异步接收地址
		mQihooPayInfo.setNotifyUri(FNConfigQihoo.APP_SERVER_NOTIFY_URI);
		// 游戏名称
		mQihooPayInfo.setAppName(FNConfigQihoo.APP_NAME);
		// 玩家的角色名称
		mQihooPayInfo.setAppUserName(productInfo.roleName);
		// 玩家的角色ID
		mQihooPayInfo.setAppUserId(productInfo.roleId);
		// 游戏自定义的可以用于服务器端通知的字段
		mQihooPayInfo.setAppExt1(productInfo.callbackInfo);
		// With callbackInfo "A1_u9SSJJcb" the first "_" piece "A1" becomes the app order id;
		// without any "_" the whole string is used, and an empty callbackInfo leaves the order id
		// unset.
		if (productInfo.callbackInfo != null && !"".equals(productInfo.callbackInfo)) {
			String[] callbackInfo = productInfo.callbackInfo.split("_");
			String cp_order_id = callbackInfo[0];
			// 游戏订单ID
			mQihooPayInfo.setAppOrderId(cp_order_id);
		}
		return mQihooPayInfo;
	}

	/* 固定金额 */
	private QihooPayInfo getQihooPayInfo(SsjjFNProduct productInfo, boolean isFixed) {
		// With isFixed false the price is replaced by "0", so the amount sent is "0" whatever the
		// product costs.
		if (isFixed) {
			return getQihooPay(productInfo, productInfo.price);
		} else {
			return getQihooPay(productInfo, "0");
		}
	}

	/**
	 * 该方法用于生成pay()需要的Intent
	 * 
	 * @param activity
	 *            应用主Activity实例
	 * @param isScreenOrientationLandscape
	 *            true 横屏充值界面, false 竖屏充值界面
	 * @param qihooPayInfo
	 *            产品的属性
	 * @return 配置好的支付Intent
	 */
	protected Intent getPayIntent(Activity activity, boolean isScreenOrientationLandscape, QihooPayInfo qihooPayInfo) {
		// Copies each QihooPayInfo field into the Bundle under the key Matrix expects; getQihooPay
		// does not set app_ext_2, so that entry holds whatever QihooPayInfo returns unset.
		Intent mpayIntent = new Intent();
		Bundle bundle = new Bundle();
		// 游戏屏幕朝向, true横屏充值界面; False 竖屏充值界面
		bundle.putBoolean("screen_orientation", isScreenOrientationLandscape);
		// 用户登陆成功后获取的access_token字段
		bundle.putString("access_token", qihooPayInfo.getAccessToken());
		// 用户id
		bundle.putString("qihoo_user_id", qihooPayInfo.getQihooUserId());
		// 充值金额, 单位:分
		bundle.putString("amount", qihooPayInfo.getMoneyAmount());
		// 兑换比例
		bundle.putString("rate", qihooPayInfo.getExchangeRate());
		// 游戏道具的名称
		bundle.putString("product_name", qihooPayInfo.getProductName());
		// 购买道具的id
		bundle.putString("product_id", qihooPayInfo.getProductId());
		// 服务端通知发货的异步接收地址
		bundle.putString("notify_uri", qihooPayInfo.getNotifyUri());
		// 游戏名称
		bundle.putString("app_name", qihooPayInfo.getAppName());
		// 玩家的角色名称
		bundle.putString("app_user_name", qihooPayInfo.getAppUserName());
		// 玩家的角色ID
		bundle.putString("app_user_id", qihooPayInfo.getAppUserId());
		// 游戏自定义的可以用于服务器端通知的字段
		bundle.putString("app_ext_1", qihooPayInfo.getAppExt1());
		bundle.putString("app_ext_2", qihooPayInfo.getAppExt2());
		// 游戏订单id
		bundle.putString("app_order_id", qihooPayInfo.getAppOrderId());
		// 功能码：支付
		bundle.putInt("function_code", 1025);
		mpayIntent.setClass(activity, ContainerActivity.class);
		mpayIntent.putExtras(bundle);
		return mpayIntent;
	}

	/**
	 * 该方法用于生成showPlatformExitDialog()需要的Intent
	 * 
	 * @param activity
	 *            应用主Activity实例
	 * @param isScreenOrientationLandscape
	 *            true 横屏dialog界面, false 竖屏dialog界面
	 * @return 配置好的退出Intent
	 */
	private Intent getQuitIntent(Activity activity, boolean isScreenOrientationLandscape) {
		// The quit Intent carries orientation, function code 2050 and the background settings in a
		// Bundle; the BBS Intent below uses the same layout with 2049 and page_from.
		Bundle bundle = new Bundle();
		// 游戏屏幕朝向, true横屏dialog界面; False 竖屏dialog界面
		bundle.putBoolean("screen_orientation", isScreenOrientationLandscape);
		// 功能码：退出
		bundle.putInt("function_code", 2050);
		// 背景图片
		bundle.putString("ui_background_pictrue", FNConfigQihoo.UI_BACKGROUND_PICTRUE);
		bundle.putString("ui_background_picture_in_assets", FNConfigQihoo.UI_BACKGROUND_PICTURE_IN_ASSERTS);
		Intent intent = new Intent();
		intent.setClass(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 该方法用于生成showBBS()需要的Intent
	 * 
	 * @param activity
	 *            应用主Activity实例
	 * @param isScreenOrientationLandscape
	 *            true 横屏bbs界面, false 竖屏bbs界面
	 * @return 配置好的论坛Intent
	 */
	private Intent getBBSIntent(Activity activity, boolean isScreenOrientationLandscape) {
		Bundle bundle = new Bundle();
		// 游戏屏幕朝向, true横屏bbs界面; False 竖屏bbs界面
		bundle.putBoolean("screen_orientation", isScreenOrientationLandscape);
		// 功能码：论坛
		bundle.putInt("function_code", 2049);
		// 指定来源
		bundle.putString("page_from", "out_sdk");
		Intent intent = new Intent();
		intent.setClass(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
}
