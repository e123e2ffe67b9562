/*
 * The start's example, no test: the README's start command runs it, the test command does not.
 * It launches the app from its launch intent as LaunchedApp does, then plays the game's scripts'
 * part once. The log, printed as it is written, shows what came back to the game (Unity) and what
 * reached the channel SDK (SFOnlineHelper) and the tracker (TyrantdbGameTracker).
 */
package com.norvevan;

import android.content.DialogInterface;

import com.norvevan.sdk.PPHelper;
import com.norvevan.sdk.TapdbHelper;

import org.junit.Test;

public class Start extends LaunchedApp
{
	@Test
	public void play() throws Exception
	{
		TapdbHelper.Init("demo-app", "demo-key", "demo-channel", 1);
		TapdbHelper.SetServer("Server 1");
		TapdbHelper.SetUser("player-1", "Hero", 1, 1, 1);
		TapdbHelper.SetLevel(1);
		PPHelper.Login(1, 2);
		answer("player-1", DialogInterface.BUTTON_POSITIVE);
		PPHelper.SubmitData(3, "s1", "Server 1", "r1", 1, "Hero", 0);
		PPHelper.Pay("gems", 0, 1, "order-1", "player-1", "60 gems", "gems-60", "60 Gems", "6", "http://localhost/notify", 1, "game-1", 3);
		PPHelper.LoginOut(4);
	}
}
