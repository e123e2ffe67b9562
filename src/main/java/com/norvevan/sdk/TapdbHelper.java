/*
 * Forwards analytics calls to TyrantdbGameTracker using the activity stored by OnCreate, so
 * OnCreate must run before Init, OnPause or OnResume.
 */
package com.norvevan.sdk;

import android.app.Activity;

import com.xindong.tyrantdb.TyrantdbGameTracker;

public class TapdbHelper
{
	static private Activity _activity;

	static public void Init(String appId, String appKey, String channel, double position)
	{
		// Only a position of exactly 1.0 passes true.
		TyrantdbGameTracker.init(_activity, appId, appKey, channel, position == 1.0);
	}

	static public void OnCreate(Activity activity)
	{
		_activity = activity;
	}

	static public void OnPause()
	{
		// The activity's pause is reported to the tracker as onStop.
		TyrantdbGameTracker.onStop(_activity);
	}

	static public void OnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		TyrantdbGameTracker.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	static public void OnResume()
	{
		TyrantdbGameTracker.onResume(_activity);
	}

	static public void SetLevel(double level)
	{
		TyrantdbGameTracker.setLevel((int)level);
	}

	static public void SetServer(String server)
	{
		TyrantdbGameTracker.setServer(server);
	}

	static public void SetUser(String id, String name, double type, double sex, double level)
	{
		// A type of 0 maps to anonymous and any other value to registered. A sex of 0 is female, 1
		// is male and anything else is unknown. The level is truncated, so 12.9 becomes 12.
		TyrantdbGameTracker.setUser(id, type == 0.0 ? TyrantdbGameTracker.TGTUserType.TGTTypeAnonymous : TyrantdbGameTracker.TGTUserType.TGTTypeRegistered, sex == 0.0 ? TyrantdbGameTracker.TGTUserSex.TGTSexFemale : (sex == 1.0 ?TyrantdbGameTracker.TGTUserSex.TGTSexMale : TyrantdbGameTracker.TGTUserSex.TGTSexUnknown), (int)level, name);
	}
}
