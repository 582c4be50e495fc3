/*
 * Checks that PushService hands start commands on to the downloaded plugin's PushServiceImpl, and
 * that SsjjsyPush fetches a new plugin zip only when the offered version is newer.
 */
package com.melvirex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.lanvelor.push.manager.PushServiceImpl;
import com.melvirex.net.SsjjsyPush;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.LocalServer;
import standin.Looping;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

	@Before
	public void setUp() throws Exception {
		LocalServer.start();
		// Both fields are static and persist between tests, and both tests count starts from zero.
		PushService.started = false;
		PushServiceImpl.startCount = 0;
		SsjjsyPush.getInstance().init(RuntimeEnvironment.getApplication());
	}

	@Test
	public void startCommandReachesThePluginAndForceStartCallsItOtherwise() throws Exception {
		Intent intent = new Intent("com.ssjjsy.push.PushClientService").putExtra("uid", "u9");
		// The plugin is expected to receive the very same Intent object, checked with assertSame.
		Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
		assertEquals(1, PushServiceImpl.startCount);
		assertSame(intent, PushServiceImpl.lastIntent);
		// With started cleared, creating the service alone is expected to start the plugin,
		// asynchronously, hence the wait.
		PushService.started = false;
		Robolectric.buildService(PushService.class).create();
		Looping.until(() -> PushServiceImpl.startCount == 2);
		assertEquals(2, PushServiceImpl.startCount);
	}

	@Test
	public void updatePushDownloadsOnlyANewerVersion() throws Exception {
		assertEquals("3.0.1.2", SsjjsyPush.getInstance().getPushSdkVer());
		LocalServer.pluginZip = new File("target/assets/push.zip");
		LocalServer.downloads = 0;
		Object loaded = SsjjsyPush.mLibrary;
		Bundle update = new Bundle();
		update.putString("json", "{\"name\":\"push\",\"url\":\"http://localhost:18210/push.zip\"}");
		// An equal version must not download; downloads stays 0 until the 3.0.2 offer, which is
		// expected to count as newer (third part 2 > 1).
		update.putString("version", "3.0.1.2");
		SsjjsyPush.getInstance().updatePush(RuntimeEnvironment.getApplication(), update);
		update.putString("version", "3.0.2");
		SsjjsyPush.getInstance().updatePush(RuntimeEnvironment.getApplication(), update);
		Looping.until(() -> SsjjsyPush.mLibrary != loaded);
		assertEquals(1, LocalServer.downloads);
		assertNotSame("the plugin is loaded again", loaded, SsjjsyPush.mLibrary);
		// The reloaded zip carries the same PushManager, so the reported version stays 3.0.1.2.
		assertEquals("3.0.1.2", SsjjsyPush.getInstance().getPushSdkVer());
	}
}
