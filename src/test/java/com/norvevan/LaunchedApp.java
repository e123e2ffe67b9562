/*
 * Launches the app under Robolectric from the package manager's launch intent, as Android does,
 * and reads what reached the game, the channel SDK and the tracker from their stand-ins' logs.
 */
package com.norvevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp
{
	protected Intent launch;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void launch()
	{
		launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norvevan");
		controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		activity = controller.get();
	}

	/** The lines logged under the tag, the launched activity written as A. */
	protected String log(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg.replace(activity.toString(), "A")).collect(Collectors.joining("\n"));
	}

	/** Types the account into the open dialog, unless it is null, and presses the button. */
	static protected void answer(String account, int button)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (account != null)
			((EditText) shadowOf(dialog).getView()).setText(account);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
