package com.melvirex.sdk;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.melvirex.net.ClientLog;
import com.melvirex.net.Logger;
import com.melvirex.net.PluginProxy;

import java.util.Timer;

public class PushService extends Service
{
  private static final int[] serviceIds = { 0 };
  static boolean started = false;
  private Timer forceStartTimer = null;
  private PluginProxy[] plugins = null;


  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onConfigurationChanged(Configuration config) {
    super.onConfigurationChanged(config);
    Logger.debug("sdk", "SdkService onConfigurationChanged");

    for (int i = 0; i < serviceIds.length; i++)
      if (this.plugins != null)
        plugins[i].callMethod("onConfigurationChanged", new Class[] { Configuration.class }, new Object[] { config });
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Logger.debug("sdk", "SdkService onCreate");

    if (plugins == null) {
      plugins = new PluginProxy[serviceIds.length];
      for (int i = 0; i < serviceIds.length; i++) {
        plugins[i] = PluginProxy.create(this, serviceIds[i]);
        plugins[i].callMethod("onCreate");
      }
    }

    if (forceStartTimer != null) {
      forceStartTimer.cancel();
      forceStartTimer = null;
    }
    forceStartTimer = new Timer();
    forceStartTimer.schedule(new ForceStartTask(this), 3000L);
  }

  @Override
  public synchronized void onDestroy()
  {
    super.onDestroy();
    Logger.debug("push sdk", "SdkService onDestroy");
    if (forceStartTimer != null) {
      forceStartTimer.cancel();
      forceStartTimer = null;
    }

    for(int i = 0; i < serviceIds.length; i++)
      plugins[i].callMethod("onDestroy");


      try
      {
      	startService(new Intent(getApplicationContext(), PushService.class));
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }

  }

  @Override
  public void onLowMemory()
  {
    super.onLowMemory();
  }

  @Override
  public void onRebind(Intent intent)
  {
    Logger.debug("sdk", "SdkService onRebind");

    for (int i = 0; i < serviceIds.length; i++)
      plugins[i].callMethod("onRebind", new Class[] { Intent.class }, new Object[] { intent });

    super.onRebind(intent);
  }

  @Override
  public void onStart(Intent intent, int startId) {
    super.onStart(intent, startId);
    Logger.debug("sdk", "SdkService onStart");
    String openType = intent.getStringExtra("trigger_operation");
    ClientLog.log("PushClientService","====="+"openType"+"=====" + openType);
    if ("".equals(openType))
      for (int i = 0; i < serviceIds.length; i++)
        if (plugins != null)
          plugins[i].callMethod("onStart", new Class[] { Intent.class, Integer.TYPE }, new Object[] { intent, Integer.valueOf(startId) });
  }

  @Override
  public synchronized int onStartCommand(Intent intent, int flags, int startId)
  {
    Logger.debug("sdk", "SdkService onStartCommand, " + intent);
    if (forceStartTimer != null) {
      forceStartTimer.cancel();
      forceStartTimer = null;
    }
    started = true;

    if (plugins == null) {
      plugins = new PluginProxy[serviceIds.length];
      for (int i = 0; i < serviceIds.length; i++) {
        plugins[i] = PluginProxy.create(this, serviceIds[i]);
        plugins[i].callMethod("onCreate");
      }
    }

    for (int i = 0; i < serviceIds.length; i++) {
      plugins[i].callMethod("onStartCommand", new Class[] { Intent.class, Integer.TYPE, Integer.TYPE }, new Object[] { intent, Integer.valueOf(flags), Integer.valueOf(startId) });
    }

    Logger.debug("sdk", "onStartCommand end");
    return START_STICKY;
  }

  @Override
  public boolean onUnbind(Intent intent)
  {
    Logger.debug("sdk", "SdkService onUnbind");

    for (int i = 0; i < serviceIds.length; i++)
      plugins[i].callMethod("onUnbind", new Class[] { Intent.class }, new Object[] { intent });

    return super.onUnbind(intent);
  }
}
