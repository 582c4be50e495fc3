// Stand-in for the HTTP helper of QQ's open SDK, which no registry serves.
package com.tencent.open.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

	/** Replaces the scheme and host of every URL; on this machine the stand-in in stubs/. */
	public static String serverUrl = "http://localhost:18210";

	public static class Statistic {
		public final String response;

		Statistic(String response) {
			this.response = response;
		}
	}

	/** A GET with the params as query; throws on another method or a status other than 200. */
	public static Statistic openUrl2(Context context, String url, String method, Bundle params) throws IOException {
		if (!"GET".equals(method))
			throw new IOException("unsupported method " + method);
		Uri.Builder uri = Uri.parse(serverUrl == null ? url : serverUrl + new URL(url).getPath()).buildUpon();
		if (params != null)
			for (String key : params.keySet())
				uri.appendQueryParameter(key, String.valueOf(params.get(key)));
		HttpURLConnection conn = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
		try {
			if (conn.getResponseCode() != 200)
				throw new IOException("HTTP " + conn.getResponseCode());
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return new Statistic(out.toString("UTF-8"));
		} finally {
			conn.disconnect();
		}
	}
}
