/*
 * Replacement for the analytics tracker, which no registry serves. Instead of sending each event to
 * the analytics server, it records the event with its values in the log.
 */
package com.xindong.tyrantdb;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class TyrantdbGameTracker
{
	public enum TGTUserType { TGTTypeAnonymous, TGTTypeRegistered }

	public enum TGTUserSex { TGTSexMale, TGTSexFemale, TGTSexUnknown }

	static private void record(String event, Object... values)
	{
		Log.i("TyrantdbGameTracker", event + Arrays.deepToString(values));
	}

	static public void init(Activity activity, String appId, String appKey, String channel, boolean flag)
	{
		record("init", activity, appId, appKey, channel, flag);
	}

	static public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		record("onRequestPermissionsResult", requestCode, permissions, grantResults);
	}

	static public void onResume(Activity activity)
	{
		record("onResume", activity);
	}

	static public void onStop(Activity activity)
	{
		record("onStop", activity);
	}

	static public void setLevel(int level)
	{
		record("setLevel", level);
	}

	static public void setServer(String server)
	{
		record("setServer", server);
	}

	static public void setUser(String id, TGTUserType type, TGTUserSex sex, int level, String name)
	{
		record("setUser", id, type, sex, level, name);
	}
}
