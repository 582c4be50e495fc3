// Stand-in for the 360 game-center SDK (sign-in, billing, community), which no registry serves.
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String data);
	}
}
