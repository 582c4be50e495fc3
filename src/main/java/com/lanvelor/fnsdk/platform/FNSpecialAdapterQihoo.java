/*
 * Offers three extra game-center SDK features through SsjjFNSpecialAdapter: an anti-addiction
 * query, real-name registration and sharing. Each feature builds an Intent carrying a
 * function_code extra and hands it to Matrix. init must run first, because it keeps the
 * FNAdapterQihoo whose mUid and mAccessToken supply the user identity; the query and the share
 * return without any callback when no access token is set. Each feature stores or captures the
 * caller's listener and turns the SDK's string result into a listener call.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FNSpecialAdapterQihoo extends SsjjFNSpecialAdapter {

	private Activity mActivity = null;
	private FNAdapterQihoo mAdapter = null;
	
	/**
	 * Each call overwrites these listeners, and the callbacks read the field when the result
	 * arrives, so a pending result goes to whichever listener was set last.
	 */
	private QihooQueryAntiAddictionListener mAntiAddictionListener;
	private QihooRegRealNameListener mRealNameListener;
	
	/**
	 * Targets ContainerActivity and carries the token, the user id and the fixed function code
	 * from the existing comments.
	 */
	private Intent getAntiAddictionIntent(Activity context, String uid, String accessToken) {
		Bundle bundle = new Bundle();
		//access_token为通过SDK登录接口回调返回的Token
		bundle.putString("access_token", accessToken);
		//user_id为用户id
		bundle.putString("qihoo_user_id", uid);
		//功能码
		bundle.putInt("function_code", 2052);//固定参数
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
	
	protected void doSdkAntiAddictionQuery(Activity context, String uid, String token) {
		Matrix.execute(context, getAntiAddictionIntent(context, uid, token), new IDispatcherCallback() {

			@Override
			public void onFinished(String data) {
				//通过返回信息中的状态码判断用户状态
				Log.d("demo,anti-addiction query result = ", "" + data);
				// A null result is turned into "", and the emptiness check below then skips it, so
				// a null or empty result calls no listener.
				if (data==null) {
					data = "";
				}
				
				if(!TextUtils.isEmpty(data)){
					try {
						JSONObject jsonData = new JSONObject(data);
						int errorCode = jsonData.getInt("error_code");
						// On error_code 0 the status of the first element of content.ret is
						// forwarded as text; for example,
						// {"error_code":0,"content":{"ret":[{"status":1}]}} gives
						// onCompleted("1"). Any status other than 0, 1 or 2 calls nothing.
						if(0 == errorCode){
							JSONObject content = jsonData.getJSONObject("content");
							JSONArray dataArray = content.getJSONArray("ret");
							Log.d("qihoo", "ret data = " + dataArray);
							int status = dataArray.getJSONObject(0).getInt("status");
							Log.d("qihoo", "status = " + status);
							if(status == 0){
								if (mAntiAddictionListener!=null) {
									mAntiAddictionListener.onCompleted("0");
								}
							}else if(status == 1){
								if (mAntiAddictionListener!=null) {
									mAntiAddictionListener.onCompleted("1");
								}
							}else if(status == 2){
								if (mAntiAddictionListener!=null) {
									mAntiAddictionListener.onCompleted("2");
								}
							}
							return;
						}else {
							// On a non-zero error_code the server's error_msg is passed as the
							// result; if it is missing, getString throws and the catch below
							// reports its fixed message instead.
							if (mAntiAddictionListener!=null) {
								mAntiAddictionListener.onCompleted(jsonData.getString("error_msg"));
							}
							return;
						}
					} catch (JSONException e) {
						// Also reached when content or ret is missing or ret is empty, because
						// getJSONObject(0) then throws JSONException.
						if (mAntiAddictionListener!=null) {
							mAntiAddictionListener.onCompleted("查询出现异常");
						}
					}
				}
			}
		});
	}
	
	
	/**
	 * 实名注册功能 
	 */
	
	private IDispatcherCallback mRealNameRegisterCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			Log.d("qihoo", "mRealNameRegisterCallback, data is " + data);
			if (data==null) {
				data = "";
			}
			if (mRealNameListener!=null) {
				mRealNameListener.onCompleted(data);
			}
			
		}
	};
	
	/**
	 * Orientation comes from the caller, the background picture is always the empty string, and
	 * 260 is the function code.
	 */
	private Intent newRealNameRegisterIntent(Activity activity, boolean isLandscape, String uid) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandscape); // landscape or portrait
        bundle.putString("qihoo_user_id", uid);
        bundle.putString("ui_background_pictrue", "");//页面背景图片，可选
        bundle.putInt("function_code", 260);              //don't change
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
	
	protected void doSdkRealNameRegister(Activity context, boolean isLandscape, String uid) {
		Matrix.invokeActivity(context, 
				newRealNameRegisterIntent(context, isLandscape, uid), 
				this.mRealNameRegisterCallback );
	}
	
	
	
	/**
	 * 分享功能 
	 */
	
	
	private Intent getShareIntent(String shareTitle, String shareDesc,
			String sharePicUrl, String shareIconUrl,
			String shareUiBackgroundPic, boolean isLandscape) {
		Intent intent = new Intent();
		intent.putExtra("function_code", 2069);
		// 是否横屏
		intent.putExtra("screen_orientation", isLandscape);
		// UI背景图
		if (!TextUtils.isEmpty(shareUiBackgroundPic)) {
			intent.putExtra("ui_background_pictrue", shareUiBackgroundPic);
		}
		// 分享标题
		intent.putExtra("share_title", shareTitle);
		// 分享描述
		intent.putExtra("share_desc", shareDesc);
		// 分享离屏卡片URL
		intent.putExtra("share_pic", sharePicUrl);
		// 分享icon URL
		intent.putExtra("share_icon", shareIconUrl);
		return intent;
	}
	
	
	@Override
	public void init(Activity activity, SsjjFNAdapter adapter) {
		mActivity = activity;
		// The cast requires the adapter to be an FNAdapterQihoo; any other adapter makes init
		// throw ClassCastException.
		mAdapter = (FNAdapterQihoo) adapter;
	}

	@Override
	public boolean isSurportApi(String type) {
		// Only the real-name, anti-addiction and share API tags are reported as supported here.
		return isIn(type, SsjjFNTag.API_qihooRegRealName, SsjjFNTag.API_qihooQueryAntiAddiction, SsjjFNTag.API_qihooShare);
	}

	@Override
	public void qihooQueryAntiAddiction(Activity activity, QihooQueryAntiAddictionListener listener) {
		this.mAntiAddictionListener = listener;
		// The listener has already been stored before this check, but a null token ends the call
		// with only a log line and no callback.
		if (mAdapter.mAccessToken==null) {
			Log.i("fnsdk", "queryAntiAddiction, cancel! -> mAccessToken = " + mAdapter.mAccessToken);
			return;
		}
		
		doSdkAntiAddictionQuery(activity, mAdapter.mUid, mAdapter.mAccessToken);
	}

	@Override
	public void qihooRegRealName(Activity activity, QihooRegRealNameListener listener) {
		this.mRealNameListener = listener;
		// Unlike the query and the share, registration does not check the token; it uses only the
		// uid and the fixed orientation from FNConfigQihoo.
		doSdkRealNameRegister(activity, FNConfigQihoo.IS_LANDSCAPE, mAdapter.mUid);
	}

	@Override
	public void qihooShare(Activity activity, QihooShareInfo data, final QihooShareListener listener) {
		if (mAdapter.mAccessToken==null) {
			Log.i("fnsdk", "qihooShare, cancel! -> mAccessToken = " + mAdapter.mAccessToken);
			return;
		}
		
		
		Matrix.invokeActivity(activity, 
				getShareIntent(data.title, data.desc, data.picture, data.icon, data.bgImg, data.isLandScape), 
				new IDispatcherCallback() {
			
			@Override
			public void onFinished(String data) {
				// "shared" alone decides success or failure. A null result calls neither listener
				// method; bad JSON or a missing "errno" or "shared" reports a failure.
				if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        int errno = jsonObject.getInt("errno");
                        boolean shared = jsonObject.getBoolean("shared");
                        String errMsg = jsonObject.optString("errmsg");
                        String shareWay = jsonObject.optString("share_way");
                        
                        
                        // For example, {"errno":0,"shared":true,"share_way":"x"} gives
                        // onSuccess("x"). optString yields "" when errmsg or share_way is absent.
                        if (!shared) {
							listener.onFailed(errMsg);
                        } else {
							listener.onSuccess(shareWay);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(e.getMessage());
                    }
                }
				
			}
		});
		
	}

}
