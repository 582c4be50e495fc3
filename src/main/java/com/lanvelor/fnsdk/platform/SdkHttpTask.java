package com.lanvelor.fnsdk.platform;

import android.content.Context;
import android.os.AsyncTask;

import com.lanvelor.fnsdk.core.SsjjFNLogManager;

/**
 * One GET in the background; the listener gets the body (null when the request failed) or the
 * cancel on the UI thread.
 */
public class SdkHttpTask extends AsyncTask<String, Void, String> {

	private SdkHttpListener mListener;

	public SdkHttpTask(Context context) {
	}

	public void doGet(SdkHttpListener listener, String url) {
		mListener = listener;
		execute(url);
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			return SsjjFNLogManager.httpGet(urls[0]);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String response) {
		mListener.onResponse(response);
	}

	@Override
	protected void onCancelled() {
		mListener.onCancelled();
	}
}
