package com.melvirex.net;

import android.content.Context;

class SdkDownloadListener
  implements DownloadCallback
{
  final SsjjsyPush sdk;
  final Context context;
  
  SdkDownloadListener(SsjjsyPush sdk, Context context)
  {
    this.sdk = sdk;
    this.context = context;
  }
  
  @Override
  public void onDownloadFailed()
  {
    Logger.info("push sdk", "dl plugin failed");
  }
  
  @Override
  public void onDownloadFinished(PluginConfig config)
  {
    if(config != null)
    {
      Logger.info("push sdk", "dl " + config.getName() + " ok");
      if("push".equals(config.getName()))
      {
        Logger.info("push sdk", "restart " + config.getName() + " ok");
        sdk.loadPlugin(context);
        Logger.info("push sdk", "restart end base version:" + SsjjsyPush.getBaseVersion(context));
      }
      else
      {
        Logger.info("push sdk", "dl " + config.getName() + " false");
        SsjjsyPush.setLogEnabled("1".equals(config.getFlag()));
      }
    }
  }
}
