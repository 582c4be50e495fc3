/*
 * Logs a throwable as an error under the tag "push sdk".
 */
package com.melvirex.net;

import android.util.Log;

public class CrashReporter {
	public static void report(Throwable e) {
		Log.e("push sdk", "plugin error", e);
	}
}
