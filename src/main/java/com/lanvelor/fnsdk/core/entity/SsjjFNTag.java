/*
 * Names of adapter functions and 360 extra APIs; each string equals the name of the method it
 * refers to.
 */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNTag {
	public static final String FUNC_showBBS = "showBBS";
	public static final String FUNC_switchUser = "switchUser";
	public static final String FUNC_showPlatformExitDialog = "showPlatformExitDialog";

	public static final String API_qihooRegRealName = "qihooRegRealName";
	public static final String API_qihooQueryAntiAddiction = "qihooQueryAntiAddiction";
	public static final String API_qihooShare = "qihooShare";
}
