/*
 * Purchase fields a game fills in and hands to an adapter's pay call.
 */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNProduct {
	public String uid;
	public String serverId;
	/** whole yuan, as a string */
	public String price;
	public String callbackInfo;
	public String productName;
	public String productId;
	public String roleName;
	public String roleId;
}
