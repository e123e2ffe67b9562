/*
 * Answers the game's scripts through the Unity engine. Each callback id names a function that the
 * game registered on one game object: CallbackFunction hands it a result string, and
 * ReleaseFunction tells the game that it may drop it.
 */
package com.norvevan.crazystudio;

import com.unity3d.player.UnityPlayer;

public class UnityHelper
{
	static private final String GAME_OBJECT = "UnityHelper";

	/**
	 * The message is the callback id, a comma, then the result.
	 */
	static public void CallbackFunction(int callbackId, String result)
	{
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "CallbackFunction", callbackId + "," + result);
	}

	static public void ReleaseFunction(int callbackId)
	{
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "ReleaseFunction", String.valueOf(callbackId));
	}
}
