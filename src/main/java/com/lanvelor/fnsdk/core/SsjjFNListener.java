/*
 * Generic callback taking a result type, a message and optional params.
 */
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
	void onCallback(int type, String msg, SsjjFNParams data);
}
