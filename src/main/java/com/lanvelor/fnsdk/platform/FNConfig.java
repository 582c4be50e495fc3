package com.lanvelor.fnsdk.platform;

/**
 * Ids of the running channel, copied from its own config by the adapter.
 */
public class FNConfig {
	public static String fn_gameId = "";
	public static String fn_platformId = "";
	public static String fn_platformTag = "";

	/** FN order and config server; on this machine the stand-in in stubs/ */
	public static String fn_serverUrl = "http://localhost:18210";
}
