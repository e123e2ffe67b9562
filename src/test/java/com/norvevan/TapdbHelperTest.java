/*
 * Checks how TapdbHelper turns the game's numeric arguments into the tracker's values, reading the
 * tracker log.
 */
package com.norvevan;

import static org.junit.Assert.assertEquals;

import com.norvevan.sdk.TapdbHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class TapdbHelperTest extends LaunchedApp
{
	@Before
	public void clearLog()
	{
		// Clearing removes the onResume line logged by launch(), so each expectation holds only
		// the test's own calls.
		ShadowLog.clear();
	}

	@Test
	public void initPassesTrueOnlyForPositionOne()
	{
		TapdbHelper.Init("app", "key", "store", 1.0);
		TapdbHelper.Init("app", "key", "store", 2.0);
		// Position 1.0 gives true and 2.0 gives false.
		assertEquals("init[A, app, key, store, true]\ninit[A, app, key, store, false]", log("TyrantdbGameTracker"));
	}

	@Test
	public void setUserMapsTypeSexAndLevel()
	{
		TapdbHelper.SetUser("u1", "Ann", 0, 0, 12.9);
		TapdbHelper.SetUser("u1", "Ann", 1, 1, 3);
		TapdbHelper.SetUser("u1", "Ann", 2, 2, 3);
		// Type 0 gives anonymous, while 1 and 2 both give registered. Sex 0 gives female, 1 male
		// and 2 unknown. The level 12.9 becomes 12.
		assertEquals("setUser[u1, TGTTypeAnonymous, TGTSexFemale, 12, Ann]\nsetUser[u1, TGTTypeRegistered, TGTSexMale, 3, Ann]\n"
				+ "setUser[u1, TGTTypeRegistered, TGTSexUnknown, 3, Ann]", log("TyrantdbGameTracker"));
	}

	@Test
	public void setLevelTruncatesAndSetServerPassesTheName()
	{
		TapdbHelper.SetLevel(7.8);
		TapdbHelper.SetServer("Server 1");
		// 7.8 is truncated to 7, not rounded.
		assertEquals("setLevel[7]\nsetServer[Server 1]", log("TyrantdbGameTracker"));
	}
}
