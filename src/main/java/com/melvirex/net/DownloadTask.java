/*
 * Parses the plugin description and fetches its URL. It writes the body to a .part file beside the
 * target zip and renames it into place only after the copy finishes, so an interrupted copy does
 * not leave a partial file under the zip name. Any failure, including a non-200 status, yields
 * null, which onPostExecute turns into onDownloadFailed.
 */
package com.melvirex.net;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Downloads the plugin that a JSON description {"name", "url", "flag"} names into its plugin path
 * as name + ".zip", then reports it on the UI thread.
 */
public class DownloadTask extends AsyncTask<String, Void, PluginConfig> {

	private final Context context;
	private final DownloadCallback callback;

	public DownloadTask(Context context, DownloadCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected PluginConfig doInBackground(String... json) {
		try {
			JSONObject plugin = new JSONObject(json[0]);
			PluginConfig config = new PluginConfig();
			config.setName(plugin.getString("name"));
			config.setZipName(config.getName() + ".zip");
			// A missing flag defaults to "1".
			config.setFlag(plugin.optString("flag", "1"));
			HttpURLConnection conn = (HttpURLConnection) new URL(plugin.getString("url")).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != 200)
				return null;
			File zip = new File(PluginUtils.getPluginPath(context, config.getZipName()));
			File part = new File(zip.getPath() + ".part");
			PluginUtils.copy(conn.getInputStream(), part);
			// renameTo reports failure by returning false rather than by throwing.
			if (!part.renameTo(zip))
				return null;
			return config;
		} catch (Exception e) {
			CrashReporter.report(e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(PluginConfig config) {
		if (config == null)
			callback.onDownloadFailed();
		else
			callback.onDownloadFinished(config);
	}
}
