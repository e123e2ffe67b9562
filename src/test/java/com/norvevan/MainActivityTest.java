/*
 * Checks how launching MainActivity and driving its lifecycle reach the channel SDK and the
 * tracker, by comparing their logs line by line. LaunchedApp's launch() has already set up one
 * activity before each test, so a test that must not see those launch lines calls
 * ShadowLog.clear() first.
 */
package com.norvevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.WindowManager;

import com.norvevan.sdk.TapdbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends LaunchedApp
{
	@Test
	public void launchIntentStartsMainActivityAndSetsUpBothHelpers()
	{
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The SDK log shows onCreate, setLoginListener and onResume from setup(), but no line for
		// start.
		assertEquals("onCreate[A]\nsetLoginListener[A]\nonResume[A]", log("SFOnlineHelper"));
		assertEquals("onResume[A]", log("TyrantdbGameTracker"));
	}

	@Test
	public void launcherStartIntoAnExistingTaskFinishesBeforeSetupAndTeardown()
	{
		// A second activity from the same intent, created but not set up; setIsTaskRoot(false)
		// makes it look like a start into an existing task.
		ActivityController<MainActivity> copy = Robolectric.buildActivity(MainActivity.class, launch);
		shadowOf(copy.get()).setIsTaskRoot(false);
		ShadowLog.clear();
		copy.create().destroy();
		// The expected tracker line names the launched activity, which log() writes as A, so the
		// copy that finished early is not the activity TapdbHelper reports.
		TapdbHelper.OnResume();

		assertTrue(copy.get().isFinishing());
		// Empty means the copy reached the SDK in neither create nor destroy.
		assertEquals("", log("SFOnlineHelper"));
		assertEquals("onResume[A]", log("TyrantdbGameTracker"));
	}

	@Test
	public void lifecycleReachesTheSdkAndTheTracker()
	{
		Intent data = new Intent("result");
		Configuration config = new Configuration();
		ShadowLog.clear();
		controller.pause().stop().restart().resume();
		// These three are called directly because the controller does not deliver them. Their
		// Intent and Configuration appear in the logs through toString(), which is why the
		// expected string concatenates data and config.
		activity.onActivityResult(1, 2, data);
		activity.onConfigurationChanged(config);
		activity.onRequestPermissionsResult(3, new String[] {"camera"}, new int[] {0});
		controller.pause().stop().destroy();

		assertEquals("onPause[A]\nonStop[A]\nonRestart[A]\nonResume[A]\nonActivityResult[A, 1, 2, " + data + "]\nonConfigurationChanged[A, " + config
				+ "]\nonRequestPermissionsResult[A, 3, [camera], [0]]\nonPause[A]\nonStop[A]\nonDestroy[A]", log("SFOnlineHelper"));
		// The tracker sees only stop, resume and the permission result, and that result comes
		// without the activity.
		assertEquals("onStop[A]\nonResume[A]\nonRequestPermissionsResult[3, [camera], [0]]\nonStop[A]", log("TyrantdbGameTracker"));
	}
}
