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
  
  public static CrashHandler create(Context paramContext)
  {
    context = paramContext;
    CrashHandler localCrashHandler = new CrashHandler();
    return localCrashHandler;
  }
  
  private boolean handleException(Throwable paramThrowable)
  {
    if(paramThrowable != null)
    {
      stackTraceToString(paramThrowable);
    }
    return false;
  }
  
  private String stackTraceToString(Throwable paramThrowable)
  {
    StringBuffer localStringBuffer = new StringBuffer();
    StackTraceElement[] arrayOfStackTraceElement = paramThrowable.getStackTrace();
    for (int i = 0; i < arrayOfStackTraceElement.length; i++)
      localStringBuffer.append(arrayOfStackTraceElement[i].toString() + "\n");
    return localStringBuffer.toString();
  }
  
  @Override
  public void uncaughtException(Thread paramThread, Throwable paramThrowable1)
  {
    if ((!handleException(paramThrowable1)) && (this.defaultHandler != null))
      this.defaultHandler.uncaughtException(paramThread, paramThrowable1);
  }
}
