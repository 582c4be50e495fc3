package com.melvirex.sdk;

import com.melvirex.net.ClientLog;

import java.util.TimerTask;

class ForceStartTask extends TimerTask
{
  final PushService service;

  ForceStartTask(PushService service)
  {
    this.service = service;
  }

  @Override
  public void run() {
    synchronized (service) {
    if (!PushService.started) {
      ClientLog.log("PushClientService", "---强制启动onStartCommand---");
      service.onStartCommand(null, 0, 1);
      ClientLog.log("PushClientService", "---强制启动onStartCommand finish---");
    }
    }
  }
}
