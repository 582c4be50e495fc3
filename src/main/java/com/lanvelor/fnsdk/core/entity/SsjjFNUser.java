/*
 * Logged-in user: id, name and a channel-specific ext string.
 */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {
	public String uid;
	public String name;
	public String ext;
}
