/*
 * Checks that WXEntryActivity handles WeChat share results. fromWeChat builds a SendMessageToWX
 * response with the WeChat SDK's own sender, picks up the activity intent Robolectric recorded and
 * adds the token extra WeChat would add. The test starts the activity with that intent for a
 * success code and a cancel code. Each time it expects the activity to finish and to log onResp
 * with that code.
 */
package com.ixbetec.union.qihoo.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	/** The intent WeChat sends this app with a share result, made by its own SDK. */
	private Intent fromWeChat(int errCode) {
		Application app = RuntimeEnvironment.getApplication();
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = errCode;
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = WXEntryActivity.class.getName();
		args.content = "weixin://sendresp?appid=wx1";
		args.bundle = bundle;
		MMessageActV2.send(app, args);
		// WeChat adds its token to what the SDK sends
		return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
	}

	@Test
	public void successAndCancelReachTheHandlerAndTheScreenCloses() {
		for (int errCode : new int[] { BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL }) {
			WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(errCode))
					.create().get();
			assertTrue(activity.isFinishing());
			// The expected type is what SendMessageToWX.Resp returns from getType, and errStr is
			// null because only errCode was set.
			assertTrue(ShadowLog.getLogsForTag("fnsdk_wx").stream()
					.anyMatch(log -> log.msg.equals("onResp type=2 errCode=" + errCode + " errStr=null")));
		}
	}
}
