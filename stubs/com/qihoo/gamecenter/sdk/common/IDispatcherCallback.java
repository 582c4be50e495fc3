// Stand-in for the 360 game-center SDK (sign-in, billing, community), which no registry serves.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
