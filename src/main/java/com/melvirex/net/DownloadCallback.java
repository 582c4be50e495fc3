/*
 * Outcome of a plugin download: its config, or failure.
 */
package com.melvirex.net;

public interface DownloadCallback {
	void onDownloadFinished(PluginConfig config);

	void onDownloadFailed();
}
