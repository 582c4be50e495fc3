/*
 * Callback for when a plugin has been made ready.
 */
package com.melvirex.net;

public interface PluginListener {
	void onPluginReady();
}
