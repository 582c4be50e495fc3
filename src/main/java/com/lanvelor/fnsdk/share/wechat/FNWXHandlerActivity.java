package com.lanvelor.fnsdk.share.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat opens with a request or the result of a share or login: it hands the intent to
 * the WeChat API with itself as handler, logs what arrives and closes.
 */
public class FNWXHandlerActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "fnsdk_wx";
	private IWXAPI mApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApi = WXAPIFactory.createWXAPI(this, null, false);
		handle(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handle(intent);
	}

	private void handle(Intent intent) {
		if (!mApi.handleIntent(intent, this)) {
			Log.i(TAG, "not a WeChat intent");
		}
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i(TAG, "onReq type=" + req.getType());
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i(TAG, "onResp type=" + resp.getType() + " errCode=" + resp.errCode + " errStr=" + resp.errStr);
	}
}
