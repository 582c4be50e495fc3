package com.melvirex.net;

import android.content.Context;

/**
 * Hands a service's lifecycle calls on to the service object of the loaded push plugin.
 */
public class PluginProxy {

	private static final String[] SERVICE_CLASSES = { "com.lanvelor.push.manager.PushServiceImpl" };
	private Object target;

	public static PluginProxy create(Context context, int serviceId) {
		PluginProxy proxy = new PluginProxy();
		try {
			if (SsjjsyPush.mClaszz == null)
				SsjjsyPush.getInstance().init(context);
			Class<?> clazz = SsjjsyPush.mClaszz.getClassLoader().loadClass(SERVICE_CLASSES[serviceId]);
			proxy.target = clazz.getConstructor(Context.class).newInstance(context);
		} catch (Exception e) {
			CrashReporter.report(e);
		}
		return proxy;
	}

	public Object callMethod(String name) {
		return callMethod(name, new Class[0], new Object[0]);
	}

	/** Returns what the plugin returns, or null when it has no such method or failed. */
	public Object callMethod(String name, Class[] types, Object[] args) {
		if (target == null)
			return null;
		try {
			return target.getClass().getMethod(name, types).invoke(target, args);
		} catch (NoSuchMethodException e) {
			return null;
		} catch (Exception e) {
			CrashReporter.report(e);
			return null;
		}
	}
}
