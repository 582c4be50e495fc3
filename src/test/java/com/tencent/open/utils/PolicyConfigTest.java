/*
 * Checks that PolicyConfig.update applies the policy fetched from the local server, and that its
 * update flag returns to 0 even when the fetch fails.
 */
package com.tencent.open.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LocalServer;
import standin.Looping;

@RunWith(RobolectricTestRunner.class)
public class PolicyConfigTest {

	@Test
	public void updateAppliesTheFetchedConfigAndAFailedFetchStillEnds() throws Exception {
		LocalServer.start();
		LocalServer.policy.put("share_limit", "5");
		PolicyConfig config = new PolicyConfig(RuntimeEnvironment.getApplication());
		Bundle params = new Bundle();
		params.putString("appid", "1001");
		config.update(params);
		// update sets the flag to 1 and the fetch thread clears it, so 0 marks the end.
		Looping.until(() -> config.getUpdateFlag() == 0);
		assertEquals("5", config.get("share_limit"));

		PolicyConfig failing = new PolicyConfig(RuntimeEnvironment.getApplication());
		String url = HttpUtils.serverUrl;
		// Nothing listens on port 1, so the fetch fails; the URL is restored in finally for later
		// tests.
		HttpUtils.serverUrl = "http://localhost:1";
		try {
			failing.update(params);
			Looping.until(() -> failing.getUpdateFlag() == 0);
		} finally {
			HttpUtils.serverUrl = url;
		}
		assertEquals(0, failing.getUpdateFlag());
		// get gives null for any key absent from the kept values.
		assertNull(failing.get("share_limit"));
	}
}
