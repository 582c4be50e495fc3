/*
 * Outcome of a payment: succeeded, cancelled, or failed with a message.
 */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNPayListener {
	void onSucceed();

	void onCancel();

	void onFailed(String msg);
}
