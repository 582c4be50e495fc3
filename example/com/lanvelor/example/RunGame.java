package com.lanvelor.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.LocalServer;
import standin.Looping;

/** Starts GameActivity under Robolectric, with the local server stand-in: mvn -q test -Dtest=RunGame */
@RunWith(RobolectricTestRunner.class)
public class RunGame {

	@Test
	public void play() throws Exception {
		LocalServer.start();
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		Looping.until(() -> game.answers >= 7);
	}
}
