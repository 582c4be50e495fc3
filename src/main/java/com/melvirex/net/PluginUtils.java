/*
 * Maps plugin names to files in app-private directories: a zip under plugins, plus per-plugin dex
 * and lib directories. createLoader makes sure the zip exists, copying it from assets on first
 * use. It then opens a DexClassLoader over the zip whose parent is the app's class loader.
 */
package com.melvirex.net;

import android.content.Context;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where plugins live: the zip under the app's "plugins" dir, first copied from the zip of the same
 * name in assets.
 */
public class PluginUtils {

	public static String getDexDir(Context context, String name) {
		return context.getDir(name + "_dex", Context.MODE_PRIVATE).getAbsolutePath();
	}

	public static String getLibDir(Context context, String name) {
		return context.getDir(name + "_lib", Context.MODE_PRIVATE).getAbsolutePath();
	}

	public static String getPluginPath(Context context, String name) {
		return new File(context.getDir("plugins", Context.MODE_PRIVATE), name).getAbsolutePath();
	}

	/**
	 * Deletes depth-first, children before their directory, since a non-empty directory cannot be
	 * deleted.
	 */
	public static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteFile(child);
		file.delete();
	}

	/** A loader over the plugin zip, or null when there is none. */
	public static DexClassLoader createLoader(Context context, PluginConfig config) {
		File zip = new File(getPluginPath(context, config.getZipName()));
		if (!zip.exists()) {
			try {
				copy(context.getAssets().open(config.getZipName()), zip);
			} catch (IOException e) {
				Logger.info("push sdk", "no plugin " + config.getZipName());
				// Removes any partial file a failed copy left, so the next call tries assets again
				// instead of loading a broken zip.
				zip.delete();
				return null;
			}
		}
		return new DexClassLoader(zip.getAbsolutePath(), config.getDexDir(), config.getLibDir(),
				context.getClassLoader());
	}

	static void copy(InputStream in, File target) throws IOException {
		OutputStream out = new FileOutputStream(target);
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
		} finally {
			// Closes both streams even when reading or writing throws; the caller's input stream
			// is closed here too.
			in.close();
			out.close();
		}
	}
}
