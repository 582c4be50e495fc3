package com.melvirex.net;

import android.content.Context;

public class CrashHandler extends Exception
  implements Thread.UncaughtExceptionHandler
{
  private static Context context;
  private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

  private CrashHandler()
  {
  }
  
  public static CrashHandler create(Context appContext)
  {
    context = appContext;
    return new CrashHandler();
  }
  
  private boolean handleException(Throwable throwable)
  {
    if(throwable != null)
    {
      stackTraceToString(throwable);
    }
    return false;
  }
  
  private String stackTraceToString(Throwable throwable)
  {
    StringBuffer buffer = new StringBuffer();
    StackTraceElement[] elements = throwable.getStackTrace();
    for (int i = 0; i < elements.length; i++)
      buffer.append(elements[i].toString() + "\n");
    return buffer.toString();
  }
  
  @Override
  public void uncaughtException(Thread thread, Throwable throwable)
  {
    if ((!handleException(throwable)) && (this.defaultHandler != null))
      this.defaultHandler.uncaughtException(thread, throwable);
  }
}
