// Stand-in for the push plugin's service, outside code that arrives in push.zip: PushService hands
// its lifecycle calls on to it. It keeps the last start so a run can see it.
package com.lanvelor.push.manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushServiceImpl {

	public static int startCount = 0;
	public static Intent lastIntent;

	public PushServiceImpl(Context context) {
	}

	public void onCreate() {
		Log.i("push plugin", "service created");
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		startCount++;
		lastIntent = intent;
		Log.i("push plugin", "service started " + intent);
		return 1;
	}

	public void onDestroy() {
		Log.i("push plugin", "service destroyed");
	}
}
