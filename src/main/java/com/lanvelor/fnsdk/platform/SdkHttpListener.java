/*
 * Result of an SdkHttpTask: the response body, or cancellation.
 */
package com.lanvelor.fnsdk.platform;

public interface SdkHttpListener {
	void onCancelled();

	void onResponse(String response);
}
