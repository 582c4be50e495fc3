package com.lanvelor.fnsdk.platform;

/**
 * Build-time settings of the push plugin; fn_pluginId is its key in the FN plugin config.
 */
public class FNPluginConfig4399Push {
	public static String fn_pluginTag = "4399push";
	public static String fn_pluginId = "push";
}
