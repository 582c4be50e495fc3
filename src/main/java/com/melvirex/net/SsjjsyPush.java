package com.melvirex.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

public class SsjjsyPush
{
	private static Context appContext;
	private static SsjjsyPush instance = null;
	public static final String MIN_VERSION_BASE = "";
	public static final String SDK_VERSION = "3.0.1.2";
	public static String mAppId ;
	private static DexClassLoader pluginLoader = null;

	public static Class mClaszz = null;
	public static Object mLibrary = null;
	private PluginListener pluginListener;
	private boolean pluginReady = false;

	private SsjjsyPush()
	{
	}

	private void downloadPush(Context context, Bundle result)
	{
		Logger.info("", "start check plugin");

		Log.i("push sdk", "下载base");

		DownloadTask task = new DownloadTask(context, new SdkDownloadListener(this, context));
		String json = result.getString("json");
		Logger.info("", "" + json);
		task.execute(new String[] { json });
	}

	static void setLogEnabled(boolean enabled)
	{
		Logger.enabled = enabled;
	}

	protected static void saveSdkVersion(Context context)
	{
		SharedPreferences pref = context.getSharedPreferences("push_sdk_version", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("push_sdk", SDK_VERSION);
		editor.commit();
	}

	@SuppressLint({ "NewApi" })
	final void loadPlugin(Context context)
	{
		PluginConfig config = new PluginConfig();
		config.setDexDir(PluginUtils.getDexDir(context, "push"));
		config.setLibDir(PluginUtils.getLibDir(context, "push"));
		config.setZipName("push.zip");
		config.setClassName("com.lanvelor.push.manager.PushManager");
		config.setFlag("1");
		config.setName("push");

		pluginLoader = null;
		mClaszz = null;
		mLibrary = null;

		DexClassLoader loader = PluginUtils.createLoader(context, config);
		if (loader == null)
		{
			Log.i("sdk", "loader 1st null");
			PluginUtils.deleteFile(new File(PluginUtils.getPluginPath(context, "push")));
			PluginUtils.deleteFile(new File(PluginUtils.getPluginPath(context, "push.zip")));

			loader = PluginUtils.createLoader(context, config);
		}

		try
		{
			pluginLoader = loader;
			mClaszz = pluginLoader.loadClass(config.getClassName());
			mLibrary = mClaszz.newInstance();
			setLogEnabled("1".equals(config.getFlag()));

			if (mLibrary == null)
				loadPlugin(context);

			String pushBaseVer = getBaseVersion(context);
			if (pushBaseVer != null && pushBaseVer.trim().length() > 0)
			{

				int pos1 = pushBaseVer.indexOf(".");
				int pos2 = pushBaseVer.indexOf(".", pos1 + 1);

				String pushVer = pushBaseVer.substring(0, pos2 <= 0 ? pushBaseVer.length() : pos2);
				int ret2 = cmpVersion(pushVer, SDK_VERSION.substring(0, SDK_VERSION.indexOf(".", SDK_VERSION.indexOf(".") + 1) <= 0 ? SDK_VERSION.length() : SDK_VERSION.indexOf(".", SDK_VERSION.indexOf(".") + 1)));
				if (0 != ret2)
				{
					Log.e("sdk", "注意：push.zip 的版本号与 SDK的版本号不匹配！请检查是否已使用匹配的push，否则可能导致SDK不能正常工作！");
					Log.e("sdk", "SDK 的版本号为：" + SDK_VERSION);
					Log.e("sdk", "push.zip 的版本号为：" + pushBaseVer);
					Log.e("sdk", "如有疑问请联系SDK相关人员");
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			CrashReporter.report(e);
		}

		if (pluginLoader == null)
			Log.i("sdk", "init error 3");

		if (mClaszz == null)
			Log.i("sdk", "init error 5");

		if (mLibrary == null)
			Log.i("sdk", "init error 7");
	}

	public static int cmpVersion(String value1, String value2) {
		if (value1 == null || value1.length() == 0 || value2 == null
				|| value2.length() == 0) {
			throw new IllegalArgumentException("Invalid parameter!");
		}

		int index1 = 0;
		int index2 = 0;
		while (index1 < value1.length() && index2 < value2.length()) {
			int[] digit1 = getValue(value1, index1);
			int[] digit2 = getValue(value2, index2);

			if (digit1[0] < digit2[0]) {
				return -1;
			} else if (digit1[0] > digit2[0]) {
				return 1;
			} else {
				index1 = digit1[1] + 1;
				index2 = digit2[1] + 1;
			}
		}
		// step back from the position past the last separator
		index1--;
		index2--;
		if (index1 == value1.length() && index2 == value2.length()) {
			return 0;
		}
		if (index1 < value1.length()) {
			return 1;
		} else {
			return -1;
		}
	}

	public static String getBaseVersion(Context context)
	{
		String ver = "";
		if ((mClaszz != null) && (mLibrary != null))
			try
			{
				ver = (String) mClaszz.getField("VERSION").get(mLibrary);
			}			catch (Exception e)
			{
				e.printStackTrace();

				CrashReporter.report(e);
			}
		else
		{
			ClassLoader loader = getInstance().newDexClassLoader(context);
			try
			{
				Class clazz = loader.loadClass("com.lanvelor.push.manager.PushManager");
				Object library = clazz.newInstance();

				ver = (String) clazz.getField("VERSION").get(library);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		return ver;
	}

	public static synchronized SsjjsyPush getInstance()
	{
		if (instance == null)
			instance = new SsjjsyPush();
		return instance;
	}

	public static int[] getValue(String version, int index) {
		int[] digit = new int[2];
		StringBuilder sb = new StringBuilder();
		while (index < version.length() && version.charAt(index) != '.') {
			sb.append(version.charAt(index));
			index++;
		}

		digit[0] = Integer.parseInt(sb.toString());
		digit[1] = index;
		return digit;
	}

	public static void initUncaughtExceptionHandler(Context context)
	{
		CrashHandler report = CrashHandler.create(context);
		Thread.setDefaultUncaughtExceptionHandler(report);
	}

	protected boolean isSdkVersionChanged(Context context)
	{
		SharedPreferences pref = context.getSharedPreferences("push_sdk_version", Context.MODE_PRIVATE);
		String ver = pref.getString("push_sdk", "");

		return !SDK_VERSION.equalsIgnoreCase(ver);
	}

	public String getAppUid()
	{
		String appuid = "";
		try
		{
			if (null != mLibrary)
			{
				Method method = mClaszz.getMethod("GetAppUid", new Class[] { Context.class });
				appuid = (String)method.invoke(mLibrary, new Object[] { appContext });
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return appuid;
	}

	public String getPushSdkVer()
	{
		String ver = "";
		try
		{
			if (null != mLibrary)
			{
				Method method = mClaszz.getMethod("GetVersion", new Class[0]);
				ver = (String)method.invoke(mLibrary, new Object[0]);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ver;
	}

	public HashMap getTag()
	{
		HashMap tags = null;
		try
		{
			if (null != mLibrary)
			{
				Method method = mClaszz.getMethod("getTag", new Class[0]);
				tags = (HashMap)method.invoke(mLibrary, new Object[0]);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return tags;
	}

	public void init(Context context)
	{
		appContext = context;
		if(isSdkVersionChanged(context))
		{
			PluginUtils.deleteFile(new File(PluginUtils.getPluginPath(context, "push")));
			PluginUtils.deleteFile(new File(PluginUtils.getPluginPath(context, "push.zip")));

			saveSdkVersion(context);
		}
		loadPlugin(context);
	}

	public void initFLog(boolean isDebug)
	{
		try
		{
			if (null != mLibrary)
			{
				Method method = mClaszz.getMethod("initFLog", new Class[] { Context.class, Boolean.TYPE });
				method.invoke(mLibrary, new Object[] { appContext, Boolean.valueOf(isDebug) });
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public DexClassLoader newDexClassLoader(Context context)
	{
		PluginConfig config = new PluginConfig();
		config.setDexDir(PluginUtils.getDexDir(context, "push"));
		config.setLibDir(PluginUtils.getLibDir(context, "push"));
		config.setZipName("push.zip");
		config.setClassName("com.lanvelor.push.manager.PushManager");
		config.setFlag("1");
		config.setName("push");
		return PluginUtils.createLoader(context, config);
	}

	public void onDestroy()
	{
		try
		{
			if (null != mLibrary)
			{
				Method method = mClaszz.getMethod("unBindService", new Class[] { Context.class });
				method.invoke(mLibrary, new Object[] { appContext });
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setPluginListener(PluginListener listener)
	{
		pluginListener = listener;
		if (pluginReady)
			pluginListener.onPluginReady();
	}

	public boolean setTag(String key, String value)
	{
		boolean flag = false;
		try
		{
			if (null != mLibrary)
			{
				Method method = mClaszz.getMethod("SetTag", new Class[] { String.class, String.class });
				flag = ((Boolean)method.invoke(mLibrary, new Object[] { key, value })).booleanValue();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}

	public void startPushService(Context context, String userId, String appId, String appVer, String strNewVer, String channelid)
	{
		mAppId = appId;
		try
		{
			if (null != mLibrary)
			{
				Method method = mClaszz.getMethod("startPushService", new Class[] { Context.class, String.class, String.class, String.class, String.class, String.class });
				method.invoke(mLibrary, new Object[] { context, userId, appId, appVer, strNewVer, channelid });
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void stopPushService(Context context)
	{
		try
		{
			if (null != mLibrary)
			{
				Method method = mClaszz.getMethod("stopPushService", new Class[] { Context.class });
				method.invoke(mLibrary, new Object[] { context });
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void updatePush(Context context, Bundle result)
	{
		String newVer = result.getString("version");

		Log.d("push sdk", "当前push版本：" + getBaseVersion(context) + " 推送过来的push版本：" + newVer);

		if ((getBaseVersion(context).equals("")) || (cmpVersion(newVer, getBaseVersion(context)) != 1))
			Log.d("push sdk", "当前base版本大于或等于推送过来的push版本，不需要更新");
		else
			downloadPush(context, result);
	}
}
