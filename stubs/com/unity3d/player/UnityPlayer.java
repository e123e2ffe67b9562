/*
 * Stand-in for the Unity engine's player, which is not rebuilt here. UnitySendMessage, the engine's
 * call into the game's scripts, writes each message to the log so that a run can read it.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	static public void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}
