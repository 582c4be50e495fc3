/*
 * Info and debug logging that stays silent until enabled is set to true.
 */
package com.melvirex.net;

import android.util.Log;

public class Logger {
	public static boolean enabled = false;

	public static void info(String tag, String msg) {
		if (enabled)
			Log.i(tag, msg);
	}

	public static void debug(String tag, String msg) {
		if (enabled)
			Log.d(tag, msg);
	}
}
