// Stand-in for the 360 game-center SDK (sign-in, billing, community), which no registry serves:
// the screen it opens. Matrix gives the answer; the screen only closes again.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class ContainerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
