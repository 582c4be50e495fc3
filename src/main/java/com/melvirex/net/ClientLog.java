/*
 * Writes an info log line under the caller's tag.
 */
package com.melvirex.net;

import android.util.Log;

public class ClientLog {
	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}
}
