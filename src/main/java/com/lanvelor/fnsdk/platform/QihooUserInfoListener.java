/*
 * Receives the fetched 360 user info; GameActivity treats null as failed verification.
 */
package com.lanvelor.fnsdk.platform;

public interface QihooUserInfoListener {
	void onGotUserInfo(QihooUserInfo userInfo);
}
