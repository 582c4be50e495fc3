/*
 * Drives the SDK adapter end to end under Robolectric, with every listener callback written as a
 * string into events so a test can assert on its order. setUp resets shared static state on
 * Matrix, SsjjFNConfig and LocalServer, then waits for the init callback, so every test starts
 * with "init" at index 0. Answers come back asynchronously, as tasks posted to the main looper or
 * after local HTTP calls. So each step that expects a callback waits through Looping.until on the
 * size of events before asserting.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNConfig;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.LocalServer;
import standin.Looping;

@RunWith(RobolectricTestRunner.class)
public class SsjjFNSDKTest {

	/**
	 * Ordered log of every callback; tests read it by index, so each wait is written as a size the
	 * list must pass.
	 */
	private final List<String> events = new ArrayList<String>();
	private Activity activity;
	private SsjjFNSDK sdk;
	private SsjjFNAdapter adapter;

	/**
	 * Writes user.ext, the JSON that the login answer produced, after a fixed prefix so a test can
	 * strip the prefix and parse the rest.
	 */
	private final SsjjFNUserListener userListener = new SsjjFNUserListener() {
		public void onLoginSucceed(SsjjFNUser user) { events.add("login " + user.ext); }
		public void onLoginFailed(String msg) { events.add("loginFailed " + msg); }
		public void onLoginCancel() { events.add("loginCancel"); }
		public void onSwitchUser(SsjjFNUser user) { events.add("switch " + user.ext); }
	};

	/**
	 * An empty failure message still gives "payFailed " with a trailing space, which
	 * payIsUnpaidAndCarriesTheOrderId asserts exactly.
	 */
	private final SsjjFNPayListener payListener = new SsjjFNPayListener() {
		public void onSucceed() { events.add("paid"); }
		public void onCancel() { events.add("payCancel"); }
		public void onFailed(String msg) { events.add("payFailed " + msg); }
	};

	@Before
	public void setUp() throws Exception {
		// start returns at once when the server already runs, so every test shares one server on
		// port 18210.
		LocalServer.start();
		LocalServer.pluginEnable.clear();
		// Clearing the singleton makes SsjjFNConfig.getInstance build a fresh one, so config
		// fetched in one test does not carry into the next; paid is package-private in Matrix,
		// hence the reflection.
		Looping.setStatic(SsjjFNConfig.class, "instance", null);
		Looping.setStatic(Matrix.class, "paid", false);
		Matrix.cancelLogin = false;
		Matrix.statEvents.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = new SsjjFNSDK();
		adapter = sdk.getAdapter();
		sdk.init(activity, () -> events.add("init"));
		adapter.setUserListener(userListener);
		// The init callback arrives asynchronously, so the main looper must be pumped before any
		// test reads events.get(0).
		Looping.until(() -> events.contains("init"));
	}

	private void login() throws InterruptedException {
		adapter.login(activity);
		// Waits for one event after "init": login success, failure and cancel all count. When
		// events already holds two or more entries, the condition holds at once and only the
		// closing idle of the main looper runs.
		Looping.until(() -> events.size() > 1);
	}

	/**
	 * Fixed order inputs: with uid "u9" and serverId "s1" the local /order endpoint answers ids
	 * such as "FNs1-1", while an empty uid gets a 404.
	 */
	private SsjjFNProduct product() {
		SsjjFNProduct product = new SsjjFNProduct();
		product.uid = "u9";
		product.serverId = "s1";
		product.price = "6";
		product.callbackInfo = "cb";
		return product;
	}

	@Test
	public void initThenLoginGivesUserWithToken() throws Exception {
		assertEquals("init", events.get(0));
		login();
		// Strips the prefix that userListener adds so ext parses as JSON; at-360user is Matrix's
		// token, "at-" plus its userId.
		JSONObject ext = new JSONObject(events.get(1).substring("login ".length()));
		assertEquals("at-360user", ext.getString("access_token"));
		assertEquals("17", ext.getString("fnpid"));
		assertEquals("verify_token", ext.getString("action"));
	}

	@Test
	public void cancelledLoginAndSwitchReportCancel() throws Exception {
		// While cancelLogin is set, Matrix answers a login with errno -1.
		Matrix.cancelLogin = true;
		login();
		assertEquals("loginCancel", events.get(1));
		// Reset before switching so that the login answer following switchAccount carries a token;
		// switchAccount calls the stored callback with code 258 directly.
		Matrix.cancelLogin = false;
		Matrix.switchAccount();
		Looping.until(() -> events.size() > 2);
		assertTrue(events.get(2), events.get(2).startsWith("switch ") && events.get(2).contains("at-360user"));
	}

	@Test
	public void payIsUnpaidAndCarriesTheOrderId() throws Exception {
		login();
		SsjjFNProduct product = product();
		adapter.pay(activity, product, payListener);
		// Matrix ends payment unpaid unless paid is set, and the failure is expected to reach the
		// listener with an empty message.
		Looping.until(() -> events.size() > 2);
		assertEquals("payFailed ", events.get(2));
		// Worked case: order id FNs1-1, then "_", uid u9, "SSJJ" and the old callbackInfo cb give
		// FNs1-1_u9SSJJcb; the order counter keeps growing across tests, hence \d+.
		assertTrue(product.callbackInfo, product.callbackInfo.matches("FNs1-\\d+_u9SSJJcb"));
		// Matrix.invokeActivity starts a screen from a copy of the request Intent; price "6" is
		// expected as amount "600", and app_order_id as the text before the first underscore.
		Intent screen = shadowOf(activity).getNextStartedActivity();
		assertEquals(600 + "", screen.getStringExtra("amount"));
		assertEquals(product.callbackInfo.split("_")[0], screen.getStringExtra("app_order_id"));
	}

	@Test
	public void payBranches() throws Exception {
		// With no login there is no token, so pay is expected to fail with the SDK's token error
		// message.
		adapter.pay(activity, product(), payListener);
		Looping.until(() -> events.size() > 1);
		assertEquals("payFailed acess_token失效", events.get(1));
		// events already holds two entries here, so login() returns after a single idle of the
		// main looper.
		login();
		// From here Matrix answers code 1025 with error_code 0 for a valid token.
		Looping.setStatic(Matrix.class, "paid", true);
		adapter.pay(activity, product(), payListener);
		Looping.until(() -> events.size() > 3);
		assertEquals("paid", events.get(3));
		SsjjFNProduct noOrder = product();
		// The local /order endpoint answers 404 for an empty uid, so no order id comes back.
		noOrder.uid = "";
		adapter.pay(activity, noOrder, payListener);
		Looping.until(() -> events.size() > 4);
		assertTrue(events.get(4), events.get(4).startsWith("payFailed getOrderId failed"));
		// The callbackInfo rewrite seen in the unpaid case must not happen when no order id was
		// obtained.
		assertEquals("no payment without an order id", "cb", noOrder.callbackInfo);
	}

	@Test
	public void exitDialogStaysOrExits() throws Exception {
		SsjjFNExitDialogListener listener = new SsjjFNExitDialogListener() {
			public void onCancel() { events.add("stay"); }
			public void onExit() { events.add("exit"); }
		};
		// Matrix answers the quit dialog with which equal to quitWhich; 0 should reach onCancel
		// and 1 onExit.
		Matrix.quitWhich = 0;
		adapter.showPlatformExitDialog(listener);
		Looping.until(() -> events.size() > 1);
		Matrix.quitWhich = 1;
		adapter.showPlatformExitDialog(listener);
		Looping.until(() -> events.size() > 2);
		assertEquals("stay", events.get(1));
		assertEquals("exit", events.get(2));
	}

	@Test
	public void roleEventsReachTheStatsWithDigitsOnly() throws Exception {
		// No waits follow, so these calls and the exit callback take effect synchronously;
		// logLoginFinish adds no stat event, which makes createRole the first entry.
		adapter.logLoginFinish("u9");
		adapter.logCreateRole("r1", "hero", "s12", "Server 12");
		adapter.logRoleLevel("lv 30", "s12");
		adapter.exit(() -> events.add("exited"));
		HashMap created = Matrix.statEvents.get(0);
		assertEquals("createRole", created.get("type"));
		// Only digits are kept and parsed: "s12" gives 12 and "lv 30" gives 30, both stored as
		// Integer.
		assertEquals(12, created.get("zoneid"));
		assertEquals(30, Matrix.statEvents.get(1).get("rolelevel"));
		assertEquals("exitServer", Matrix.statEvents.get(2).get("type"));
		assertEquals("exited", events.get(1));
		assertTrue(adapter.isSurportFunc(SsjjFNTag.FUNC_showBBS));
		assertFalse(adapter.isSurportFunc("share"));
	}

	@Test
	public void configEnableZeroStopsPushAndOtherStartsIt() throws Exception {
		// The config fetch started during setUp launches push before any login, with uid "0";
		// getNextStartedService consumes each start, so later checks see only new ones.
		Looping.until(() -> shadowOf(activity).peekNextStartedService() != null);
		assertEquals("push starts on the first config, before login", "0",
				shadowOf(activity).getNextStartedService().getStringExtra("uid"));
		adapter.logLoginFinish("u9");
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals("com.ssjjsy.push.PushClientService", started.getAction());
		assertEquals("u9", started.getStringExtra("uid"));
		// The local /config reply lists each pluginEnable entry as {"enable": value}; "0" is
		// expected to stop push.
		LocalServer.pluginEnable.put(FNPluginConfig4399Push.fn_pluginId, "0");
		SsjjFNConfig.getInstance().fetchConfig(activity);
		// Waits for either a start or a stop; the stop is recorded on the application's shadow, a
		// start on the activity's.
		Looping.until(() -> shadowOf(activity).peekNextStartedService() != null
				|| shadowOf(activity.getApplication()).getNextStoppedService() != null);
		assertNull(shadowOf(activity).getNextStartedService());
		// A login while push is disabled must not start it, yet its uid is kept: re-enabling below
		// starts push with u10.
		adapter.logLoginFinish("u10");
		assertNull("push stays stopped after login", shadowOf(activity).getNextStartedService());
		LocalServer.pluginEnable.put(FNPluginConfig4399Push.fn_pluginId, "1");
		SsjjFNConfig.getInstance().fetchConfig(activity);
		Looping.until(() -> shadowOf(activity).peekNextStartedService() != null);
		assertEquals("u10", shadowOf(activity).getNextStartedService().getStringExtra("uid"));
	}

	@Test
	public void specialApisAnswer() throws Exception {
		SsjjFNSpecialAdapter special = sdk.getSpecialAdapter();
		// Before login there is no token and no callback is expected, which the size check after
		// login confirms.
		special.qihooQueryAntiAddiction(activity, result -> events.add("anti " + result));
		login();
		assertEquals("no query without a token", 2, events.size());
		// For code 2052 with a token present, Matrix reports this value as the status.
		Matrix.antiAddictionStatus = 2;
		special.qihooQueryAntiAddiction(activity, result -> events.add("anti " + result));
		special.qihooRegRealName(activity, result -> events.add("realName " + result));
		// Matrix.shared stays false, so the share answer is errno 1 with the message "not shared".
		special.qihooShare(activity, new SsjjFNSpecialAdapter.QihooShareInfo(),
				new SsjjFNSpecialAdapter.QihooShareListener() {
					public void onSuccess(String way) { events.add("shared " + way); }
					public void onFailed(String msg) { events.add("notShared " + msg); }
				});
		Looping.until(() -> events.size() > 4);
		assertEquals("anti 2", events.get(2));
		assertTrue(events.get(3), events.get(3).startsWith("realName {"));
		assertEquals("notShared not shared", events.get(4));
		assertTrue(special.isSurportApi(SsjjFNTag.API_qihooShare));
	}

	@Test
	public void userInfoTaskVerifiesTheTokenAtTheAppServer() throws Exception {
		List<QihooUserInfo> got = new ArrayList<QihooUserInfo>();
		// Both requests run at once against the local /user endpoint, which returns code 1 with
		// uid and name for a token starting "at-" and code 0 otherwise; completion order is not
		// fixed, so the valid result is taken from whichever slot holds it.
		QihooUserInfoTask.newInstance().doRequest(activity, "at-360user", "key", info -> got.add(info));
		QihooUserInfoTask.newInstance().doRequest(activity, "bad", "key", info -> got.add(info));
		Looping.until(() -> got.size() == 2);
		QihooUserInfo info = got.get(0) != null ? got.get(0) : got.get(1);
		assertEquals("360user", info.getId());
		// The bad token is expected to yield a null QihooUserInfo rather than an exception.
		assertTrue(got.contains(null));
		assertNotNull(info.getName());
	}
}
