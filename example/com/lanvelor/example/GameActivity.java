/*
 * Runs one scripted session against the SDK. onCreate registers the user listener, then starts SDK
 * init and asks for login once init succeeds. A successful login carries a JSON ext holding an
 * access token, which QihooUserInfoTask exchanges for a user id before play runs. play logs the
 * login and role events, starts a payment, opens the BBS, calls the three 360 extra APIs and shows
 * the exit dialog. Callbacks report through print.
 */
package com.lanvelor.example;

import android.app.Activity;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.platform.QihooUserInfoTask;
import com.lanvelor.fnsdk.platform.SsjjFNSDK;

import org.json.JSONException;
import org.json.JSONObject;

/** The game's part: init, login, role events, pay, BBS, the exit dialog and the 360 extra APIs. */
public class GameActivity extends Activity {

	/**
	 * Counts every print call, so a caller can poll it to wait for callbacks; RunGame waits until
	 * it reaches 7.
	 */
	public int answers = 0;
	private final SsjjFNSDK sdk = new SsjjFNSDK();
	private SsjjFNAdapter adapter;

	private void print(String what) {
		System.out.println("game got: " + what);
		answers++;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = sdk.getAdapter();
		// The listener is set before init, so the login started from the init callback already has
		// somewhere to report.
		adapter.setUserListener(new SsjjFNUserListener() {
			public void onLoginSucceed(SsjjFNUser user) {
				print("login " + user.uid + " " + user.ext);
				// The login user carries no uid: the game's app server gives it for the 360 token.
				try {
					// If ext is not JSON or has no access_token, the JSONException lands in the
					// catch below.
					String token = new JSONObject(user.ext).getString("access_token");
					QihooUserInfoTask.newInstance().doRequest(GameActivity.this, token, "", info -> {
						if (info != null) play(info.getId());
						else print("login failed: token not verified");
					});
				} catch (JSONException e) {
					print("login failed " + e);
				}
			}
			public void onLoginFailed(String msg) { print("login failed " + msg); }
			public void onLoginCancel() { print("login cancelled"); }
			public void onSwitchUser(SsjjFNUser user) { print("switched to " + user.uid); }
		});
		sdk.init(this, () -> {
			print("init succeeded");
			// Login is requested only after init reports success.
			adapter.login(this);
		});
	}

	private void play(String uid) {
		// The login is logged with the verified id before any role event or payment uses it.
		adapter.logLoginFinish(uid);
		adapter.logCreateRole("r1", "hero", "s12", "Server 12");
		adapter.logRoleLevel("30", "s12");
		SsjjFNProduct product = new SsjjFNProduct();
		product.uid = uid;
		product.serverId = "s12";
		product.price = "6";
		product.callbackInfo = "gem60";
		product.productName = "60 gems";
		adapter.pay(this, product, new SsjjFNPayListener() {
			public void onSucceed() { print("paid"); }
			public void onCancel() { print("pay cancelled"); }
			public void onFailed(String msg) { print("pay failed " + msg); }
		});
		adapter.showBBS(this);
		SsjjFNSpecialAdapter special = sdk.getSpecialAdapter();
		special.qihooQueryAntiAddiction(this, result -> print("anti-addiction " + result));
		special.qihooRegRealName(this, result -> print("real name " + result));
		SsjjFNSpecialAdapter.QihooShareInfo info = new SsjjFNSpecialAdapter.QihooShareInfo();
		info.title = "Come and play";
		special.qihooShare(this, info, new SsjjFNSpecialAdapter.QihooShareListener() {
			public void onSuccess(String way) { print("shared " + way); }
			public void onFailed(String msg) { print("not shared " + msg); }
		});
		adapter.showPlatformExitDialog(new SsjjFNExitDialogListener() {
			public void onCancel() { print("exit dialog: stay"); }
			public void onExit() { print("exit dialog: exit"); }
		});
	}
}
